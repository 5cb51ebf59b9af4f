/*
 * Carries a coupon list response: the coupon beans and an integer count.
 */
package com.zaldedex.tangfentang.ui.bean.shops

data class CouponListRep(
    var list: List<CouponBean>,
    var count: Int
)
