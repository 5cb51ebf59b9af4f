package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.my.EarnInfoListRep

interface EarnInfoListV:BaseView {
    /**
     * Receives the earnings detail list. It is null when the reply has no data.
     */
    fun getDatas(rep: EarnInfoListRep?)
}
