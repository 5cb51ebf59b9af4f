/*
 * Paged earnings summary: overall totals plus per-day rows, with count giving the total number of
 * rows.
 */
package com.zaldedex.tangfentang.ui.bean.my

class EarnInfoListRep {
    var totalOrdersCount // 总订单量
            = 0
    var totalAwardMoney // 总收益
            = ""
    var list // 每天的数据
            : List<EarnInfoListBean>? = null
    var count // 总条数
            = 0
}
