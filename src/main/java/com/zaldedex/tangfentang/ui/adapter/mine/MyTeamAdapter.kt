/*
 * Lists team members with their nickname, phone, registration date and time in separate fields, a
 * formatted balance and a VIP level icon.
 */
package com.zaldedex.tangfentang.ui.adapter.mine

import android.content.Context

import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.my.FansInfoBean

class MyTeamAdapter(context: Context) : BaseRecyclerAdapter<FansInfoBean, BaseViewHolder>(context,
    R.layout.adapter_my_team_item_view) {
    override fun convert(helper: BaseViewHolder, item: FansInfoBean) {
        helper.setText(R.id.tv_user_name, item.user_nickname)
        helper.setText(R.id.tv_user_phone, item.mobile)
        // register_time is split on spaces: the first part goes to the date field and the second
        // to the time field. For example, "D T" puts "D" in tv_date and "T" in tv_date_time. A
        // null register_time leaves both fields null.
        var dataList = item.register_time?.split(" ")
        helper.setText(R.id.tv_date, dataList?.get(0))
        helper.setText(R.id.tv_date_time, dataList?.get(1))

        // balance is inserted into the app's price format string.
        helper.setText(R.id.tv_money, String.format(mContext.resources.getString(R.string.price), item.balance))
        var drawable = 0
        // Levels 1 to 6 each pick their own icon. Any other level leaves drawable at 0.
        when (item.user_member_level) {
            1 -> drawable = R.drawable.ic_vip_1
            2 -> drawable = R.drawable.ic_vip_2
            3 -> drawable = R.drawable.ic_vip_3
            4 -> drawable = R.drawable.ic_vip_4
            5 -> drawable = R.drawable.ic_vip_5
            6 -> drawable = R.drawable.ic_vip_6
        }
        helper.setImageResource(R.id.iv_user_level, drawable)
    }
}
