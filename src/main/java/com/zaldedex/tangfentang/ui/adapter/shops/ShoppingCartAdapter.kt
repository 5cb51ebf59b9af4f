/*
 * Binds shopping-cart rows with a check image driven by isChecked, the goods details, a low-stock
 * note and an AmountView stepper capped at the item's stock. Taps on the check image and the
 * delete view go to the host's child click handler. Quantity changes go to the OnChangeNumListener
 * given at construction.
 */
package com.zaldedex.tangfentang.ui.adapter.shops

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.shops.CartGoodsBean
import com.zaldedex.tangfentang.views.AmountView

class ShoppingCartAdapter(context: Context,private var listener: OnChangeNumListener?) :BaseRecyclerAdapter<CartGoodsBean,BaseViewHolder>(context,R.layout.adapter_shopping_cart_item_view) {

    override fun convert(helper: BaseViewHolder, item: CartGoodsBean) {
        helper.setImageResource(R.id.iv_cart_select,if(item.isChecked) R.drawable.ic_shopping_cart_check_press else R.drawable.ic_shopping_cart_check_normal)
        ImageLoaderUtil.getInstance().loadRound(mContext,helper.getView<ImageView>(R.id.iv_goods_img),item.good_img,5)
        helper.setText(R.id.tv_goods_name,item.good_name)
        helper.setText(R.id.tv_goods_spec,item.goods_specs_name)
        helper.setText(R.id.tv_goods_price,String.format(mContext.resources.getString(R.string.price),item.now_price))
        helper.setText(R.id.tv_surplus,"还剩"+item.stock+"件")
        // The remaining-stock note is visible only when stock is 10 or less: stock 8 shows it, and
        // stock 11 hides it.
        helper.setGone(R.id.tv_surplus,item.stock<=10)
        helper.addOnClickListener(R.id.iv_cart_select)
        helper.addOnClickListener(R.id.tv_goods_del)
        //增减数量
        val amountView = helper.getView<AmountView>(R.id.amount_view)
        amountView.setCanHandEdit(false)
        amountView.setGoods_storage(item.stock)
        amountView.setAmount(item.num)
        amountView.setOnAmountChangeListener { view, amount ->
            if(view.id == amountView.id){
                // The position is read when the change fires, not at bind time, so it follows the
                // row after list changes. Nothing is sent when the listener is null.
                listener?.changeNum(amount,helper.layoutPosition)
            }
        }

    }
    interface OnChangeNumListener{
        fun changeNum(amount:Int,position:Int)

    }

}
