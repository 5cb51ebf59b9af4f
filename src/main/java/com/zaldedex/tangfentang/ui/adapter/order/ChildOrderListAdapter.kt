/*
 * Fills each sub-order row with goods image, name, spec, price, quantity and state text, then
 * decides which action buttons the bottom bar shows. A type of 1, passed at construction, switches
 * the bottom bar off entirely; otherwise order_status and allow_return pick the visible buttons.
 * Clicks on the three buttons go to the adapter's child-click listener, so the host screen handles
 * them.
 */
package com.zaldedex.tangfentang.ui.adapter.order

import android.content.Context

import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.order.ChildOrderInfoBean

/*
 * *
 *  * 子订单列表
 *  
 */
class ChildOrderListAdapter(
    context: Context,
    var type: Int
) : BaseRecyclerAdapter<ChildOrderInfoBean, BaseViewHolder>(
    context, R.layout.adapter_order_child_item_view
) {

    override fun convert(helper: BaseViewHolder?, item: ChildOrderInfoBean?) {
        /**
         * 子订单商品
         */
        ImageLoaderUtil.getInstance()
            .load(mContext, helper?.getView(R.id.iv_goods_img), item?.goods_img)
        helper?.setText(R.id.tv_goods_name, item?.goods_name)
        helper?.setText(R.id.tv_goods_spec, item?.goods_specs_name)
        helper?.setText(R.id.tv_goods_price, "¥${item?.goods_price}")
        helper?.setText(R.id.tv_goods_num, "x ${item?.goods_num}")
        helper?.setText(R.id.tv_order_status, item?.getStateStr())
        helper?.addOnClickListener(R.id.tv_order_sales_detail)
        helper?.addOnClickListener(R.id.tv_order_more_buy)
        helper?.addOnClickListener(R.id.tv_order_sales_return)
        if (type == 1) {
            //隐藏退款、继续购买、查看售后
            helper?.setGone(R.id.cl_bottom_layout, false)
        } else {
            // All three buttons are hidden first because rows are recycled; without this, a row
            // could keep buttons shown for an earlier item. An unmatched or null order_status
            // therefore leaves the bar visible but empty.
            helper?.setGone(R.id.cl_bottom_layout, true)
            //隐藏退款、继续购买、查看售后
            helper?.setGone(R.id.tv_order_sales_detail, false)
            helper?.setGone(R.id.tv_order_more_buy, false)
            helper?.setGone(R.id.tv_order_sales_return, false)

            when (item?.order_status) {
                1 -> {
                    // Here allow_return decides both the return button and the whole bar, so with
                    // allow_return 0 the row shows no bar at all.
                    helper?.setGone(R.id.tv_order_sales_return, item?.allow_return == 1)
                    helper?.setGone(R.id.cl_bottom_layout, item?.allow_return == 1)
                }
                2 -> {
                    helper?.setGone(R.id.cl_bottom_layout, false)
                }

                // Example: status 3 with allow_return 0 shows the bar with only the
                // continue-buying button.
                3 -> {
                    //继续购买
                    helper?.setGone(R.id.tv_order_more_buy, true)
                    //申请售后
                    helper?.setGone(R.id.tv_order_sales_return, item?.allow_return == 1)
                }

                4, 5, 6, 7, 8 -> {
                    //查看售后
                    helper?.setGone(R.id.tv_order_sales_detail, true)
                }

                9 -> {
                    //继续购买
                    helper?.setGone(R.id.tv_order_more_buy, true)
                }
            }
        }
    }

}
