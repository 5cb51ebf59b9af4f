/*
 * Shows a paged list of earning records, filtered by a search type and a sort order taken from the
 * fragment arguments, under a header with the type's label, the order count and the total award. A
 * pull-to-refresh resets page to 1, and load-more asks the presenter for the current page. The
 * presenter answers through getDatas, which replaces or appends rows and advances page while the
 * adapter holds fewer items than the server's count. onError shows the network-error view only
 * when the first page fails.
 */
package com.zaldedex.tangfentang.ui.fragment.mine

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldedex.commonlib.base.BaseMvpFragment
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.adapter.mine.EarnInfoListAdapter
import com.zaldedex.tangfentang.ui.bean.my.EarnInfoListRep
import com.zaldedex.tangfentang.ui.p.EarnInfoListP
import com.zaldedex.tangfentang.ui.v.EarnInfoListV
import kotlinx.android.synthetic.main.fragment_earning_info_list_view.*

class EarningInfoListFragment : BaseMvpFragment<EarnInfoListV, EarnInfoListP>(), EarnInfoListV {

    private lateinit var adapter: EarnInfoListAdapter

    // 搜索类型 0全部收益、1拉新奖励、2自购奖励、3推广奖励、4平台补贴
    private var searchType = 0

    private var sortType: String = ""

    // The next page to request, starting at 1. getDatas advances it only after a page arrives and
    // more items remain, so a failed load-more asks for the same page again.
    private var page = 1

    companion object {
        /**
         * The bundle keys must match the ones initData reads back.
         */
        fun newInstances(searchType: Int, sortType: String): EarningInfoListFragment {
            val fragment = EarningInfoListFragment()
            val bundle = Bundle()
            bundle.putInt("searchType", searchType)
            bundle.putString("sortType", sortType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun isLazyInit(): Boolean {
        return false
    }

    override fun createPresenter(): EarnInfoListP {
        return EarnInfoListP()
    }

    override fun initLayoutView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater?.inflate(R.layout.fragment_earning_info_list_view, null)
    }

    override fun initView() {
        // The button on the empty view returns RESULT_OK with isToHome set to true and closes the
        // host activity, leaving the caller to act on that flag.
        emptyView.setEmptyTxt("空空如也")
        emptyView.setEmptyRefresh(
            "去赚钱",
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    var intent = Intent()
                    intent.putExtra("isToHome", true)
                    activity?.setResult(RESULT_OK, intent)
                    activity?.finish()
                }
            }
        )
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter = EarnInfoListAdapter(mContext)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            searchType = bundle.getInt("searchType", 0)
            sortType = bundle.getString("sortType").toString()
        }
        // The "预估" prefix is followed by the label for searchType, so an unknown type shows the
        // prefix alone.
        tv_tab_award.text = "预估" + getEarnType()
        refreshLayout.autoRefresh()
    }

    override fun setListener() {
        refreshLayout.setOnRefreshListener {
            page = 1
            presenter.getOrderAwardList(page, sortType, searchType)
        }
        // This reuses page, which getDatas has already moved past the last page it loaded.
        adapter.setOnLoadMoreListener({
            presenter.getOrderAwardList(page, sortType, searchType)
        }, recyclerView)

    }

    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
        // Errors from other requests are left to the base class alone.
        if (tag == EarnInfoListP.HOME_LIST_CODE) {
            refreshLayout.finishRefresh()
            adapter.loadMoreFail()
            // After a later page fails, the loaded rows stay on screen and only load-more is
            // marked failed.
            if (page == 1) showNetErrorView(recyclerView)
        }
    }

    override fun onNetErrorRefresh() {
        refreshLayout.autoRefresh()
    }

    override fun getDatas(rep: EarnInfoListRep?) {
        refreshLayout.finishRefresh()
        // The header totals are rewritten on every response, including empty ones.
        tv_order_num.text = "订单量：" + rep?.totalOrdersCount + "笔"
        tv_money_num.text = "${getEarnType()}：${rep?.totalAwardMoney}元"
        // An empty or missing list ends paging, and the empty view appears only when the first
        // page has nothing.
        if (rep?.list == null || rep.list?.size == 0) {
            adapter.loadMoreEnd()
            if (page == 1) showEmptyView(recyclerView, true)
            return
        }
        removeErrorView(recyclerView)
        // The null check above guarantees rep.list is non-null here.
        if (page == 1) adapter.setNewData(rep.list) else adapter.addData(rep.list!!)
        // For example, with count 25 and 10 rows per page, the loaded totals are 10 and then 20,
        // so page becomes 2 and then 3. After the third page 25 rows are loaded, and paging ends.
        if (adapter.data.size < rep.count) {
            page++
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    // Maps searchType to its display label. Values outside 0 to 4 give an empty string.
    private fun getEarnType(): String {
        return when (searchType) {
            0 -> "全部收益"
            1 -> "拉新奖励"
            2 -> "自购奖励"
            3 -> "推广奖励"
            4 -> "平台补贴"
            else -> ""
        }
    }
}
