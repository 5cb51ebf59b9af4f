/*
 * Shows report reasons as a single-choice list. Each row shows its reason text and a checked or
 * unchecked icon, depending on whether its layout position equals currentPos. A tap on a row, or a
 * call to setCurrent, moves currentPos and rebinds every row, so only one icon shows as checked.
 */
package com.zaldedex.tangfentang.ui.adapter.circle

import android.content.Context

import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.circle.ArticleReportBean

/**
 * @description: 文章举报
 */
class ArticleReportAdapter(context: Context?) : BaseRecyclerAdapter<ArticleReportBean, BaseViewHolder>(context, R.layout.adapter_article_report_view) {
    override fun convert(helper: BaseViewHolder, item: ArticleReportBean) {
        helper.setText(R.id.tvContent, item.reportType)
        if (currentPos == helper.layoutPosition){
            helper.setImageResource(R.id.ivCheck, R.drawable.ic_address_checked)
        } else {
            helper.setImageResource(R.id.ivCheck, R.drawable.ic_address_normal)
        }

        helper.itemView.setOnClickListener {
            currentPos = helper.layoutPosition
            notifyDataSetChanged()
        }

    }

    /**
     * Position of the chosen row. The starting value -1 matches no row, so nothing is checked
     * until a tap or a setCurrent call.
     */
    var currentPos = -1
    fun setCurrent(pos: Int) {
        currentPos = pos
        notifyDataSetChanged()
    }


}
