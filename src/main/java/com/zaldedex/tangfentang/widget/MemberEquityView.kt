/*
 * Frame layout that inflates a three-column grid of member benefit items, fills it through
 * setData, and opens the member screen when a logged-in user taps any item.
 */
package com.zaldedex.tangfentang.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldedex.commonlib.cache.SPCacheUtils
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.route.RouteUtil
import com.zaldedex.tangfentang.ui.adapter.member.MemberViewAdapter
import com.zaldedex.tangfentang.ui.bean.member.EarningsBean

class MemberEquityView(context: Context) :FrameLayout(context) {

    lateinit var recyclerView:RecyclerView
    private lateinit var  memberAdapter :MemberViewAdapter
    init {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.layout_member_equity_view,this)
        recyclerView =findViewById(com.zaldedex.commonlib.R.id.recyclerView)
        // Three items per row; for example, six items fill two rows.
        recyclerView.layoutManager= GridLayoutManager(context,3)
        memberAdapter= MemberViewAdapter(context)
        recyclerView.adapter=memberAdapter

        // Taps do nothing when not logged in, and the view's context must be an Activity for the
        // cast below to succeed.
        memberAdapter.setOnItemClickListener { adapter, v, position ->
            if(SPCacheUtils.isLogin()){
                RouteUtil.toMyMemberActivity(context as Activity, 1)
            }

        }

    }

    /**
     * A null list leaves the current items unchanged rather than clearing the grid.
     */
    fun setData(datas:MutableList<EarningsBean>?){
        if(datas!=null) {
            memberAdapter.setNewData(datas)
        }

    }
}
