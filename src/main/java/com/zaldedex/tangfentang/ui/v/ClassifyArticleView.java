/*
 * A single callback that delivers articles for a category as one ClassifyArticleRep.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.tangfentang.ui.bean.home.ClassifyArticleRep;

public interface ClassifyArticleView extends BaseView {
    void getClassifyArticleData(ClassifyArticleRep classifyArticleRep);//获取分类文章
}
