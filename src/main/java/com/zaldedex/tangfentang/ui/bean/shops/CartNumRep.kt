/*
 * Carries a single integer count, with no other cart fields.
 */
package com.zaldedex.tangfentang.ui.bean.shops

data class CartNumRep(var count: Int)
