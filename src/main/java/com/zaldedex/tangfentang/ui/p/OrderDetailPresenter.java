/*
 * Loads one order's details and confirms its receipt for OrderDetailView, each by sending order_id
 * in a request body. Both calls report failures with the same ORDER_DETAIL_CODE, so the tag alone
 * does not show which one failed.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.order.ConfirmTakeRep;
import com.zaldedex.tangfentang.ui.bean.order.OrderInfoBean;
import com.zaldedex.tangfentang.ui.v.OrderDetailView;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    public static final int ORDER_DETAIL_CODE = 1;

    /**
     * The response data goes to getOrderDetail only while the view is attached.
     */
    public void orderDetails(String order_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        addDisposable(ApiConfig.getInstance().getApiServer().orderDetails(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean<OrderInfoBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<OrderInfoBean> bean) {
                if (isViewAttached()) {
                    getView().getOrderDetail(bean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(ORDER_DETAIL_CODE, code, msg);
                }
            }
        });
    }

    /**
     * Unlike orderDetails, this passes the whole BaseBean to confirmReceipt, so the view gets the
     * response wrapper and not only its ConfirmTakeRep data.
     */
    public void confirmReceipt(String order_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        addDisposable(ApiConfig.getInstance().getApiServer().confirmReceipt(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean<ConfirmTakeRep>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<ConfirmTakeRep> bean) {
                if (isViewAttached()) {
                    getView().confirmReceipt(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(ORDER_DETAIL_CODE, code, msg);
                }
            }
        });
    }
}
