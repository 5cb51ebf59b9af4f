/*
 * Callbacks for a video feed: the list arrives as VideoListRep, and marking an article as disliked
 * returns a raw BaseBean.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.tangfentang.ui.bean.video.VideoListRep;

public interface VideoListView extends BaseView {
    void videoListSuccess(VideoListRep videoListRep);//视频列表

    void dislikeArticle(BaseBean baseBean);//文章不喜欢
}
