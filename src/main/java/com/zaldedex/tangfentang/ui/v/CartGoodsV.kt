/*
 * View callbacks for loading cart contents and for the results of quantity edits and item
 * deletions.
 */
package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.tangfentang.ui.bean.shops.CartGoodsRep

interface CartGoodsV: BaseView {
    fun getCartData(rep: CartGoodsRep?)
    fun editCartNumSuccess(rep: BaseBean<Any>)
    fun delCartGoodsSuccess(rep: BaseBean<Any>)
}
