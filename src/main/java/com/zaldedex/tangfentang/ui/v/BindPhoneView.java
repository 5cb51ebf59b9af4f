/*
 * Outcomes of checking a phone number for binding; the first two pass a mobile number string back.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;

public interface BindPhoneView extends BaseView {
    void phoneRegisted(String registerMobile);//账号已经注册

    void phoneBinded(String registerMobile);//账号已绑定手机

    void phoneNoRegister();//账号未注册
}
