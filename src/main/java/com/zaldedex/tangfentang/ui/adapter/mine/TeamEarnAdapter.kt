/*
 * Fills each row of the team earnings list from an EarnInfoBean, deriving the status label, order
 * type label, signed amount and amount color from the numeric status.
 */
package com.zaldedex.tangfentang.ui.adapter.mine

import android.content.Context

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.my.EarnInfoBean

/**
 * @Describe 团队收益
 */

class TeamEarnAdapter(context: Context) :
    BaseRecyclerAdapter<EarnInfoBean, BaseViewHolder>(context, R.layout.adapter_team_eran_view) {


    override fun convert(helper: BaseViewHolder, item: EarnInfoBean) {
        helper.setText(R.id.tv_order_time, "下单时间：${item.create_time}")
        // Status 1 and status 2 each have their own label; every other status, including 3, falls
        // through to the last label.
        helper.setText(
            R.id.tv_order_status,
            if (item.status == 1) {
                "预估收益"
            } else {
                if (item.status == 2) {
                    "已发放"
                } else {
                    "预计扣减"
                }
            }
        )
        // Status 3 alone switches the refund wording, the minus sign and the black color below;
        // for example status 3 with money 12.5 shows "-¥12.5", while status 2 shows "+¥12.5" in
        // colorPrimary.
        helper.setText(
            R.id.tv_team_type,
            if (item.status == 3) "团队退单" else "团队下单"
        )
        helper.setText(
            R.id.tv_money,
            if (item.status == 3) "-¥${item.money}" else "+¥${item.money}"
        )
        helper.setTextColor(
            R.id.tv_money,
            if (item.status == 3) ContextCompat.getColor(
                    mContext,
                    R.color.common_black
                ) else ContextCompat.getColor(mContext, R.color.colorPrimary)
        )
    }

}
