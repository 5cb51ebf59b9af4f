/*
 * A single callback that delivers category goods as a HomeGoodsRep.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.tangfentang.ui.bean.home.HomeGoodsRep;

public interface ClassifyGoodsView extends BaseView {
    void getClassifyGoodsSuccess(HomeGoodsRep homeGoodsRep);//获取分类商品
}
