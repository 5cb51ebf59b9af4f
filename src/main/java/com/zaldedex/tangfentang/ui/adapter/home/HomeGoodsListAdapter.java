/*
 * Renders home goods list cells: the image, the name, a spec line with a fixed label prefix, the
 * selling price and a struck-through original cost. The price shows the cost_icon text when it is
 * non-empty and otherwise falls back to price. The cost is formatted through the price string
 * resource.
 */
package com.zaldedex.tangfentang.ui.adapter.home;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.home.GoodsBean;

public class HomeGoodsListAdapter extends BaseRecyclerAdapter<GoodsBean, BaseViewHolder> {


    public HomeGoodsListAdapter(Context context) {
        super(context, R.layout.adapter_home_goods_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageLoaderUtil.getInstance().load(mContext, (ImageView) helper.getView(R.id.image), item.getGoods_img());
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_goods_desc, "产品规格：" + item.getNorms());
        helper.setText(R.id.tv_goods_price, !TextUtils.isEmpty(item.getCost_icon())?item.getCost_icon():item.getPrice());
        helper.setText(R.id.tv_goods_cost, String.format(mContext.getResources().getString(R.string.price), item.getCost()));
        TextView tv_goods_cost=helper.getView(R.id.tv_goods_cost);
        // This is applied on every bind, and setFlags replaces the paint's whole flag set with the
        // strike-through flag.
        tv_goods_cost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间直线
    }
}
