/*
 * Mutable holder for one earnings entry; status defaults to 0 and every text field to null, so
 * readers must handle null.
 */
package com.zaldedex.tangfentang.ui.bean.my

class EarnInfoBean {
    var status = 0
    var type_invite_new: String? = null
    var head_image: String? = null
    var nickname: String? = null
    var goods_name: String? = null
    var money: String? = null
    var amount: String? = null
    var create_time: String? = null
    var recovery_time: String? = null
}
