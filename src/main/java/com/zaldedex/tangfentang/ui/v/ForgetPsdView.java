/*
 * Callbacks for password recovery: a code request returns GetVerCodeRep, and a successful reset
 * returns a raw BaseBean.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.tangfentang.ui.bean.my.GetVerCodeRep;

public interface ForgetPsdView extends BaseView {
    void getVercodeSuccess(GetVerCodeRep getVerCodeRep);//获取验证码成功

    void forgetPsdSuccess(BaseBean baseBean);//验证成功 密码修改成功
}
