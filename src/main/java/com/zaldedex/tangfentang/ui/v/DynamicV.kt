/*
 * Receives the MineDynamicRep list reply for display; the argument may be null.
 */
package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.my.MineDynamicRep

interface DynamicV:BaseView {
    fun getDynamicList(rep: MineDynamicRep?)
}
