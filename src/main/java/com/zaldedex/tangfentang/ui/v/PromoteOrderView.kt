package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.order.PromoteOrderRep

interface PromoteOrderView:BaseView {
    /**
     * Delivers the promote order list. The parameter is null when the reply has no data.
     */
    fun getPromoteOrderList(orderListRep: PromoteOrderRep?)
}
