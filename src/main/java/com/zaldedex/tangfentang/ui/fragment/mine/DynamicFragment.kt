/*
 * Lists the user's own activity feed in pages, with pull-to-refresh and load-more, and lets each
 * row open a profile or article or follow or unfollow its initiator. DynamicP loads the list and
 * answers through getDynamicList or onError. A second presenter, FollowUserP, is attached in
 * createPresenter and detached in onDestroy, and it answers through the follow callbacks. page is
 * the next page to request: refresh resets it to 1, and it grows only after a response that leaves
 * more items to load.
 */
package com.zaldedex.tangfentang.ui.fragment.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.zaldedex.commonlib.base.BaseMvpFragment
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.route.RouteUtil
import com.zaldedex.tangfentang.ui.adapter.mine.DynamicAdapter
import com.zaldedex.tangfentang.ui.bean.my.MineDynamicBean
import com.zaldedex.tangfentang.ui.bean.my.MineDynamicRep
import com.zaldedex.tangfentang.ui.p.DynamicP
import com.zaldedex.tangfentang.ui.p.FollowUserP
import com.zaldedex.tangfentang.ui.v.DynamicV
import com.zaldedex.tangfentang.ui.v.FollowUserV

import kotlin.jvm.JvmStatic

/**
 * 我的动态
 */

class DynamicFragment : BaseMvpFragment<DynamicV, DynamicP>(), DynamicV, FollowUserV {

    companion object {
        @JvmStatic
        fun newInstanse(type: Int): DynamicFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment = DynamicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initLayoutView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_dynamic_view, null)
    }

    private var page = 1
    private var type: Int = 0
    private lateinit var adapter: DynamicAdapter
    private var followUserP: FollowUserP? = null

    override fun createPresenter(): DynamicP {
        followUserP = FollowUserP()
        followUserP?.attchView(this)
        return DynamicP()
    }

    override fun initView() {
        // Expects the arguments set by newInstanse; a missing type key reads as 0.
        type = arguments?.getInt("type", 0)!!
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        adapter = DynamicAdapter(activity!!)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }


    override fun initData() {
        // Requests go out from the refresh and load-more listeners in setListener, not from here.
        view!!.findViewById<BasePullRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun setListener() {
        super.setListener()
        view!!.findViewById<BasePullRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            page = 1
            presenter.myMessageList(page, type)
        }
        adapter.setOnLoadMoreListener(
            {
                // Uses the current page, which getDynamicList has already moved past the last
                // loaded one.
                presenter.myMessageList(page, type)
            },
            view!!.findViewById<RecyclerView>(R.id.recyclerView)
        )
        adapter.setOnItemClickListener { adapter, _, i ->
            val bean = adapter.data[i] as MineDynamicBean
            // Rows of type "1" open the initiator's profile; every other type goes through toJump.
            if (bean.type == "1") {
                RouteUtil.toOtherUserInfoActivity(activity, bean.initiator_user_id)
            } else
                toJump(bean)
        }
        //是否关注
        adapter.setOnItemChildClickListener { adapter, view, i ->
            currentPos = i
            val bean = adapter.data[i] as MineDynamicBean
            when (view.id) {
                R.id.iv_header -> {
                    RouteUtil.toOtherUserInfoActivity(activity, bean.initiator_user_id)
                }
                R.id.concern_status -> {
                    // Only "0" counts as not followed; any other value, including the "2" set by
                    // followUserSuccess, sends an unfollow.
                    if (bean.is_attention == "0") {
                        followUserP?.followUser(bean.initiator_user_id)
                    } else {
                        followUserP?.cancelFollowUser(bean.initiator_user_id)
                    }
                }
            }
        }
    }


    override fun getDynamicList(rep: MineDynamicRep?) {
        view!!.findViewById<BasePullRefreshLayout>(R.id.refreshLayout).finishRefresh()
        // A null or empty list ends load-more, and on page 1 it also shows the empty view.
        if (rep?.message_list == null || rep.message_list?.size == 0) {
            adapter.loadMoreEnd()
            if (page == 1) {
                showEmptyView(view!!.findViewById<RecyclerView>(R.id.recyclerView), true)
            }
            return
        }
        removeErrorView(view!!.findViewById<RecyclerView>(R.id.recyclerView))
        if (page == 1) {
            adapter.setNewData(rep.message_list)
        } else {
            adapter.addData(rep.message_list!!)
        }
        // With total_message 25 and pages of 10: after page 1 the adapter holds 10, so page
        // becomes 2; after page 2 it holds 20 and page becomes 3; page 3 adds 5, 25 is not below
        // 25, and load-more ends.
        if (adapter.data.size < rep.total_message) {
            page++
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    private var currentPos = 0
    /**
     * Updates the row at currentPos, which is the row tapped last, so the row must still be at
     * that index when the response arrives.
     */
    override fun followUserSuccess(baseBean: BaseBean<*>?) {
        ToastUtils.showShort(baseBean?.msg)
        (adapter.data[currentPos] as MineDynamicBean).is_attention = "2"
        adapter.notifyItemChanged(currentPos)
    }

    override fun cancelFollowUserSuccess(baseBean: BaseBean<*>?) {
        ToastUtils.showShort(baseBean?.msg)
        (adapter.data[currentPos] as MineDynamicBean).is_attention = "0"
        adapter.notifyItemChanged(currentPos)
    }


    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
        // Only list failures are handled here. A failed first page shows the network error view,
        // while a failed later page leaves page unchanged, so the next load-more asks for the same
        // page.
        if (tag == DynamicP.HOME_LIST_CODE) {
            view!!.findViewById<BasePullRefreshLayout>(R.id.refreshLayout).finishRefresh()
            adapter.loadMoreFail()
            if (page == 1) {
                showNetErrorView(view!!.findViewById<RecyclerView>(R.id.recyclerView))
            }
        }
    }

    override fun onNetErrorRefresh() {
        // Retrying from the error view starts a refresh, as initData does.
        view!!.findViewById<BasePullRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    private fun toJump(bean: MineDynamicBean) {
        // Type "6" and article types other than "1" and "2" do nothing; those two open
        // TangShowActivity with 0 and 1.
        when (bean.type) {
            "6" -> {
            }
            else -> {
                when (bean.article_type) {
                    "1" -> {
                        RouteUtil.toTangShowActivity(activity, bean.article_id, 0)
                    }
                    "2" -> {
                        RouteUtil.toTangShowActivity(activity, bean.article_id, 1)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the attach in createPresenter.
        followUserP?.detachView()
        super.onDestroy()
    }
}
