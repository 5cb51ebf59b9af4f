/*
 * It has the same single callback, with the same name and HomeGoodsRep payload, as
 * ClassifyGoodsView.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.tangfentang.ui.bean.home.HomeGoodsRep;

public interface CouponGoodsV extends BaseView {
    void getClassifyGoodsSuccess(HomeGoodsRep homeGoodsRep);//获取分类商品
}
