/*
 * Shows a paged team list: the pull-to-refresh listener resets page to 1 and asks the presenter
 * for that page, while the adapter's load-more listener asks for whatever page currently holds.
 * Results come back through teamList, which replaces the rows on page 1 and appends them
 * otherwise. It advances page only after a non-empty response while more rows remain. Errors
 * tagged with the presenter's list code stop both loading indicators, and a network error view
 * appears only when the first page failed.
 */
package com.zaldedex.tangfentang.ui.activity.mine

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.zaldedex.commonlib.R
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout
import com.zaldedex.tangfentang.ui.adapter.mine.MyTeamAdapter
import com.zaldedex.tangfentang.ui.bean.my.FansListRep
import com.zaldedex.tangfentang.ui.p.MyTeamListPresenter
import com.zaldedex.tangfentang.ui.v.MyTeamListView

/**
 * Desc 我的团队
 *
 */
class MyTeamListActivity : BaseMvpActivity<MyTeamListView, MyTeamListPresenter>(), MyTeamListView {
    /**
     * Holds the next page to request; it moves forward only after a non-empty response, so a
     * failed load-more asks for the same page again.
     */
    private var page = 1

    @BindView(R.id.refreshLayout)
    lateinit var pullRefreshLayout: BasePullRefreshLayout

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    private lateinit var myTeamAdapter: MyTeamAdapter

    override fun createPresenter(): MyTeamListPresenter = MyTeamListPresenter()

    override fun initView() {
        tvTitle.text = "我的团队"
        recyclerView.layoutManager = LinearLayoutManager(this)
        myTeamAdapter = MyTeamAdapter(this)
        recyclerView.adapter = myTeamAdapter
    }

    override fun initData() {
        pullRefreshLayout.autoRefresh()
    }

    override fun setListener() {
        pullRefreshLayout.setOnRefreshListener {
            page = 1
            presenter.getTeamList(page)
        }
        myTeamAdapter.setOnLoadMoreListener({
            presenter.getTeamList(page)
        }, recyclerView)
    }

    override fun getLayoutId(): Int {
        return com.zaldedex.tangfentang.R.layout.activity_my_team_view
    }


    override fun teamList(orderListRep: FansListRep?) {
        pullRefreshLayout.finishRefresh()
        // A null, missing or empty list ends load-more; on page 1 it also shows the empty view,
        // while on later pages the rows already shown stay.
        if (orderListRep == null || orderListRep.fansData == null || orderListRep.fansData!!.size == 0) {
            myTeamAdapter.loadMoreEnd()
            if (page == 1) {
                showEmptyView(recyclerView, true)
            }
            return
        }

        removeErrorView(recyclerView)
        if (page == 1) {
            myTeamAdapter.setNewData(orderListRep.fansData)
        } else {
            orderListRep.fansData?.let {
                myTeamAdapter.addData(it)
            }
        }
        // Paging goes on while the adapter holds fewer rows than fansNum, the direct fans listed.
        // For example, 20 loaded of 45 moves page to 2.
        if (myTeamAdapter.data.size < orderListRep.fansNum) {
            page++
            myTeamAdapter.loadMoreComplete()
        } else {
            myTeamAdapter.loadMoreEnd()
        }
    }

    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
        // Errors from other requests get only the base class handling.
        if (tag == MyTeamListPresenter.HOME_LIST_CODE) {
            pullRefreshLayout.finishRefresh()
            myTeamAdapter.loadMoreFail()
            // A failed later page keeps the loaded rows and leaves load-more in its failed state,
            // so only a first-page failure replaces the list with the error view.
            if (page == 1) {
                showNetErrorView(recyclerView)
            }
        }
    }

    /**
     * Retrying from the error view reloads from the start through the refresh layout.
     */
    override fun onNetErrorRefresh() {
        pullRefreshLayout.autoRefresh()
    }

    @OnClick(R.id.back)
    fun back() {
        finish()
    }
}
