/*
 * Describes one coupon: name, amounts kept as strings, expiry text, Int status flags and an
 * isChecked selection flag, with no defaults or parceling.
 */
package com.zaldedex.tangfentang.ui.bean.shops

data class CouponBean(
    var type: Int,
    var user_coupon_id: String,
    var coupon_code: String,
    var coupon_name:String,
    var denomination:String,
    var threshold_money:String,
    var expired_remark:String,
    var is_best:Int,
    var is_use:Int,
    var goods_type_remark:String,
    var status:Int,
    var ico_type:Int,
    var coupon_goods_specs_ids:String,
    var isChecked:Boolean
)
