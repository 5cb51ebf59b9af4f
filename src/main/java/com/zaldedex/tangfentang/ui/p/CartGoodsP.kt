/*
 * Makes the shopping-cart requests: loading one page of the cart, changing an item's quantity, and
 * deleting items. Each sends a string map as a request body and forwards the response only while
 * the view is attached. List failures use LIST_CODE, while edit and delete failures share tag 2.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.bean.shops.CartGoodsBean
import com.zaldedex.tangfentang.ui.bean.shops.CartGoodsRep
import com.zaldedex.tangfentang.ui.v.CartGoodsV

import java.util.HashMap

class CartGoodsP : BasePresenter<CartGoodsV>() {

    companion object {
        /**
         * This is the error tag for list loads; the edit and delete requests report with 2
         * instead.
         */
        const val LIST_CODE = 1
    }

    /**
     * 购物车列表
     */
    fun getCartList(page: Int) {
        val map = HashMap<String, String>()
        // The page number is sent as a string.
        map["page"] = page.toString()
        addDisposable(ApiConfig.getInstance().apiServer
            .getCartList(MapParamsUtil.convertMapToBody(map)),
            object : BaseObserver<BaseBean<CartGoodsRep>>(view, false) {
                override fun onSuccess(o: BaseBean<CartGoodsRep>) {
                    if (isViewAttached) this@CartGoodsP.view.getCartData(o.data)
                }

                override fun onError(code: Int, msg: String?) {
                    if (isViewAttached) view.onError(LIST_CODE, code, msg)
                }
            })
    }

    /**
     * 修改购物车商商品数量
     */
    fun editCartNum(cartId: String, num: Int) {
        val map = HashMap<String, String>()
        map["cart_id"] = cartId
        // The cart id and the new quantity are sent as strings.
        map["num"] = num.toString()
        addDisposable(ApiConfig.getInstance().apiServer
            .editShoppingCartNum(MapParamsUtil.convertMapToBody(map)),
            object : BaseObserver<BaseBean<Any>>(view, true) {
                override fun onSuccess(o: BaseBean<Any>) {
                    if (isViewAttached) this@CartGoodsP.view.editCartNumSuccess(o)
                }

                override fun onError(code: Int, msg: String?) {
                    if (isViewAttached) view.onError(2, code, msg)
                }
            })
    }

    /**
     * 删除购物车商品
     */
    fun delShopCart(deleteMap: Map<String, CartGoodsBean>) {
        // An empty selection returns without sending any request.
        if (deleteMap.isEmpty()) return
        val builder = StringBuilder()
        val it = deleteMap.entries.iterator()
        while (it.hasNext()) {
            val set = it.next()
            // Only the keys are used, in the map's iteration order; the CartGoodsBean values are
            // ignored.
            builder.append("," + set.key)
        }
        // This drops the leading comma: keys "a" and "b" build ",a,b", which becomes "a,b".
        builder.delete(0, 1)
        val map = HashMap<String, String>()
        map["cart_ids"] = builder.toString()
        addDisposable(ApiConfig.getInstance().apiServer
            .delShopCart(MapParamsUtil.convertMapToBody(map)),
            object : BaseObserver<BaseBean<Any>>(view, true) {
                override fun onSuccess(o: BaseBean<Any>) {
                    if (isViewAttached) this@CartGoodsP.view.delCartGoodsSuccess(o)
                }

                override fun onError(code: Int, msg: String?) {
                    if (isViewAttached) view.onError(2, code, msg)
                }
            })
    }

}
