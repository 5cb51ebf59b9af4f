/*
 * Single view callback that receives the coupon list reply, which may be null.
 */
package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.shops.CouponListRep

interface CouponListV:BaseView {
    fun getCouponList(rep: CouponListRep?)
}
