/*
 * View callbacks for following and unfollowing a user, each passed the raw BaseBean.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.http.BaseBean;

public interface FollowUserV extends BaseView {
    void followUserSuccess(BaseBean baseBean);//关注用户成功

    void cancelFollowUserSuccess(BaseBean baseBean);//取消关注用户成功
}
