package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.my.DealerDetailRep

interface DealerDetailV:BaseView {
    /**
     * Same method name as in DynamicV, but it receives a possibly null DealerDetailRep.
     */
    fun getDynamicList(rep: DealerDetailRep?)
}
