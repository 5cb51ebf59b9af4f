/*
 * Flat response for a manager's account page: three integer flags, then names, amounts and counts
 * kept as strings. Each field defaults to zero or to an empty string.
 */
package com.zaldedex.tangfentang.ui.bean.my

class DealerDetailRep {
    /**
     * The flags are plain ints; no values besides the default zero are defined here.
     */
    var isBtn //是否开启提现按钮
            = 0
    var isBank //是否完善银行卡
            = 0
    var isIdCard // 是否实名
            = 0
    var agent_name //经理名称
            = ""
    var city_name //城市名称
            = ""
    var city_level //经理等级
            = ""
    /**
     * Amounts are strings, so any arithmetic or comparison on them needs parsing first.
     */
    var balance //可提现金额
            = ""
    var total_balance //总金额
            = ""
    var totalAgentSubsidyMoney //估算补贴
            = ""
    var totalCinnussionMoney //估算提成
            = ""
    var totalSumMoney
            = ""
    var totalOrderCount //运营区域总订单量
            = ""
    var totalOrderAmount //运营区域总金额
            = ""
    var agentCenterCashMsg
            = ""
    var operate_city
            = ""

}
