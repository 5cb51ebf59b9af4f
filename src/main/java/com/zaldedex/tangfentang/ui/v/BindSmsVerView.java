/*
 * Callbacks for SMS verification during phone binding: a code was requested, a code was verified,
 * or the bound phone was switched, which supplies a LoginUserInfo.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.tangfentang.ui.bean.my.GetVerCodeRep;

public interface BindSmsVerView extends BaseView {
    /**
     * Receives the response to a verification code request; unlike the other two callbacks, it
     * carries a typed payload.
     */
    void getVercodeSuccess(GetVerCodeRep getVerCodeRep);

    void bindOtherPhoneSuccess(LoginUserInfo loginUserInfo);//我的界面中，切换绑定手机成功

    void checkVercodeSuccess();//验证验证码是否正确成功
}
