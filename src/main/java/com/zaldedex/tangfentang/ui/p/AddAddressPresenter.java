/*
 * Loads area data for an address form and saves addresses, either creating a new one or editing an
 * existing one, and reports every outcome to an AddAddressView. saveAddress first checks the form
 * fields in a fixed order, showing a toast and stopping at the first problem. It then builds one
 * request body and sends it to the edit or add endpoint depending on the tag. Each callback checks
 * that the view is still attached before using it, and each failure passes its operation tag to
 * the view's onError.
 */
package com.zaldedex.tangfentang.ui.p;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.commonlib.widget.citypicker.bean.ProvinceBean;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.my.AddAddressRep;
import com.zaldedex.tangfentang.ui.bean.order.AddressInfoBean;
import com.zaldedex.tangfentang.ui.v.AddAddressView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAddressPresenter extends BasePresenter<AddAddressView> {
    /**
     * Tags passed to onError so the view can tell an add failure from an edit failure.
     */
    public static final int ADD_ADDRESS_TAG = 1;
    public static final int EDIT_ADDRESS_TAG = 2;

    public void getCityData() {
        addDisposable(ApiConfig.getInstance().getApiServer().getAllArea(), new BaseObserver<BaseBean<List<ProvinceBean>>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<List<ProvinceBean>> bean) {
                if (isViewAttached()) {
                    getView().getAllAreaDataSuccess(bean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    // Area loading failures are reported with EDIT_ADDRESS_TAG rather than a tag
                    // of their own.
                    getView().onError(EDIT_ADDRESS_TAG, code, msg);
                }
            }
        });
    }

    /**
     * tag selects the endpoint: any value other than EDIT_ADDRESS_TAG takes the add path, and
     * addressId is read only for edits.
     */
    public void saveAddress(Context context, int tag, String userName, String tel, String countyId, String detailAddress, boolean isDefault, String addressId) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show(context, context.getResources().getString(R.string.get_goods_name));
            return;
        }
        if (TextUtils.isEmpty(tel)){
            ToastUtils.show(context, context.getResources().getString(R.string.get_goods_phone));
            return;
        }
        // Only the length is checked, so any 11-character value passes, while 10 or 12 characters
        // show the correct-phone toast.
        if (tel.length()!=11){
            ToastUtils.show(context, context.getResources().getString(R.string.please_input_correct_phone));
            return;
        }
        if (TextUtils.isEmpty(countyId)){
            ToastUtils.show(context, context.getResources().getString(R.string.get_goods_area));
            return;
        }
        if (TextUtils.isEmpty(detailAddress)){
            ToastUtils.show(context, context.getResources().getString(R.string.please_input_get_goods_detail_address));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_name", userName);
        map.put("tel", tel);
        map.put("county_id", countyId);
        map.put("detail_address", detailAddress);
        // The default flag is sent as the string 1 or 0.
        map.put("is_top", isDefault ? "1" : "0");
        if (tag == EDIT_ADDRESS_TAG) {
            map.put("address_id", "" + addressId);
            addDisposable(ApiConfig.getInstance().getApiServer().editAddress(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean<AddressInfoBean>>(getView(), true) {
                @Override
                public void onSuccess(BaseBean<AddressInfoBean> bean) {
                    if (isViewAttached()) {
                        // A successful edit passes nothing back to the view, while a successful
                        // add hands over the response data.
                        getView().editAddressSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (isViewAttached()) {
                        getView().onError(EDIT_ADDRESS_TAG, code, msg);
                    }
                }
            });
        } else {
            addDisposable(ApiConfig.getInstance().getApiServer().addAddress(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean<AddAddressRep>>(getView(), true) {
                @Override
                public void onSuccess(BaseBean<AddAddressRep> bean) {
                    if (isViewAttached()) {
                        getView().addAddressSuccess(bean.getData());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (isViewAttached()) {
                        getView().onError(ADD_ADDRESS_TAG, code, msg);
                    }
                }
            });
        }
    }
}
