/*
 * Pairs a member profile with a VipTask of progress counters. Each count has a matching limit, and
 * all values default to zero.
 */
package com.zaldedex.tangfentang.ui.bean.member

class MyMemberVipRep {

    var task:VipTask? = null

    var vipInfo:MemberUserBean? = null


    class VipTask {

        /**
         * Each *_have count lines up with the *_limit field that has the same prefix below.
         */
        var direct_have = 0
        var manager_have = 0
        var super_vip_have = 0
        var order_have = 0
        var indirect_have= 0

        var to_upgrade = 0
        var direct_limit = 0
        var manager_limit = 0
        var super_vip_limit = 0
        var order_limit= 0
        var indirect_limit= 0
    }
}
