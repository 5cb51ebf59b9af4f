/*
 * Describes one goods category: a title, a description given as text or as an image, and its
 * goods.
 */
package com.zaldedex.tangfentang.ui.bean.member

import com.zaldedex.tangfentang.ui.bean.home.GoodsDetailBean

class MemberGoodsBean {
    var good_category_name:String = "" // 标题

    /**
     * Selects which description applies: 0 means the text field and 1 means the image field.
     */
    var good_category_describe_type = 0 //0 文字 1：图片

    var good_category_describe:String = ""

    var good_category_describe_image:String = ""

    var goodsCount:Int = 0

    var goodsData:List<GoodsDetailBean>? = null

}
