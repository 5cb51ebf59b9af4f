/*
 * Wraps a mutable list of cart items together with a count.
 */
package com.zaldedex.tangfentang.ui.bean.shops

data class CartGoodsRep(var list: MutableList<CartGoodsBean>,var count:Int)
