/*
 * Member profile: identity strings, two integer levels that default to zero, earnings entries and
 * an explanation URL.
 */
package com.zaldedex.tangfentang.ui.bean.member

class MemberUserBean {

    var user_nickname:String?= null
    var head_image:String?= null
    var invitation_code:String?= null
    var user_member_level=0
    var member_level=0
    var now_earnings:List<EarningsBean>? = null

    var explain_url = ""
}
