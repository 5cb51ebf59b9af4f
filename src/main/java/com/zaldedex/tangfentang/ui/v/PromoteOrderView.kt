package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.order.PromoteOrderRep

interface PromoteOrderView:BaseView {
    /**
     * Delivers the promote order list. The parameter is declared non-null.
     */
    fun getPromoteOrderList(orderListRep: PromoteOrderRep)
}
