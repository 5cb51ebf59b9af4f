/*
 * Lists map POI results for picking a location, with a tick on the row whose layout position
 * equals currentPos. setCurrent rebinds only the previous and new rows, not the whole list.
 */
package com.zaldedex.tangfentang.ui.adapter.circle

import android.content.Context

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.tangfentang.R

class SelectLocAdapter(context: Context?) : BaseRecyclerAdapter<PoiItem,BaseViewHolder>(context, R.layout.adapter_select_loc_item_view) {
    override fun convert(helper: BaseViewHolder, item: PoiItem) {

        // The first two rows show only the title and hide the address line. From the third row on,
        // the snippet is shown as the address detail.
        if (helper.adapterPosition == 0){
            helper.setGone(R.id.tv_addr_detail, false)
            helper.setText(R.id.tv_addr_name, item.title)
        }else if (helper.adapterPosition == 1){
            helper.setGone(R.id.tv_addr_detail, false)
            helper.setText(R.id.tv_addr_name, item.title)
        }else{
            helper.setGone(R.id.tv_addr_detail, true)
            helper.setText(R.id.tv_addr_name, item.title)
            helper.setText(R.id.tv_addr_detail, item.snippet)
        }
        // setGone's flag means visible, so the tick shows only on the selected row.
        helper.setGone(R.id.iv_selected, currentPos == helper.layoutPosition)
    }

    var currentPos= -1
    fun setCurrent(pos: Int) {
        // Rebinding the old row clears its tick, because currentPos no longer matches it when it
        // rebinds.
        notifyItemChanged(currentPos)
        currentPos = pos
        notifyItemChanged(pos)
    }
}
