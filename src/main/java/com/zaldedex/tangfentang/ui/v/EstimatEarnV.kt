package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.my.EstimatEarnRep

interface EstimatEarnV:BaseView {
    /**
     * Receives estimated earnings data. The response parameter is declared non-null.
     */
    fun getDatas(rep: EstimatEarnRep)
}
