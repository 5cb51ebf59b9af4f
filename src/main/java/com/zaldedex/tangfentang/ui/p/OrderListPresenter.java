/*
 * Serves the order-list screen: paged lists of ordinary and refund orders, plus receipt
 * confirmation. Both list calls send the page number as a string and the status under the key
 * type, pass false as the observer's second argument and report errors with ORDER_LIST_CODE.
 * Confirmation passes true and reports errors with tag 2.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.order.ConfirmTakeRep;
import com.zaldedex.tangfentang.ui.bean.order.OrderListRep;
import com.zaldedex.tangfentang.ui.bean.order.RefundOrderListRep;
import com.zaldedex.tangfentang.ui.v.OrderListView;

import java.util.HashMap;
import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderListView> {
    public static final int ORDER_LIST_CODE = 1;


    /**
     * Example: page 3 with status "1" sends page "3" and type "1".
     */
    public void ordersList(int page, String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page + "");
        params.put("type", status);
        addDisposable(ApiConfig.getInstance().getApiServer().ordersList(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean<OrderListRep>>(getView(), false) {
            @Override
            public void onSuccess(BaseBean<OrderListRep> bean) {
                if (isViewAttached()) {
                    getView().getOrderList(bean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(ORDER_LIST_CODE, code, msg);
                }
            }
        });
    }


    /**
     * Takes the same parameters as ordersList but calls a different endpoint, and the result goes
     * to getRefundOrderList.
     */
    public void refundOrderList(int page, String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page + "");
        params.put("type", status);
        addDisposable(ApiConfig.getInstance().getApiServer().refundOrderList(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean<RefundOrderListRep>>(getView(), false) {
            @Override
            public void onSuccess(BaseBean<RefundOrderListRep> bean) {
                if (isViewAttached()) {
                    getView().getRefundOrderList(bean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(ORDER_LIST_CODE, code, msg);
                }
            }
        });
    }


    /**
     * Sends the same request as OrderDetailPresenter.confirmReceipt. The literal error tag 2
     * differs from ORDER_LIST_CODE, so a failed confirmation can be told apart from a failed list
     * load.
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
                    getView().onError(2, code, msg);
                }
            }
        });
    }
}
