/*
 * Pairs a refund order count with a list of refund order items.
 */
package com.zaldedex.tangfentang.ui.bean.order

data class RefundOrderListRep (var ordersCount:Int,
                               var ordersData:List<RefundOrderInfoBean>)
