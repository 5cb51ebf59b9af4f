/*
 * Callbacks for the home page: the page content arrives as HomePageRep, a goods list as
 * HomeGoodsRep, and the cart count through a typed BaseBean.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.tangfentang.ui.bean.home.HomeGoodsRep;
import com.zaldedex.tangfentang.ui.bean.home.HomePageRep;
import com.zaldedex.tangfentang.ui.bean.shops.CartNumRep;

public interface HomePageView extends BaseView {
    void getPageSuccess(HomePageRep homePageRep);//获取首页

    void getGoodsListSuccess(HomeGoodsRep homeGoodsRep);//获取商品列表

    /**
     * The generic BaseBean<CartNumRep> is passed as it is, so the count is read from the wrapped
     * CartNumRep.
     */
    void getCartNum(BaseBean<CartNumRep> baseBean);//获取购物车数量
}
