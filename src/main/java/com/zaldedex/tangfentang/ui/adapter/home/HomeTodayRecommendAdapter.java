/*
 * Fills the horizontal today's-recommendation strip nested inside the home page list with product
 * cards. Each card has a rounded image, the name, the cost_icon price and a struck-through
 * formatted cost. Tapping a card opens the goods detail screen for its product.
 */
package com.zaldedex.tangfentang.ui.adapter.home;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.bean.home.GoodsBean;

public class HomeTodayRecommendAdapter extends BaseRecyclerAdapter<GoodsBean, BaseViewHolder> {


    public HomeTodayRecommendAdapter(Context context) {
        super(context, R.layout.adapter_home_today_recommend_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {
        ImageLoaderUtil.getInstance().loadRound(mContext, (ImageView) helper.getView(R.id.image), item.getGoods_img(),6);
        helper.setText(R.id.title, item.getGoods_name());
        helper.setText(R.id.tv_price, item.getCost_icon());
        helper.setText(R.id.tv_cost, String.format(mContext.getResources().getString(R.string.price), item.getCost()));
        TextView tv_goods_cost=helper.getView(R.id.tv_cost);
        // This is applied on every bind, and setFlags replaces the paint's whole flag set with the
        // strike-through flag.
        tv_goods_cost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间直线

        // Every card gets dp_10 padding on the left and bottom, and only the last card also gets
        // it on the right, so the strip ends with the same gap it starts with. Example: with 4
        // items, position 3 is padded on both sides and positions 0 to 2 on the left only. The top
        // is always 0.
        int padding = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.cl_parent).setPadding(padding, 0, padding, padding);
        } else {
            helper.getView(R.id.cl_parent).setPadding(padding, 0, 0, padding);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteUtil.toGoodsDetailActivity(mContext, item.getGood_id(), 13);
            }
        });
    }
}
