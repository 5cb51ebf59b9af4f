package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.member.PromoteHelpRep

interface PromoteHelpV:BaseView {
    /**
     * Delivers promote help content. The response is null when the reply has no data.
     */
    fun promoteHelpData(rep: PromoteHelpRep?)
}
