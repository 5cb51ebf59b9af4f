/*
 * Shows a paged message list loaded through the presenter's myMessageList call, using the type
 * passed to newInstanse. A pull-to-refresh resets page to 1. The adapter's load-more listener asks
 * for the current page. Replies come back to getDynamicList, which replaces or appends items and
 * moves page forward only while fewer than total_message items are loaded. List errors stop both
 * spinners, and retrying from the error view starts a new refresh. Tapping an item opens a screen
 * chosen by its link_type.
 */
package com.zaldedex.tangfentang.ui.fragment.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaldedex.commonlib.base.BaseMvpFragment
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.route.RouteUtil
import com.zaldedex.tangfentang.ui.adapter.mine.MessageListAdapter
import com.zaldedex.tangfentang.ui.bean.my.MineDynamicBean
import com.zaldedex.tangfentang.ui.bean.my.MineDynamicRep
import com.zaldedex.tangfentang.ui.p.DynamicP
import com.zaldedex.tangfentang.ui.v.DynamicV
import kotlinx.android.synthetic.main.fragment_dynamic_view.*

class MessageFragment : BaseMvpFragment<DynamicV, DynamicP>(), DynamicV {
    private lateinit var adapter: MessageListAdapter
    // Holds the next page to request. It is reset to 1 on refresh and grows only after a page that
    // leaves items still unloaded.
    private var page = 1
    // initView overwrites this from the "type" argument, or with 0 if the arguments lack that key.
    private var type = 2
    companion object {
        @JvmStatic
        fun newInstanse(type: Int): MessageFragment {
            // The type goes into the arguments Bundle so the fragment can read it back in
            // initView.
            val args = Bundle()
            args.putInt("type", type)
            val fragment = MessageFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun createPresenter(): DynamicP {
        return DynamicP()
    }

    override fun initLayoutView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_dynamic_view, null)
    }

    override fun initView() {
        type = arguments?.getInt("type", 0)!!
        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { MessageListAdapter(it) }!!
        recyclerView.adapter = adapter
    }

    override fun initData() {
        // The first load starts as a refresh, so it takes the same path as pull-to-refresh.
        refreshLayout.autoRefresh()
    }

    override fun setListener() {
        super.setListener()
        refreshLayout.setOnRefreshListener {
            page = 1
            // Setting page to 1 first makes getDynamicList replace the list instead of appending
            // to it.
            presenter.myMessageList(page,type)
        }

        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Requests the page number that getDynamicList already advanced after the previous
                // reply.
                presenter.myMessageList(page,type)
            }
        }, recyclerView)
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean=adapter.data[position] as MineDynamicBean
            toJump(bean)
        }
    }

    override fun getDynamicList(rep: MineDynamicRep?) {
        refreshLayout.finishRefresh()
        // A null or empty list stops further paging. On the first page it also shows the empty
        // view in place of the list.
        if (rep?.message_list == null || rep.message_list?.size == 0) {
            adapter.loadMoreEnd()
            if (page == 1) {
                showEmptyView(recyclerView, true)
            }
            return
        }
        removeErrorView(recyclerView)
        if (page == 1)
            adapter.setNewData(rep.message_list)
        else
            adapter.addData(rep.message_list!!)

        // For example, with total_message 25 and 10 items per page, page 1 leaves size 10 < 25, so
        // page becomes 2. After page 3 the size is 25, so loading ends.
        if (adapter.data.size < rep.total_message) {
            page++
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
        // page is left unchanged here, so loadMoreFail lets the user retry the same page.
        if (tag == DynamicP.HOME_LIST_CODE) {
            refreshLayout.finishRefresh()
            adapter.loadMoreFail()
            if (page == 1) {
                showNetErrorView(recyclerView)
            }
        }
    }
    override fun onNetErrorRefresh() {
        refreshLayout.autoRefresh()
    }


    private fun toJump(bean: MineDynamicBean) {
        // Link types 1 and 2 open the same activity with a different last argument. Any other
        // value does nothing.
        when(bean.link_type){
            1 ->
                RouteUtil.toTangShowActivity(activity,bean.article_id,0)
            2 ->
                RouteUtil.toTangShowActivity(activity,bean.article_id,1)
            3 ->//3商品
                RouteUtil.toGoodsDetailActivity(activity,bean.thing_id,8)
        }
    }
}
