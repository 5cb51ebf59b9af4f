/*
 * Comment callbacks: the list arrives typed as CommentLIstRep, while posting a comment and
 * toggling a like both return a raw BaseBean. ShowDetailView inherits all three.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.tangfentang.ui.bean.video.CommentLIstRep;

public interface CommentListView extends BaseView {
    void commentListSuccess(CommentLIstRep commentLIstRep);//获取评论列表

    void commentSuccess(BaseBean baseBean);//评论成功

    void pariseOrCancelPariseComment(BaseBean baseBean);//点赞或取消点赞评论
}
