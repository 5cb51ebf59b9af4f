/*
 * View callback that receives VIP membership data, which may arrive null.
 */
package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.member.MemberVipRep

interface MemberView :BaseView{

    fun getVipData(rep: MemberVipRep?)
}
