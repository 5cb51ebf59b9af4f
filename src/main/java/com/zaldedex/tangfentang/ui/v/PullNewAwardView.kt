/*
 * View callback delivering an EarnInfoRep list reply, which may be null.
 */
package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.my.EarnInfoRep

interface PullNewAwardView:BaseView {
    fun pullNewList(earnInfoRep: EarnInfoRep?)
}
