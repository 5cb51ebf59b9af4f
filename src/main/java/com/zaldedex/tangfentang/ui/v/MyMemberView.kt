package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.tangfentang.ui.bean.member.MyMemberVipRep

/**
 * Receives own VIP data, and reports the upgrade result as an untyped BaseBean.
 */
interface MyMemberView:BaseView {
    fun getVipData(rep: MyMemberVipRep?)
    fun vipUpgradeSuccess(rep: BaseBean<Any>?)
}
