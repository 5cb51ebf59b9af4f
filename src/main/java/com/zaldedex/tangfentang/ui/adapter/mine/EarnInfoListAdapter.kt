/*
 * Binds one earnings summary row per item, putting its date label, order count and amount in
 * separate columns.
 */
package com.zaldedex.tangfentang.ui.adapter.mine

import android.content.Context

import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.my.EarnInfoListBean

class EarnInfoListAdapter(context: Context) :BaseRecyclerAdapter<EarnInfoListBean,BaseViewHolder>(context,R.layout.adapter_earn_info_list_item_view) {
    override fun convert(helper: BaseViewHolder, item: EarnInfoListBean) {
        helper.setText(R.id.tv_tab_date,item.countData)
        // ordersCount is converted with toString because an Int passed to setText would be read as
        // a string resource id.
        helper.setText(R.id.tv_tab_ordernum,item.ordersCount.toString())
        helper.setText(R.id.tv_tab_amount,item.amount)
    }

}
