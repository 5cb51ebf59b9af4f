/*
 * Mutable holder for one notice entry; its strings default to null and its numeric codes to zero.
 */
package com.zaldedex.tangfentang.ui.bean.home

class NoticeBean {
    var title: String? = null
    var thing_id: String? = null
    var image: String? = null
    var video_id: String? = null
    var banner_id:Int = 0
    var link_type:Int = 0
    var article_type: String? = null
    var first_images: String? = null
}
