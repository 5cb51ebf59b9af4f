/*
 * Holds one earnings entry as a name and value pair, both strings.
 */
package com.zaldedex.tangfentang.ui.bean.member

class EarningsBean {
    val name: String? = null // 收益名

    val earnings: String? = null //收益值

}
