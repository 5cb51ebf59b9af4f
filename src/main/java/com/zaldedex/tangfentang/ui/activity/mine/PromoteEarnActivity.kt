/*
 * Lists earnings records in one of two modes chosen by the "type" intent extra, with
 * pull-to-refresh and load-more paging driven by page. Both listeners call the presenter with the
 * current page and type. pullNewList replaces rows on page 1, appends them on later pages, and
 * compares the adapter's row count with the response count to decide whether paging continues. The
 * empty view's button closes the screen with RESULT_OK and an isToHome flag for the caller to act
 * on.
 */
package com.zaldedex.tangfentang.ui.activity.mine

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.zaldedex.commonlib.R
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout
import com.zaldedex.tangfentang.ui.adapter.mine.PromoteEarnAdapter
import com.zaldedex.tangfentang.ui.bean.my.EarnInfoRep
import com.zaldedex.tangfentang.ui.p.PullNewAwardPresenter
import com.zaldedex.tangfentang.ui.v.PullNewAwardView

/**
 * Desc 推广收益
 *
 */
class PromoteEarnActivity : BaseMvpActivity<PullNewAwardView, PullNewAwardPresenter>(), PullNewAwardView {
    @BindView(R.id.refreshLayout)
    lateinit var pullRefreshLayout: BasePullRefreshLayout

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    lateinit var promoteEarnAdapter: PromoteEarnAdapter
    private var page = 1
    /**
     * The initial 1 is overwritten in initView by the intent extra, which falls back to 0 when
     * absent.
     */
    private var type = 1
    override fun createPresenter(): PullNewAwardPresenter = PullNewAwardPresenter()

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        // Only type 1 gets the first title and button text; every other value, 0 included, gets
        // the second.
        tvTitle.text = if (type == 1) "自购返利" else "推广收益"
        emptyView.setEmptyTxt("暂无收益记录")
        emptyView.setEmptyRefresh(if (type == 1) "马上去购买" else "马上去赚钱", View.OnClickListener {
            var intent = Intent()
            // Instead of retrying the load, the button hands control back to the caller with
            // isToHome set.
            intent.putExtra("isToHome", true)
            setResult(RESULT_OK, intent)
            finish()
        })
        recyclerView.layoutManager = LinearLayoutManager(this)
        promoteEarnAdapter = PromoteEarnAdapter(this)
        recyclerView.adapter = promoteEarnAdapter
    }

    override fun initData() {
        pullRefreshLayout.autoRefresh()
    }

    override fun setListener() {
        pullRefreshLayout.setOnRefreshListener {
            page = 1
            presenter.getPullNewList(page, type)
        }
        promoteEarnAdapter.setOnLoadMoreListener({
            presenter.getPullNewList(page, type)
        }, recyclerView)
    }

    override fun pullNewList(earnInfoRep: EarnInfoRep?) {
        pullRefreshLayout.finishRefresh()
        // A null, missing or empty list ends load-more; the empty view with its button appears
        // only when this was page 1.
        if (earnInfoRep == null || earnInfoRep.data == null || earnInfoRep.data.size == 0) {
            promoteEarnAdapter.loadMoreEnd()
            if (page == 1) {
                showEmptyView(recyclerView, true)
            }
            return
        }

        removeErrorView(recyclerView)
        if (page == 1) {
            promoteEarnAdapter.setNewData(earnInfoRep.data)
        } else {
            promoteEarnAdapter.addData(earnInfoRep.data)
        }
        // Paging continues while the rows held are fewer than the response count: with 20 rows
        // shown and count 45, page becomes 2 and the next load-more asks for page 2; at 45 of 45,
        // load-more ends.
        if (promoteEarnAdapter.data.size < earnInfoRep.count) {
            page++
            promoteEarnAdapter.loadMoreComplete()
        } else {
            promoteEarnAdapter.loadMoreEnd()
        }
    }

    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
        if (tag == PullNewAwardPresenter.HOME_LIST_CODE) {
            pullRefreshLayout.finishRefresh()
            promoteEarnAdapter.loadMoreFail()
            // Only a failed first page swaps the list for the network error view; later failures
            // keep the rows, and load-more retries the same page.
            if (page == 1) {
                showNetErrorView(recyclerView)
            }
        }
    }

    override fun getLayoutId(): Int {
        return com.zaldedex.tangfentang.R.layout.activity_public_list_view
    }

    @OnClick(R.id.back)
    fun back() {
        finish()
    }
}
