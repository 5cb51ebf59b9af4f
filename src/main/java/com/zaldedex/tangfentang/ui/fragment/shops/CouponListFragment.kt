/*
 * Shows a paged coupon list filtered by a status passed in at creation, loading pages through
 * CouponListP and showing them with CouponListAdapter. A pull-to-refresh resets the page to 1 and
 * asks the presenter for data, and load-more asks for the current page. getCouponList replaces or
 * appends rows depending on that page and moves to the next page only while fewer rows are loaded
 * than the server's count. List errors stop both loaders, and a network-error view is shown only
 * for a failed first page.
 */
package com.zaldedex.tangfentang.ui.fragment.shops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaldedex.commonlib.base.BaseMvpFragment
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.route.RouteUtil
import com.zaldedex.tangfentang.ui.adapter.shops.CouponListAdapter
import com.zaldedex.tangfentang.ui.bean.shops.CouponBean
import com.zaldedex.tangfentang.ui.bean.shops.CouponListRep
import com.zaldedex.tangfentang.ui.p.CouponListP
import com.zaldedex.tangfentang.ui.v.CouponListV
import kotlinx.android.synthetic.main.fragment_coupon_list_view.view.*

class CouponListFragment : BaseMvpFragment<CouponListV, CouponListP>(), CouponListV {
    private lateinit var adapter: CouponListAdapter
    // Sent as the "status" request parameter; initData replaces it with the value stored by
    // newInstances.
    private var status: Int = 1
    // Next page to request: reset to 1 on refresh and advanced only after a page that leaves more
    // rows to load.
    private var page = 1

    override fun createPresenter(): CouponListP {
        return CouponListP()
    }

    companion object {
        /**
         * The status goes into the arguments under "status", which is the key initData reads back.
         */
        fun newInstances(status: Int): CouponListFragment {
            val fragment = CouponListFragment()
            val bundle = Bundle()
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initLayoutView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater?.inflate(R.layout.fragment_coupon_list_view, null)
    }

    override fun initView() {
        view!!.recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter = CouponListAdapter(mContext, 1)
        view!!.recyclerView.adapter = adapter
    }


    override fun initData() {
        // Falls back to 1 when the bundle has no "status" key.
        status = arguments?.getInt("status", 1)!!


        // Starting a refresh calls the refresh listener, which loads page 1.
        view!!.refreshLayout.autoRefresh()
    }


    override fun setListener() {

        view!!.refreshLayout.setOnRefreshListener {
            page = 1
            presenter.getCouponList(page, status)
        }
        // No increment here, because getCouponList has already advanced page after the last
        // successful load.
        adapter.setOnLoadMoreListener({ presenter.getCouponList(page, status) }, view!!.recyclerView)
        adapter.setOnItemChildClickListener { adapter, view, i ->
            val bean = adapter.data[i] as CouponBean
            when (view.id) {
                R.id.tv_use_coupon ->//去使用领的代金券
                    RouteUtil.toCouponGoodsListActivity(activity, bean.user_coupon_id.toString())
            }

        }
    }

    override fun getCouponList(rep: CouponListRep?) {
        view!!.refreshLayout.finishRefresh()
        if (rep?.list != null && !rep.list.isEmpty()) {
            removeErrorView(view!!.recyclerView)
            // Page 1 replaces the whole list, so a refresh drops old rows; later pages are
            // appended.
            if (page == 1) {
                adapter.setNewData(rep.list)
            } else {
                adapter.addData(rep.list)
            }
            // Example: count 25 and 10 rows after page 1 means page becomes 2 and loading
            // continues; after page 3, 25 is not below 25, so loading ends.
            if (adapter.data.size < rep.count) {
                page++
                adapter.loadMoreComplete()
            } else {
                adapter.loadMoreEnd()
            }
        } else {
            // A null or empty page ends load-more; the empty view appears only on page 1, so rows
            // already shown stay.
            adapter.loadMoreEnd()
            if (page == 1) {
                showEmptyView(view!!.recyclerView, true)
            }
        }
    }

    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
        // Only list-tagged errors reset the loaders here; other tags get just the base handling.
        if (tag == CouponListP.LIST_TAG) {
            view!!.refreshLayout.finishRefresh()
            adapter.loadMoreFail()
            if (page == 1) {
                showNetErrorView(view!!.recyclerView)
            }
        }
    }

    // Retrying from the error view goes back through the refresh listener and starts again at page
    // 1.
    override fun onNetErrorRefresh() {
        view!!.refreshLayout.autoRefresh()
    }
}
