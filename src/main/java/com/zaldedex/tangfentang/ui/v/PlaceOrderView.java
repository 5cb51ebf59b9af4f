/*
 * Callbacks for checkout: order creation returns a raw BaseBean, and the default address, the
 * usable coupons and the payment status check each arrive typed.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.tangfentang.ui.bean.order.AddressInfoBean;
import com.zaldedex.tangfentang.ui.bean.order.CheckOrderPayRep;
import com.zaldedex.tangfentang.ui.bean.shops.CouponListRep;

public interface PlaceOrderView extends BaseView {
    void createdOrderSuccess(BaseBean baseBean);//创建订单成功

    void getDefaultAddr(AddressInfoBean addressInfoBean);//获取默认地址

    void getUseCouponList(CouponListRep couponListRep);//可使用优惠券数量

    /**
     * Receives the result of querying an order's payment state as a CheckOrderPayRep.
     */
    void checkPayStatus(CheckOrderPayRep checkOrderPayRep);//检查订单支付情况
}
