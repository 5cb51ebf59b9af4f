/*
 * Fan totals, split into direct and indirect, with a nullable list of fan entries.
 */
package com.zaldedex.tangfentang.ui.bean.my

class FansListRep {
    var fansNum // 直接粉丝数
            = 0
    var fansCount // 间接粉丝数
            = 0
    var fansData // 粉丝信息
            : List<FansInfoBean>? = null
}
