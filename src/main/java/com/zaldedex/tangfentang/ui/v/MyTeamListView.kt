/*
 * View callback delivering a team list, typed as FansListRep, which may be null.
 */
package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.my.FansListRep

interface MyTeamListView:BaseView {

    fun teamList(orderListRep: FansListRep?)
}
