/*
 * Callbacks for registration: a code request returns GetVerCodeRep, and a completed registration
 * yields LoginUserInfo.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.tangfentang.ui.bean.my.GetVerCodeRep;

public interface RegisterView extends BaseView {
    void getVercodeSuccess(GetVerCodeRep getVerCodeRep);

    void registerSuccess(LoginUserInfo loginUserInfo);
}
