/*
 * Callbacks for order lists: regular orders and after-sale orders arrive as separate response
 * types, and receipt confirmation returns BaseBean<ConfirmTakeRep>.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.tangfentang.ui.bean.order.ConfirmTakeRep;
import com.zaldedex.tangfentang.ui.bean.order.OrderListRep;
import com.zaldedex.tangfentang.ui.bean.order.RefundOrderListRep;

public interface OrderListView extends BaseView {
    void getOrderList(OrderListRep orderListRep);//获取订单列表

    void getRefundOrderList(RefundOrderListRep refundOrderListRep);//获取售后订单列表

    void confirmReceipt(BaseBean<ConfirmTakeRep> baseBean);//确认收货
}
