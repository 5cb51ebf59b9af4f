/*
 * Fills each refund order row from a RefundOrderInfoBean: goods details, order number, order time,
 * refund state text, paid amount and coupon amount.
 */
package com.zaldedex.tangfentang.ui.adapter.order

import android.content.Context

import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.order.RefundOrderInfoBean

/**
 * @Describe 退款订单列表
 */

class RefundOrderListAdapter(context: Context) :
    BaseRecyclerAdapter<RefundOrderInfoBean, BaseViewHolder>(
        context, R.layout.adapter_refund_order_list_item_view
    ) {

    override fun convert(helper: BaseViewHolder?, item: RefundOrderInfoBean?) {
        /**
         * 子订单商品
         */
        ImageLoaderUtil.getInstance().load(
            mContext,
            helper?.getView(R.id.iv_goods_img),
            item?.goods_img
        )
        helper?.setText(R.id.tv_goods_name, item?.goods_name)
        helper?.setText(R.id.tv_goods_spec, item?.goods_specs_name)
        helper?.setText(R.id.tv_goods_price, "¥${item?.goods_price}")
        helper?.setText(R.id.tv_goods_num, "x ${item?.goods_num}")
        // The non-null assertion throws if helper is null, after the safe calls above have done
        // nothing; from here Kotlin smart-casts helper, so later calls need no safe operator. A
        // null item still binds, and the string templates show "null".
        helper!!.apply {
            setText(R.id.tv_order_number, "订单编号：${item?.order_num}")
            setText(R.id.tv_order_time, "下单时间：${item?.create_time}")
        }
        helper.setText(R.id.tv_order_status, item?.refundStateStr)
        helper.setText(R.id.tv_total_amount, "实际付款 ¥${item?.amount}")
        helper.setText(R.id.tv_total_coupon, "优惠 ¥${item?.coupon_price}")
    }

}
