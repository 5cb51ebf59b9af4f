/*
 * Asks the server about a phone number and turns the answer into view callbacks. The result is
 * read from the error path: codes 103, 114 and 115 each call their own view method and stop, and
 * any other code goes to onError with HOME_DATA_CODE.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.v.BindPhoneView;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePresenter extends BasePresenter<BindPhoneView> {

    public static final int HOME_DATA_CODE = 1;

    public void phoneIsRegister(String tel) {
        Map<String, String> map = new HashMap<>();
        map.put("tel", tel);
        addDisposable(ApiConfig.getInstance().getApiServer().phoneIsRegister(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean>(getView(), true) {
            @Override
            public void onSuccess(BaseBean bean) {
                // A successful response leaves the view untouched.
                if (isViewAttached()) {
                }
            }
            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    if (code == 103) {
                        getView().phoneRegisted(msg);
                        return;
                    }
                    if (code == 114) {
                        getView().phoneBinded(msg);
                        return;
                    }
                    if (code == 115) {
                        getView().phoneNoRegister();
                        return;
                    }
                    getView().onError(HOME_DATA_CODE, code, msg);
                }
            }
        });
    }
}
