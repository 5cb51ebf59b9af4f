package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.my.EstimatEarnRep

interface EstimatEarnV:BaseView {
    /**
     * Receives estimated earnings data. The response parameter is null when the reply has no data.
     */
    fun getDatas(rep: EstimatEarnRep?)
}
