/*
 * Callbacks for actions on a video: like, unlike, share counting and following, each passed the
 * raw BaseBean.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.http.BaseBean;

public interface VideoOperationView extends BaseView {

    void pariseSuccess(BaseBean baseBean);//点赞操作成功

    void cancelPariseSuccess(BaseBean baseBean);//取消点赞成功

    void shareCountSuccess(BaseBean baseBean);//分享计数成功

    /**
     * A single callback covers both follow and unfollow, unlike FollowUserV, which separates the
     * two.
     */
    void followUserSuccess(BaseBean baseBean);//关注用户或取消关注成功
}
