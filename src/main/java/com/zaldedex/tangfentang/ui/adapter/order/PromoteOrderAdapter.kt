/*
 * Fills each promotion order row with goods and order details, colors the status text, and picks
 * which reward and subsidy lines appear from the orderType given at construction, reading
 * different amount fields for each type.
 */
package com.zaldedex.tangfentang.ui.adapter.order

import android.content.Context

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.order.PromoteOrderBean

/**
 * @Describe 推广订单
 */

class PromoteOrderAdapter(context: Context, private var orderType: Int) :
    BaseRecyclerAdapter<PromoteOrderBean, BaseViewHolder>(context, R.layout.adapter_promote_order_item_view) {


    override fun convert(helper: BaseViewHolder?, item: PromoteOrderBean?) {
        ImageLoaderUtil.getInstance()
            .load(mContext, helper?.getView(R.id.iv_goods_img), item?.thumbnail_goodimg)
        helper?.setText(R.id.tv_order_number, "订单编号：${item?.order_num}")
        helper?.setText(R.id.tv_order_time, "下单时间：${item?.create_time}")
        helper?.setText(R.id.tv_goods_name, item?.goods_name)
        helper?.setText(R.id.tv_goods_price, "¥${item?.goods_price}元")
        helper?.setText(R.id.tv_goods_num, "x${item?.goods_num}")
        helper?.setText(R.id.tv_order_status, item?.getStatus())
        // Only order_status 4 gets the gray color; any other value, or a null item, uses the theme
        // color.
        helper?.setTextColor(
            R.id.tv_order_status, ContextCompat.getColor(
                mContext, if (item?.order_status == 4) {
                    R.color.color_999
                } else {
                    R.color.common_theme
                }
            )
        )

        when (orderType) {
            // cl_subsidy is hidden here and shown in the other branches, and it is set on every
            // bind so recycled rows stay correct; is_newmember 1 picks the referral label and
            // anything else picks the promotion label, both reading refereeAmount.
            1 -> {
                //预估拉新奖励-推广奖励
                helper?.setGone(R.id.cl_subsidy, false)
                helper?.setText(
                    R.id.tv_award,
                    "${if (item?.is_newmember == 1) "预估拉新奖励" else "预估推广奖励"}¥${item?.refereeAmount}"
                )
            }

            // Self-purchase reward and subsidy come from buyerAmount and subsidyAmount, while the
            // fallback branch reads commission_money and subsidy_money instead.
            2 -> {
                //预估自购奖励-预估平台补贴
                helper?.setGone(R.id.cl_subsidy, true)
                helper?.setText(R.id.tv_award, "预估自购奖励¥${item?.buyerAmount}")
                helper?.setText(R.id.tv_subsidy, "预估平台补贴¥${item?.subsidyAmount}")

            }

            else -> {
                //预估提成-预估平台补贴
                helper?.setGone(R.id.cl_subsidy, true)
                helper?.setText(R.id.tv_award, "预估提成¥${item?.commission_money}")
                helper?.setText(R.id.tv_subsidy, "预估平台补贴¥${item?.subsidy_money}")
            }
        }

    }

}
