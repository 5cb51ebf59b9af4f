/*
 * Carries one LoginUserInfo value, set through the constructor and replaceable later through the
 * setter; the object keeps no other state.
 */
package com.zaldedex.tangfentang.ui.bean.event;

import com.zaldedex.commonlib.bean.LoginUserInfo;

public class LoginEvent {

    private LoginUserInfo loginUserInfo;

    public LoginEvent(LoginUserInfo loginUserInfo) {
        this.loginUserInfo = loginUserInfo;
    }

    public LoginUserInfo getLoginUserInfo() {
        return loginUserInfo;
    }

    public void setLoginUserInfo(LoginUserInfo loginUserInfo) {
        this.loginUserInfo = loginUserInfo;
    }
}
