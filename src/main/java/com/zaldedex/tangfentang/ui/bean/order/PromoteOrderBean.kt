/*
 * Holds one entry of the promoted-order list. Every field defaults to 0 or an empty string, so an
 * unset field is never null.
 */
package com.zaldedex.tangfentang.ui.bean.order

//已推广订单列表
class PromoteOrderBean {
    var goods_num = 0 //购买数量
    var is_newmember = 0 //1-下级 0-本店下单
    var order_status = 0 //状态
    var commission_money: String = "" //佣金
    var subsidy_money: String = "" //补贴
    var buyerAmount: String = ""
    var subsidyAmount: String = ""
    var refereeAmount: String = ""
    var pop_sn: String = ""
    var create_time: String = "" //时间
    var order_num: String = "" //订单编号
    var goods_name: String = "" //商品名称
    var thumbnail_goodimg: String = "" //商品图标
    var goods_price: String = "" //价格

    /**
     * Code 1 is paid, 2 is trade succeeded, 3 is settled and 4 is expired. Any other code,
     * including the default 0, returns an empty string.
     */
    fun getStatus(): String {
        when (order_status) {
            1 -> {
                return "已付款"
            }
            2 -> {
                return "交易成功"
            }
            3 -> {
                return "已结算"
            }
            4 -> {
                return "已失效"
            }
            else -> {
                return ""
            }
        }
    }
}
