/*
 * Shows a paged list of reward records that the presenter fetches with page and type. Pulling to
 * refresh resets page to 1, and loading more requests the current page. pullNewList either
 * replaces or appends the rows, then moves page forward while more records remain. onError reacts
 * only to failures of the list request. From the empty view's button, the screen returns RESULT_OK
 * with isToHome=true to its caller and closes.
 */
package com.zaldedex.tangfentang.ui.activity.mine

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.OnClick
import com.zaldedex.commonlib.R
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout
import com.zaldedex.tangfentang.ui.adapter.mine.PullNewAwardAdapter
import com.zaldedex.tangfentang.ui.bean.my.EarnInfoRep
import com.zaldedex.tangfentang.ui.p.PullNewAwardPresenter
import com.zaldedex.tangfentang.ui.v.PullNewAwardView
import androidx.recyclerview.widget.RecyclerView

class PullNewAwardActivity : BaseMvpActivity<PullNewAwardView, PullNewAwardPresenter>(), PullNewAwardView {

    @BindView(R.id.refreshLayout)
    lateinit var pullRefreshLayout: BasePullRefreshLayout

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    private lateinit var pullNewAwardAdapter: PullNewAwardAdapter

    /**
     * This is the next page to request. pullNewList advances it only after a page arrives and more
     * records are left.
     */
    private var page: Int = 1
    /**
     * This fixed value is sent with every list request.
     */
    private var type: Int = 4


    override fun getLayoutId(): Int = com.zaldedex.tangfentang.R.layout.activity_my_pullnew_award_view

    override fun createPresenter(): PullNewAwardPresenter {
        return PullNewAwardPresenter()
    }

    override fun initView() {
        tvTitle.text = "拉新奖励"
        emptyView.setEmptyTxt("暂无拉新记录")
        emptyView.setEmptyRefresh("马上去赚钱") {
            var intent: Intent = Intent()
            intent.putExtra("isToHome", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        pullNewAwardAdapter = PullNewAwardAdapter(this)
        recyclerView.adapter = pullNewAwardAdapter
    }

    override fun initData() {
        // The first load goes through autoRefresh, so it takes the same path as a manual
        // pull-to-refresh.
        pullRefreshLayout.autoRefresh()
    }

    override fun setListener() {
        pullRefreshLayout.setOnRefreshListener {
            page = 1
            getPresenter().getPullNewList(page, type)
        }

        pullNewAwardAdapter.setOnLoadMoreListener({
            // page has already been advanced by the last successful response, so this fetches the
            // following page.
            getPresenter().getPullNewList(page, type)
        }, recyclerView)
    }

    override fun pullNewList(earnInfoRep: EarnInfoRep?) {
        pullRefreshLayout.finishRefresh()
        // A null or empty response stops paging. The empty view appears only on page 1, so rows
        // that are already loaded stay visible.
        if (earnInfoRep == null || earnInfoRep.data == null || earnInfoRep.data.size == 0) {
            pullNewAwardAdapter.loadMoreEnd()
            if (page == 1) {
                showEmptyView(recyclerView, true)
            }
            return
        }

        removeErrorView(recyclerView)
        if (page == 1) {
            pullNewAwardAdapter.setNewData(earnInfoRep.data)
        } else {
            pullNewAwardAdapter.addData(earnInfoRep.data)
        }
        // This assumes 10 records per page. For example, with count 25: page 1 gives 10<25, so
        // page becomes 2; page 2 gives 20<25, so page becomes 3; page 3 gives 30<25, which is
        // false, so paging ends.
        if (page * 10 < earnInfoRep.count) {
            page++
            pullNewAwardAdapter.loadMoreComplete()
        } else {
            pullNewAwardAdapter.loadMoreEnd()
        }

    }

    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
        // Errors from other request tags are left to the base class.
        if (tag == PullNewAwardPresenter.HOME_LIST_CODE) {
            pullRefreshLayout.finishRefresh()
            pullNewAwardAdapter.loadMoreFail()
            // On later pages, the loaded rows stay and the adapter shows its load-more failure
            // state instead.
            if (page == 1) {
                showNetErrorView(recyclerView)
            }
        }
    }

    override fun onNetErrorRefresh() {
        // Retrying from the network error view starts again from page 1 through the refresh path.
        pullRefreshLayout.autoRefresh()
    }

    @OnClick(R.id.include_back)
    fun back() {
        finish()
    }
}
