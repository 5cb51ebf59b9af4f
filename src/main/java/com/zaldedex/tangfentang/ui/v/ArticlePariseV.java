/*
 * View callbacks for liking and unliking an article, each passed the raw BaseBean response.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.http.BaseBean;

public interface ArticlePariseV extends BaseView {
    void pariseSuccess(BaseBean baseBean);//点赞成功

    void cancelPariseSuccess(BaseBean baseBean);//取消点赞成功
}
