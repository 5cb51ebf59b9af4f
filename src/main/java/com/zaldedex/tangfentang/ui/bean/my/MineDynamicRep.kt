/*
 * Message feed page: the total message count and the nullable list of items.
 */
package com.zaldedex.tangfentang.ui.bean.my

class MineDynamicRep {
    var total_message //消息总数
            = 0

    var message_list: List<MineDynamicBean>? = null

}
