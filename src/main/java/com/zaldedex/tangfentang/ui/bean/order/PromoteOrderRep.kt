/*
 * Mutable holder for a count starting at 0 and a nullable list of PromoteOrderBean.
 */
package com.zaldedex.tangfentang.ui.bean.order

class PromoteOrderRep {
    var count = 0
    var list: MutableList<PromoteOrderBean>? = null
}
