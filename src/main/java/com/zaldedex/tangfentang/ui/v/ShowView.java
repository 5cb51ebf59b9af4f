/*
 * Callbacks for a content detail screen: the detail arrives as ShowDetailRep, while dislike,
 * collect and uncollect each return a raw BaseBean.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.tangfentang.ui.bean.circle.ShowDetailRep;

public interface ShowView extends BaseView {

    void getShowSuccess(ShowDetailRep showDetailRep);//获取盛放细节

    void dislikeArticle(BaseBean baseBean);//文章不喜欢

    void addCollectSuccess(BaseBean baseBean);//收藏成功

    void cancelCollectSuccess(BaseBean baseBean);//取消收藏成功
}
