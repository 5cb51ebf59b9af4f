/*
 * Handles sign-in: authorLogin reads a user's profile through the Umeng social SDK, and login
 * posts credentials to the server. authorLogin only hands the profile to the view, whose openid
 * and unionid match login's openId and unionId parameters. A successful login is broadcast on
 * EventBus and then given to the attached LoginView. Error code 116 sends the view to phone
 * binding instead of the generic error path.
 */
package com.zaldedex.tangfentang.ui.p;

import android.app.Activity;
import android.text.TextUtils;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.commonlib.utils.EncryptUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.event.LoginEvent;
import com.zaldedex.tangfentang.ui.bean.my.WechatAuthorInfo;
import com.zaldedex.tangfentang.ui.v.LoginView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginView> {

    public static final int HOME_DATA_CODE = 0x01;
    public static final int LOGIN_ERR_BAN_CODE = 999;
    /**
     * Server error code that makes login's onError call bindPhone rather than onError.
     */
    public static final int LOGIN_ERR_BIND_CODE = 116;

    public LoginPresenter() {
    }

    public void authorLogin(final Activity activity, SHARE_MEDIA type) {
        // The profile is fetched for the given platform, and the result arrives in onComplete.
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        umShareAPI.getPlatformInfo(activity, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Copies the SDK's name, gender, iconurl, openid and unionid entries into a new
                // WechatAuthorInfo; a key missing from the map leaves that field null.
                WechatAuthorInfo wechatAuthorInfo = new WechatAuthorInfo();
                wechatAuthorInfo.setName(data.get("name"));
                wechatAuthorInfo.setGender(data.get("gender"));
                wechatAuthorInfo.setIconurl(data.get("iconurl"));
                wechatAuthorInfo.setOpenid(data.get("openid"));
                wechatAuthorInfo.setUnionId(data.get("unionid"));

                if (isViewAttached())
                    getView().authorSuccess(wechatAuthorInfo);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }

    public void login(final int loginType, final String accountId, String password, String openId, String unionId) {
        // A non-empty password is hashed with EncryptUtil.getStringSHA1; null or "" is sent
        // unchanged, as when only openId and unionId are supplied.
        if (!TextUtils.isEmpty(password)) {
            password = EncryptUtil.getStringSHA1(password);
        }

        Map<String, String> hashMap = new HashMap<>();
        // All five fields are sent whatever the login type, and the type goes as text, so 1
        // becomes "1".
        hashMap.put("login_type", loginType + "");
        hashMap.put("tel", accountId);
        hashMap.put("password", password);
        hashMap.put("openid", openId);
        hashMap.put("unionId", unionId);
        addDisposable(ApiConfig.getInstance().getApiServer().login(MapParamsUtil.convertMapToBody(hashMap)), new BaseObserver<BaseBean<LoginUserInfo>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<LoginUserInfo> t) {

                // When the response or its data is null, a success does nothing at all.
                if (t != null && t.getData() != null) {
                    LoginEvent loginEvent = new LoginEvent(t.getData());
                    // The event carries the accountId passed in as tel, replacing the response's
                    // value; a WeChat login has none and keeps the response's.
                    if (!TextUtils.isEmpty(accountId)) loginEvent.getLoginUserInfo().setTel(accountId);
                    // The event is posted before the view callback and even when the view is
                    // detached, so subscribers always learn of the login.
                    EventBus.getDefault().post(loginEvent);

                    if (isViewAttached())
                        getView().loginSuccess(t.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    if (code == LOGIN_ERR_BIND_CODE) {
                        getView().bindPhone();
                    } else {
                        getView().onError(HOME_DATA_CODE, code, msg);
                    }
                }
            }
        });
    }
}
