/*
 * Callbacks for one order: its detail arrives as OrderInfoBean, and confirming receipt returns
 * BaseBean<ConfirmTakeRep>.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.tangfentang.ui.bean.order.ConfirmTakeRep;
import com.zaldedex.tangfentang.ui.bean.order.OrderInfoBean;

public interface OrderDetailView extends BaseView {
    void getOrderDetail(OrderInfoBean orderInfoBean);//获取订单详情

    /**
     * It has the same signature as OrderListView.confirmReceipt, so both screens receive the same
     * typed receipt response.
     */
    void confirmReceipt(BaseBean<ConfirmTakeRep> baseBean);//确认收货
}
