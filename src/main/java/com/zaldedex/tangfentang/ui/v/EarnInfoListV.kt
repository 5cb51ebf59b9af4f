package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.my.EarnInfoListRep

interface EarnInfoListV:BaseView {
    /**
     * Receives the earnings detail list. The parameter is non-null, unlike the nullable list
     * callbacks.
     */
    fun getDatas(rep: EarnInfoListRep)
}
