/*
 * Handles the address-list screen. One call loads the whole list; two others act on a single
 * address, sending its address_id in the request body. Each request has its own tag constant, so
 * the shared onError callback tells the view whether loading, deleting or setting the default
 * failed, while each success goes to a separate view method. Every callback first checks that the
 * view is still attached.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.order.AddressInfoBean;
import com.zaldedex.tangfentang.ui.v.MyAddressListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddressListPresenter extends BasePresenter<MyAddressListView> {
    public static final int ADDRESS_LIST_TAG = 1;
    public static final int DEL_ADDRESS_TAG = 2;
    public static final int DEFAULT_ADDRESS_TAG = 3;


    /**
     * Takes no parameters; the whole list from the response data goes to the view as one List,
     * with no paging.
     */
    public void getAddressList() {
        addDisposable(ApiConfig.getInstance().getApiServer().getAddressList(), new BaseObserver<BaseBean<List<AddressInfoBean>>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<List<AddressInfoBean>> bean) {
                if (isViewAttached()) {
                    getView().getAddressList(bean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(ADDRESS_LIST_TAG, code, msg);
                }
            }
        });
    }


    /**
     * Passes the whole BaseBean, not just its data, to delAddressSuccess; this method does not
     * reload the list itself.
     */
    public void delAddress(String address_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("address_id", address_id);
        addDisposable(ApiConfig.getInstance().getApiServer().delAddress(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean>(getView(), true) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached()) {
                    getView().delAddressSuccess(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(DEL_ADDRESS_TAG, code, msg);
                }
            }
        });
    }

    /**
     * Like delAddress, gives the raw BaseBean to the view and tags failures DEFAULT_ADDRESS_TAG.
     */
    public void setDefaultAddress(String address_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("address_id", address_id);
        addDisposable(ApiConfig.getInstance().getApiServer().setDefaultAddress(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean>(getView(), true) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached()) {
                    getView().setDefaultAddress(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(DEFAULT_ADDRESS_TAG, code, msg);
                }
            }
        });
    }
}
