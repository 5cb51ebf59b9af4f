/*
 * Drives a password reset in two steps: getVerCode asks the server to send a code to a phone, then
 * forgetPsd submits that code with a new password. Both requests are registered with addDisposable
 * and report back to the attached ForgetPsdView. They use the same request code on failure, so the
 * view cannot tell from the code alone which step failed.
 */
package com.zaldedex.tangfentang.ui.p;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.commonlib.utils.EncryptUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.my.GetVerCodeRep;
import com.zaldedex.tangfentang.ui.v.ForgetPsdView;

import java.util.HashMap;
import java.util.Map;

public class ForgetPsdPresenter extends BasePresenter<ForgetPsdView> {

    public static final int HOME_DATA_CODE = 0x01;

    public ForgetPsdPresenter() {
    }

    //获取验证码
    public void getVerCode(String tel) {

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("tel", tel);
        // The device's Android ID travels with the phone number, and sendmsg_type is always the
        // fixed string "2".
        hashMap.put("imei", DeviceUtils.getAndroidID());
        hashMap.put("sendmsg_type", "2");
        addDisposable(ApiConfig.getInstance().getApiServer().getVerCode(MapParamsUtil.convertMapToBody(hashMap)), new BaseObserver<BaseBean<GetVerCodeRep>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<GetVerCodeRep> t) {
                // t.getData() is handed to the view as is, so a response without data reaches
                // getVercodeSuccess as null.
                if (isViewAttached())
                    getView().getVercodeSuccess(t.getData());
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached())
                    getView().onError(HOME_DATA_CODE, code, msg);
            }
        });
    }

    //忘记密码
    public void forgetPsd(String token, String phoneNum, String newPsd, String verificationCode) {
        // Only a non-empty password is hashed with EncryptUtil.getStringSHA1; null or "" goes into
        // the body unchanged, since TextUtils.isEmpty is true for both.
        if (!TextUtils.isEmpty(newPsd)) {
            newPsd = EncryptUtil.getStringSHA1(newPsd);
        }

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("tel", phoneNum);
        hashMap.put("new_password", newPsd);
        hashMap.put("code", verificationCode);
        addDisposable(ApiConfig.getInstance().getApiServer().forgetPsd(MapParamsUtil.convertMapToBody(hashMap)), new BaseObserver<BaseBean>(getView(), true) {
            @Override
            public void onSuccess(BaseBean t) {
                if (isViewAttached())
                    getView().forgetPsdSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached())
                    getView().onError(HOME_DATA_CODE, code, msg);
            }
        });
    }

    private void loginSuccess(LoginUserInfo data) {

    }

}
