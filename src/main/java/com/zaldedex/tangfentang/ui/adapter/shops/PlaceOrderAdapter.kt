/*
 * Binds a read-only row for each cart item: a rounded thumbnail, name, spec, formatted price and
 * quantity, with no click handlers.
 */
package com.zaldedex.tangfentang.ui.adapter.shops

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.shops.CartGoodsBean

class PlaceOrderAdapter(context: Context) :BaseRecyclerAdapter<CartGoodsBean,BaseViewHolder>(context,R.layout.adapter_placeorder_goods_item_view){
    override fun convert(helper: BaseViewHolder, item: CartGoodsBean) {
        // Loads good_img through the shared image loader with a corner value of 5.
        ImageLoaderUtil.getInstance().loadRound(mContext,helper.getView<ImageView>(R.id.iv_goods_img),item.good_img,5)
        helper.setText(R.id.tv_goods_name,item.good_name)
        helper.setText(R.id.tv_goods_spec,item.goods_specs_name)
        helper.setText(R.id.tv_goods_price,String.format(mContext.resources.getString(R.string.price),item.price))
        // The quantity is prefixed, so num 3 shows "x 3".
        helper.setText(R.id.tv_goods_num,"x "+item.num)
    }

}
