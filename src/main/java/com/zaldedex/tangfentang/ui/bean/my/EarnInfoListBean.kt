/*
 * One day's earnings row: a date label, an order count and an amount as text.
 */
package com.zaldedex.tangfentang.ui.bean.my

class EarnInfoListBean {
    var countData: String = "" //时间

    var ordersCount = 0 //订单量
    var amount: String = "" //金额
}
