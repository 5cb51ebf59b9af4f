/*
 * Holds contact details, meaning WeChat ID, nickname and avatar, for the user and for their
 * teacher.
 */
package com.zaldedex.tangfentang.ui.bean.member

class PromoteHelpRep {


    var my_info:HelpInfo? = null
    var teacher_info:HelpInfo? = null



    class HelpInfo {

        var wechat:String = ""
        var user_nickname:String = ""
        var head_image:String = ""
    }
}
