/*
 * Shows a paged list of estimated earnings for the city id passed in the launching intent, with
 * three totals taken from the first page's response. It uses the same paging loop: a refresh
 * resets page to 1, load-more requests the current page, getDatas replaces or appends rows and
 * advances page until the adapter holds rep.count items, and onError shows the error view only for
 * page 1.
 */
package com.zaldedex.tangfentang.ui.fragment.mine

import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.adapter.mine.EarnInfoListAdapter
import com.zaldedex.tangfentang.ui.bean.my.EstimatEarnRep
import com.zaldedex.tangfentang.ui.p.EstimatEarnP
import com.zaldedex.tangfentang.ui.v.EstimatEarnV
import kotlinx.android.synthetic.main.activity_estimat_earn_view.*

class EstimatEarnActivity : BaseMvpActivity<EstimatEarnV, EstimatEarnP>(), EstimatEarnV {

    private lateinit var adapter: EarnInfoListAdapter
    private var page = 1

    // The value is sent unchanged with every list request.
    private var cityId = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_estimat_earn_view
    }


    override fun createPresenter(): EstimatEarnP {
        return EstimatEarnP()
    }

    override fun initView() {
        tvTitle.text = "预估收益详情"
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = EarnInfoListAdapter(this)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        cityId = intent?.getStringExtra("cityid").toString()
        refreshLayout.autoRefresh()
    }

    override fun setListener() {
        refreshLayout.setOnRefreshListener {
            page = 1
            presenter.getEstimatEarnList(page,cityId)
        }
        adapter.setOnLoadMoreListener({
            presenter.getEstimatEarnList(page,cityId)
        }, recyclerView)
    }

    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
        // Only failures of the list request touch the refresh and paging state.
        if (tag == EstimatEarnP.HOME_LIST_CODE) {
            refreshLayout.finishRefresh()
            adapter.loadMoreFail()
            if (page == 1) showNetErrorView(recyclerView)
        }
    }

    override fun onNetErrorRefresh() {
        refreshLayout.autoRefresh()
    }

    override fun getDatas(rep: EstimatEarnRep?) {
        refreshLayout.finishRefresh()
        // The totals are taken from the first page only, so later pages do not overwrite them.
        if (page == 1) {
            tv_mon_deduct.text = rep?.totalCinnussionMoney
            tv_mon_subsidy.text = rep?.totalAgentSubsidyMoney
            tv_mon_total_profit.text = rep?.total_money
        }
        // An empty or missing list stops load-more and shows the empty view only on the first
        // page.
        if (rep?.list == null || rep.list?.size == 0) {
            adapter.loadMoreEnd()
            if (page == 1) showEmptyView(recyclerView, true)
            return
        }
        removeErrorView(recyclerView)
        if (page == 1) adapter.setNewData(rep.list) else adapter.addData(rep.list!!)
        // The page advances only while fewer rows are loaded than rep.count. For example, with a
        // count of 12 and pages of 10, the loaded total goes from 10 to 12, and then paging ends.
        if (adapter.data.size < rep.count) {
            page++
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    @OnClick(R.id.iv_finish)
    fun onBack() {
        finish()
    }
}
