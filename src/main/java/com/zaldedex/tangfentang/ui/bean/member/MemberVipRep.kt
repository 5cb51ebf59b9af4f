/*
 * Groups the member page response: the user profile, one goods category and one banner, each
 * nullable.
 */
package com.zaldedex.tangfentang.ui.bean.member

import com.zaldedex.tangfentang.ui.bean.home.BannerBean

class MemberVipRep {

    var userInfo:MemberUserBean? = null

    var goodsInfo:MemberGoodsBean? = null

    var adInfo:BannerBean? = null

}
