/*
 * Message-feed item whose MultiItemEntity contract lets a list adapter choose between two layouts
 * for each item, based on its type string. Its fields hold the initiator, the referenced article
 * or comment, and media identifiers.
 */
package com.zaldedex.tangfentang.ui.bean.my

import com.chad.library.adapter.base.entity.MultiItemEntity

class MineDynamicBean : MultiItemEntity {
    var id: String? = null
    var type: String? = null
    var initiator_user_id: String? = null
    var initiator_nick_name: String? = null
    var article_id: String? = null
    var article_type: String? = null
    var article_child_type: String? = null
    var article_name: String? = null
    var message_title: String? = null
    var comment_id: String? = null
    var comment_content: String? = null
    var created_at: String? = null
    var title: String? = null
    var is_attention: String? = null
    var type_title: String? = null
    var first_images: String? = null
    var head_image: String? = null
    var reply_num: String? = null
    var my_suo_image: String? = null
    var video_id: String? = null
    val link_type: Int = 0
    val thing_id: String? = null
    val image: String? = null


    /**
     * Layout keys returned by getItemType: 1 for follow/fan messages and 2 for comment messages.
     */
    companion object {
        //1--粉丝信息
        val FANS_MSG_TYPE = 1
        val COMM_MSG_TYPE = 2
    }


    /**
     * Only the exact string "1" maps to FANS_MSG_TYPE. A null type, "2" or any other text falls
     * through to COMM_MSG_TYPE, so type "01" yields 2.
     */
    override fun getItemType(): Int {
        return if ("1" == type) { //1:关注粉丝信息
            FANS_MSG_TYPE
        } else COMM_MSG_TYPE //2 :评论信息


    }


}
