/*
 * View contract with one callback that delivers dealer detail data to the screen.
 */
package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.my.DealerDetailRep

interface DealerDetailV:BaseView {
    /**
     * Receives a possibly null DealerDetailRep.
     */
    fun getDealerDetail(rep: DealerDetailRep?)
}
