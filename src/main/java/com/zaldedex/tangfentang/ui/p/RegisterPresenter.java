/*
 * Handles sign-up: it requests a verification code for a phone number, then registers the account,
 * optionally linking WeChat profile data. A successful registration posts a LoginEvent on the
 * default EventBus before it notifies the view. The event is posted whether or not the view is
 * still attached, so other subscribers learn of the login either way. Both calls report failures
 * to the view under HOME_DATA_CODE.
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
import com.zaldedex.tangfentang.ui.bean.event.LoginEvent;
import com.zaldedex.tangfentang.ui.bean.my.GetVerCodeRep;
import com.zaldedex.tangfentang.ui.bean.my.WechatAuthorInfo;
import com.zaldedex.tangfentang.ui.v.RegisterView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public static final int HOME_DATA_CODE = 1;     // 获取首页数据
    public static final int LOGIN_ERR_BIND_CODE = 116;     // 登录错误：未绑定
    public static final int LOGIN_ERR_BAN_CODE = 999;     // 登录错误：被禁用

    public void getVerCode(String phnum) {
        Map<String,String> params = new HashMap<>();
        params.put("tel",phnum);
        // The device's Android ID is sent under the key imei along with the phone number.
        params.put("imei", DeviceUtils.getAndroidID());
        params.put("sendmsg_type","1");
        addDisposable(ApiConfig.getInstance()
                .getApiServer().getVerCode(MapParamsUtil.convertMapToBody(params)),new BaseObserver<BaseBean<GetVerCodeRep>>(getView(),true) {
            @Override
            public void onSuccess(BaseBean<GetVerCodeRep> bean) {
                if (isViewAttached()){
                    getView().getVercodeSuccess(bean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()){
                    getView().onError(HOME_DATA_CODE,code,msg);
                }
            }
        });
    }

    /**
     * 注册
     */
    public void register(String token, String tel, String password, String veCode, String refferCode, WechatAuthorInfo info) {
        // A null or empty password is sent as it is; any other password is replaced by
        // EncryptUtil.getStringSHA1's result before it goes into the request.
        String pwd=password;
        if (!TextUtils.isEmpty(password)) {
            pwd = EncryptUtil.getStringSHA1(password);
        }

        Map<String, String> params = new HashMap();
        params.put("token", token);
        params.put("tel", tel);
        params.put("password", pwd);
        params.put("code", veCode);
        params.put("invited_code", refferCode);
        // The WeChat fields are added only when authorisation info is given; without it, the
        // request carries only the phone-based fields.
        if (info != null) {
            params.put("openid", info.getOpenid());
            params.put("name", info.getName());
            params.put("gender", info.getGender());
            params.put("iconurl", info.getIconurl());
        }
        addDisposable(ApiConfig.getInstance().getApiServer().register(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean<LoginUserInfo>>(getView(),true) {
            @Override
            public void onSuccess(BaseBean<LoginUserInfo> objectBaseBean) {
                // A null response or null data stops here: no event is posted and the view is not
                // told.
                if (objectBaseBean != null&&objectBaseBean.getData()!=null) {
                    LoginEvent loginEvent = new LoginEvent(objectBaseBean.getData());
                    // The phone number passed to register is written into the returned user info
                    // before it is broadcast, so subscribers receive it with the event.
                    loginEvent.getLoginUserInfo().setTel(tel);
                    EventBus.getDefault().post(loginEvent);
                    if (isViewAttached()){
                        getView().registerSuccess(objectBaseBean.getData());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()){
                    getView().onError(HOME_DATA_CODE,code,msg);
                }
            }
        });
    }

}
