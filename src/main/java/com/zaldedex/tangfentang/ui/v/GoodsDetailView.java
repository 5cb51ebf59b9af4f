/*
 * Callbacks for a goods detail page: the detail data, the result of adding to the cart, and a QR
 * code image for the item.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.tangfentang.ui.bean.home.GoodsDetailBean;
import com.zaldedex.tangfentang.ui.bean.my.QrcodeImgRep;
import com.zaldedex.tangfentang.ui.bean.shops.CartNumRep;

public interface GoodsDetailView extends BaseView {
    void getGoodsDetailSuccess(GoodsDetailBean goodsDetailBean);//获取商品详情数据

    /**
     * The cart result is typed BaseBean<CartNumRep>, the same shape that HomePageView.getCartNum
     * receives.
     */
    void addCartSuccess(BaseBean<CartNumRep> baseBean);//加入购物车

    void getQrcodeImg(QrcodeImgRep qrcodeImgRep);//获取二维码图片
}
