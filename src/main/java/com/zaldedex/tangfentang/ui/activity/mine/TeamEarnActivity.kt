/*
 * Shows the team earnings as a paged list with pull-to-refresh and load-more. A refresh resets
 * `page` to 1 and asks the presenter for that page, and a load-more request asks for the current
 * `page`. The presenter answers through `pullNewList` on success or `onError` on failure. Both
 * callbacks read `page` to decide whether to replace or append rows and whether to show the empty
 * or error view.
 */
package com.zaldedex.tangfentang.ui.activity.mine

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zaldedex.commonlib.R
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout
import com.zaldedex.tangfentang.ui.adapter.mine.TeamEarnAdapter
import com.zaldedex.tangfentang.ui.bean.my.EarnInfoRep
import com.zaldedex.tangfentang.ui.p.PullNewAwardPresenter
import com.zaldedex.tangfentang.ui.v.PullNewAwardView

class TeamEarnActivity : BaseMvpActivity<PullNewAwardView, PullNewAwardPresenter>(), PullNewAwardView {
    lateinit var teamEranAdapter: TeamEarnAdapter
    /**
     * Sent unchanged with every list request.
     */
    var type = 3
    @BindView(R.id.refreshLayout)
    lateinit var pullRefreshLayout: BasePullRefreshLayout
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    /**
     * The next page to request; it only advances after a non-empty response that still leaves rows
     * unfetched.
     */
    var page: Int = 1
    override fun createPresenter(): PullNewAwardPresenter {
        return PullNewAwardPresenter()
    }

    override fun getLayoutId(): Int {
        return com.zaldedex.tangfentang.R.layout.activity_public_list_view
    }

    override fun initView() {
        tvTitle.text = "团队收益"
        recyclerView.layoutManager = LinearLayoutManager(this)
        teamEranAdapter = TeamEarnAdapter(this)
        recyclerView.adapter = teamEranAdapter

    }

    override fun initData() {
        // Starts the refresh animation, and the refresh listener registered in setListener makes
        // the page-1 request.
        pullRefreshLayout.autoRefresh()
    }

    override fun setListener() {
        pullRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset first so the response replaces the list instead of being appended.
                page = 1
                presenter.getPullNewList(page, type)
            }
        })

        val requestLoadMoreListener = object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Uses the page already advanced by the previous successful response.
                presenter.getPullNewList(page, type)
            }
        }
        teamEranAdapter.setOnLoadMoreListener(requestLoadMoreListener, recyclerView)
    }

    override fun pullNewList(earnInfoRep: EarnInfoRep?) {
        pullRefreshLayout.finishRefresh()
        // A null or empty result stops load-more; only an empty first page shows the empty view,
        // so earlier rows stay visible.
        if (earnInfoRep?.data == null || earnInfoRep.data.size == 0) {
            teamEranAdapter.loadMoreEnd()
            if (page == 1) {
                showEmptyView(recyclerView, true)
            }
            return
        }

        removeErrorView(recyclerView)
        if (page == 1) {
            teamEranAdapter.setNewData(earnInfoRep.data)
        } else {
            teamEranAdapter.addData(earnInfoRep.data)
        }
        // Assumes ten rows per page; with count 25, pages 1 and 2 advance (10 < 25, 20 < 25) and
        // page 3 ends loading (30 ≥ 25).
        if (page * 10 < earnInfoRep.count) {
            page++
            teamEranAdapter.loadMoreComplete()
        } else {
            teamEranAdapter.loadMoreEnd()
        }

    }

    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
        // Only failures of the list request are handled here; page is left unchanged, so a retried
        // load-more asks for the same page.
        if (tag == PullNewAwardPresenter.HOME_LIST_CODE) {
            pullRefreshLayout.finishRefresh()
            teamEranAdapter.loadMoreFail()
            if (page == 1) {
                showNetErrorView(recyclerView)
            }
        }
    }

    @OnClick(R.id.title_left)
    fun back() {
        finish()
    }
}
