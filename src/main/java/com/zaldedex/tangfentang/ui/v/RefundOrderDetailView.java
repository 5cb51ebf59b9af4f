/*
 * A single callback that delivers one after-sale order's detail as an AfterOrderInfoBean.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.tangfentang.ui.bean.order.AfterOrderInfoBean;

public interface RefundOrderDetailView extends BaseView {
    void orderDetail(AfterOrderInfoBean afterOrderInfoBean);//售后订单详情
}
