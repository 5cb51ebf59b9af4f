/*
 * Loads the details of one after-sales refund order and hands them to RefundOrderDetailView. The
 * request is tracked with addDisposable, and the view is called only while it is attached. A
 * failure is reported under REFUND_DETAIL_CODE.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.order.AfterOrderInfoBean;
import com.zaldedex.tangfentang.ui.v.RefundOrderDetailView;

import java.util.HashMap;
import java.util.Map;

public class RefundOrderDetailPresenter extends BasePresenter<RefundOrderDetailView> {

    public static final int REFUND_DETAIL_CODE = 1;     // 获取退款单的详情

    /**
     * refund_order_id	被退款订单 id
     */
    public void afterSalesDetails(String orderId) {
        Map<String,String> params = new HashMap<>();
        // The caller's id is sent unchanged under refund_order_id; no check is made for null or
        // empty values.
        params.put("refund_order_id",orderId);
        addDisposable(ApiConfig.getInstance().getApiServer().afterSalesDetails(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean<AfterOrderInfoBean>>(getView(),true) {
            @Override
            public void onSuccess(BaseBean<AfterOrderInfoBean> afterOrderInfoBeanBaseBean) {
                if (isViewAttached()){
                    getView().orderDetail(afterOrderInfoBeanBaseBean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()){
                    getView().onError(REFUND_DETAIL_CODE,code,msg);
                }
            }
        });

    }

}
