/*
 * Drives a phone-binding flow through three independent requests: sending a verification code,
 * checking a code, and binding a phone together with openid and unionid values. Each request
 * reports to a BindSmsVerView while it is attached. Failures are tagged 1, 2 and 3 for getVerCode,
 * bindWxTel and checkVerifyCode, so the view can tell them apart. A successful bind also
 * broadcasts a LoginEvent on the default EventBus.
 */
package com.zaldedex.tangfentang.ui.p;

import com.blankj.utilcode.util.DeviceUtils;
import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.event.LoginEvent;
import com.zaldedex.tangfentang.ui.bean.my.GetVerCodeRep;
import com.zaldedex.tangfentang.ui.v.BindSmsVerView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindSmsVerPresenter extends BasePresenter<BindSmsVerView> {

    public void getVerCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("tel", phone);
        // The Android ID is sent under the imei key, and sendmsg_type is fixed at 1.
        map.put("imei", DeviceUtils.getAndroidID());
        map.put("sendmsg_type", "1");
        addDisposable(ApiConfig.getInstance().getApiServer().getVerCode(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean<GetVerCodeRep>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<GetVerCodeRep> bean) {
                if (isViewAttached()) {
                    getView().getVercodeSuccess(bean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(1, code, msg);
                }
            }
        });
    }

    public void bindWxTel(String tel, String code, String openid,String unionid) {
        Map<String, String> map = new HashMap<>();
        map.put("tel", tel);
        map.put("code", code);
        map.put("openid", openid);
        map.put("unionId", unionid);
        addDisposable(ApiConfig.getInstance().getApiServer().bindWxTel(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean<LoginUserInfo>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<LoginUserInfo> bean) {
                // A response without data does nothing: no event is posted and no view callback
                // runs.
                if (bean!=null&&bean.getData()!=null){
                    LoginEvent loginEvent=new LoginEvent(bean.getData());
                    // The bound number is copied into the user info before posting, so subscribers
                    // see the tel that was just submitted.
                    loginEvent.getLoginUserInfo().setTel(tel);
                    // The event is posted even when the view has detached; only the view callback
                    // is guarded.
                    EventBus.getDefault().post(loginEvent);
                    if (isViewAttached()) {
                        getView().bindOtherPhoneSuccess(bean.getData());
                    }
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

    public void checkVerifyCode(String phone, String vercode) {
        Map<String, String> map = new HashMap<>();
        map.put("tel", phone);
        map.put("code", vercode);
        addDisposable(ApiConfig.getInstance().getApiServer().checkVerifyCode(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean>(getView(), true) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached()) {
                    // checkVercodeSuccess takes no argument, so the response body is not passed
                    // on.
                    getView().checkVercodeSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(3, code, msg);
                }
            }
        });
    }
}
