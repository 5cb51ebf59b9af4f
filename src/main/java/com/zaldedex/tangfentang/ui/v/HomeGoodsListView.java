/*
 * A single callback that delivers a goods list as one HomeGoodsRep.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.tangfentang.ui.bean.home.HomeGoodsRep;

public interface HomeGoodsListView extends BaseView {
    void getGoodsListSuccess(HomeGoodsRep homeGoodsRep);//获取商品列表
}
