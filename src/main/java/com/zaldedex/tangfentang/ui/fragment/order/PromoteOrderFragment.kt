/*
 * Shows a paged order list from promoteOrderList, filtered by the status, orderType and cityId
 * arguments. A refresh resets page to 1, and load-more requests the current page.
 * getPromoteOrderList updates the order count label, then replaces or appends items. It moves page
 * forward while fewer than count items are loaded. Errors with HOME_LIST_CODE stop loading, and
 * retrying from the error view refreshes again. initView must read the arguments before it builds
 * the adapter, because the adapter takes orderType.
 */
package com.zaldedex.tangfentang.ui.fragment.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaldedex.commonlib.base.BaseMvpFragment
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.adapter.order.PromoteOrderAdapter
import com.zaldedex.tangfentang.ui.bean.order.PromoteOrderRep
import com.zaldedex.tangfentang.ui.p.PromoteOrderPresenter
import com.zaldedex.tangfentang.ui.v.PromoteOrderView
import kotlinx.android.synthetic.main.fragment_promote_order_view.*

class PromoteOrderFragment : BaseMvpFragment<PromoteOrderView, PromoteOrderPresenter>(), PromoteOrderView {
    private lateinit var adapter: PromoteOrderAdapter
    // orderType is passed to the adapter and sent with every list request.
    private var orderType: Int = 0
    private var status: Int = 0
    // Stays empty when no cityId is given, and is passed to the presenter unchanged.
    private var cityId = ""
    private var page = 1
    companion object {
        fun newInstances(searchType: Int, orderType: Int, cityId: String): PromoteOrderFragment {
            val fragment = PromoteOrderFragment()
            val args = Bundle()
            // searchType is stored under the "status" key, and initView reads it back into status.
            args.putInt("status", searchType)
            args.putInt("orderType", orderType)
            args.putString("cityId", cityId)
            fragment.arguments = args
            return fragment
        }
    }
    override fun createPresenter(): PromoteOrderPresenter {
        return PromoteOrderPresenter()
    }

    override fun initLayoutView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_promote_order_view, null)
    }

    override fun initView() {
        arguments?.let {
            status = it.getInt("status", 0)
            orderType = it.getInt("orderType", 0)
            cityId = it.getString("cityId", "")
        }
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter is created after the arguments are read, so it gets the requested orderType
        // instead of the default 0.
        adapter = PromoteOrderAdapter(mContext, orderType)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        refreshLayout.autoRefresh()
    }

    override fun setListener() {
        refreshLayout.setOnRefreshListener {
            page = 1
            // Setting page back to 1 makes the reply replace the list instead of appending to it.
            presenter.promoteOrderList(page, status, orderType, cityId)
        }
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Uses page as getPromoteOrderList already advanced it.
                presenter.promoteOrderList(page, status, orderType, cityId)
            }
        }, recyclerView)
    }

    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
        // Errors tagged with PromoteOrderPresenter.HOME_LIST_CODE reset the list; other tags are
        // handled only by the base class.
        if (tag == PromoteOrderPresenter.HOME_LIST_CODE) {
            refreshLayout.finishRefresh()
            adapter.loadMoreFail()
            // On later pages the loaded items stay visible, and loadMoreFail allows a retry of the
            // same page.
            if (page == 1) {
                showNetErrorView(recyclerView)
            }
        }
    }
    override fun onNetErrorRefresh() {
        refreshLayout.autoRefresh()
    }
    override fun getPromoteOrderList(orderListRep: PromoteOrderRep?) {
        refreshLayout.finishRefresh()
        // The count label is set before the empty check, so an empty result still updates it.
        tv_order_num.text = "订单数量：" + orderListRep?.count
        if (orderListRep?.list == null || orderListRep.list?.size == 0) {
            adapter.loadMoreEnd()
            if (page == 1) {
                showEmptyView(recyclerView, true)
            }
            return
        }
        removeErrorView(recyclerView)
        if (page == 1)
            adapter.setNewData(orderListRep.list)
        else
            adapter.addData(orderListRep.list!!)

        // For example, with count 12 and 10 items per page, page 1 leaves size 10 < 12, so page
        // becomes 2. Page 2 adds 2 items, size reaches 12, and loadMoreEnd is called.
        if (adapter.data.size < orderListRep.count) {
            page++
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }
}
