/*
 * Login outcomes: a direct login yields LoginUserInfo, a WeChat authorization yields
 * WechatAuthorInfo, and bindPhone carries no data.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.tangfentang.ui.bean.my.WechatAuthorInfo;

public interface LoginView extends BaseView {
    //登录成功
    void loginSuccess(LoginUserInfo loginUserInfo);

    //微信授权登录成功
    void authorSuccess(WechatAuthorInfo wechatAuthorInfo);

    //跳转到绑定手机号页面
    void bindPhone();
}
