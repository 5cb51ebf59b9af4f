/*
 * Shows the user's orders. Each row writes the order number, time, status text, paid amount and
 * discount, then fills a nested list with the order's child orders. Tapping any child row opens
 * that order's detail screen.
 */
package com.zaldedex.tangfentang.ui.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.bean.order.OrderInfoBean;

/**
 * 我的订单列表
 */
public class OrderListAdapter extends BaseRecyclerAdapter<OrderInfoBean, BaseViewHolder> {

    public OrderListAdapter(Context context){
        super(context, R.layout.adapter_order_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderInfoBean item) {
        helper.setText(R.id.tv_order_number,"订单编号："+item.getOrder_num());
        helper.setText(R.id.tv_order_time,"下单时间："+item.getCreate_time());
        helper.setText(R.id.tv_order_status,item.getOrderStateStr());
        helper.setText(R.id.tv_total_amount,"实际付款 ¥"+item.getAmount());
        helper.setText(R.id.tv_total_coupon,"优惠 ¥"+item.getCoupon_price());
        // A new ChildOrderListAdapter and layout manager are set on the row's nested RecyclerView
        // on every bind, so a reused row never keeps the previous order's children.
        ChildOrderListAdapter adapter = new ChildOrderListAdapter(mContext,1);
        RecyclerView childList = helper.getView(com.zaldedex.commonlib.R.id.recyclerView);
        childList.setLayoutManager(new LinearLayoutManager(mContext));
        childList.setAdapter(adapter);
        adapter.setNewData(item.getChildOrderMsg());
        // The listener reads item, which is why the parameter is final. The tapped child position
        // is not used, and mContext must be an Activity for the cast to succeed.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouteUtil.toOrderDetailActivity((Activity) mContext,item.getOrder_id(),1);
            }
        });
    }
}
