/*
 * Lays out member benefit tiles side by side, each showing a name and an earnings figure. When
 * type is 1 a tile uses the gray background and gray text, and otherwise the gold styling. Each
 * tile sets its own width from the list length. setMemberType only stores type and does not notify
 * the adapter, so a new value shows only on rows bound afterwards.
 */
package com.zaldedex.tangfentang.ui.adapter.member

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.member.EarningsBean

class MemberViewAdapter(context: Context?) :
    BaseRecyclerAdapter<EarningsBean, BaseViewHolder>(context, R.layout.adapter_member_equity_view) {
    override fun convert(helper: BaseViewHolder, item: EarningsBean) {
        helper.apply {
            setText(R.id.tv_equity_name, item.name)
            setText(R.id.tv_equity_parent, item.earnings)

            setImageResource(R.id.iv_equity_bg, if (type == 1) R.drawable.ic_member_id_gray_bg else R.drawable.ic_member_id_bg)
            setTextColor(R.id.tv_equity_name,ContextCompat.getColor(mContext, if (type == 1) R.color.color_ad else R.color.color_5A3701 ))
            setTextColor(R.id.tv_equity_parent,ContextCompat.getColor(mContext, if (type == 1) R.color.color_ad else R.color.color_5A3701))

            var layoutParams = helper.getView<ConstraintLayout>(R.id.cl_itemview).layoutParams

            // count is the number of tiles sharing the screen width, capped at 4. convert runs
            // only for existing rows, so data is never empty here and count is at least 1.
            var count = 0;
            if (data.size <= 4) {
                count = data.size
            } else {
                count = 4
            }
            //每项宽度按最多 4 项平分屏幕
            val itemWidth = (ScreenUtils.getScreenWidth()
                .toFloat() - mContext.resources.getDimension(R.dimen.dp_10)) /count
            // Example: with 6 items count is 4, so a 1080px screen and a dp_10 of 30px give (1080
            // - 30) / 4 = 262.5, truncated to 262px. With 2 items each tile gets 525px.
            layoutParams.width = itemWidth.toInt()
            helper.getView<ConstraintLayout>(R.id.cl_itemview).layoutParams = layoutParams
        }
    }

    /**
     * setMemberType ignores null and keeps the previous type.
     */
    var type = 0;
    public fun setMemberType(memberType: Int?) {
        memberType?.let {
            type = it
        }

    }
}
