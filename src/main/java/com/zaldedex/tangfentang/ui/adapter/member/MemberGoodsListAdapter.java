/*
 * Binds one GoodsDetailBean per row into the home goods item layout: image, name, a labelled spec
 * line, price, and a struck-through cost.
 */
package com.zaldedex.tangfentang.ui.adapter.member;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.home.GoodsDetailBean;

/**
 * 会员中心商品列表
 */
public class MemberGoodsListAdapter extends BaseRecyclerAdapter<GoodsDetailBean, BaseViewHolder> {
    public MemberGoodsListAdapter(Context context) {
        super(context, R.layout.adapter_home_goods_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean item) {
        ImageLoaderUtil.getInstance().load(mContext, (ImageView) helper.getView(R.id.image),item.getGoods_img());
        helper.setText(R.id.tv_goods_name,item.getGoods_name());
        helper.setText(R.id.tv_norms,"产品规格："+item.getNorms());
        helper.setText(R.id.tv_goods_price,item.getPrice());
        // The cost goes through the price format string, while the price above is shown as is. The
        // strike-through flag is set on every bind, so each reused row keeps it.
        helper.setText(R.id.tv_goods_cost,String.format(mContext.getResources().getString(R.string.price),item.getCost()));
        ((TextView)helper.getView(R.id.tv_goods_cost)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
