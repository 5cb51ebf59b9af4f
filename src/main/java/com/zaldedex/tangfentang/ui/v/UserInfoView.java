/*
 * Callbacks for another user's profile: the profile data, plus the results of blocking and
 * unblocking that user as raw BaseBean.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.tangfentang.ui.bean.my.OtherUserInfoRep;

public interface UserInfoView extends BaseView {
    void getUserInfo(OtherUserInfoRep otherUserInfoRep);//获取用户资料

    void pullBlackSuccess(BaseBean baseBean);//拉黑用户成功

    void cancelBlackSuccess(BaseBean baseBean);//取消拉黑用户成功
}
