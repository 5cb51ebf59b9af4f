/*
 * A single callback that delivers recommended circle content as one CircleRecommendRep.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.tangfentang.ui.bean.circle.CircleRecommendRep;

public interface CircleRecommendView extends BaseView {
    void getCircleRecommendDatas(CircleRecommendRep circleRecommendRep);//获取圈子推荐数据
}
