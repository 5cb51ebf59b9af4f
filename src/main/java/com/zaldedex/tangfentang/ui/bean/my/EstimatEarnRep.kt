/*
 * Estimated earnings: subsidy, commission and total as strings, with per-day rows that reuse
 * EarnInfoListBean.
 */
package com.zaldedex.tangfentang.ui.bean.my

class EstimatEarnRep {
    //收益
    var totalAgentSubsidyMoney = ""

    //提成
    var totalCinnussionMoney = ""

    //总额
    var total_money: String = ""

    //list
    var list: List<EarnInfoListBean>? = null

    //条数
    var  count: Int = 0
}
