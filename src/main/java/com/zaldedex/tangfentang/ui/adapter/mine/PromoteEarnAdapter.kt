/*
 * Shows promotion earnings records: buyer avatar and nickname, goods name, and an amount, status
 * label, time and order total that all depend on status. Status 3 marks a refunded order and shows
 * a minus sign in black, the refund wording and recovery_time. Every other status shows a plus
 * sign in the primary color, the order wording and create_time.
 */
package com.zaldedex.tangfentang.ui.adapter.mine

import android.content.Context
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.my.EarnInfoBean

class PromoteEarnAdapter(context: Context) :
    BaseRecyclerAdapter<EarnInfoBean, BaseViewHolder>(context, R.layout.adapter_promote_eran_view) {
    override fun convert(helper: BaseViewHolder, item: EarnInfoBean) {
        val header = helper.getView<ImageView>(R.id.iv_header)
        ImageLoaderUtil.getInstance().loadCircle(mContext, header, item.head_image)
        helper.setText(R.id.user_name, item.nickname)
        helper.setText(R.id.tv_goods_name, item.goods_name)
        // Status 1 is labeled as estimated earnings and 2 as paid out. Any other value, not only
        // 3, gets the expected-deduction label.
        helper.setText(
            R.id.tv_promote_type, if (item.status == 1) "预估收益"
            else if (item.status == 2) "已发放" else "预计扣减")

        val sign = if (item.status == 3) "-¥" else "+¥"
        // Example: status 3 with money "8.5" shows "-¥8.5元", while status 1 with the same money
        // shows "+¥8.5元".
        helper.setText(R.id.tv_money, "${sign}${item.money}元")
        helper.setTextColor(
            R.id.tv_money,
            ContextCompat.getColor(mContext, if (item.status == 3) R.color.common_black else R.color.colorPrimary)
        )
        helper.setText(R.id.tv_status, if (item.status == 3) "退单了" else "下单了")
        helper.setText(R.id.tv_order_time_txt, if (item.status == 3) "退单时间：" else "下单时间：")
        helper.setText(R.id.tv_order_time, if (item.status == 3) item.recovery_time else item.create_time)
        // amount goes into the app's price format string as the order total.
        helper.setText(
            R.id.tv_order_money,
            String.format(mContext.resources.getString(R.string.price), item.amount)
        )
    }
}
