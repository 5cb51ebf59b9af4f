/*
 * Shows a paged, pull-to-refresh list of poster articles fetched through CircleFriendPresenter. A
 * refresh resets page to 1 and requests it, and load-more requests the current page.
 * getArticleData then replaces or appends rows and advances page, while onError finishes the
 * refresh and marks load-more as failed. Item child clicks open the poster detail (login
 * required), copy the article text to the clipboard, or open the author's profile.
 */
package com.zaldedex.tangfentang.ui.fragment.circle

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaldedex.commonlib.R
import com.zaldedex.commonlib.base.BaseMvpFragment
import com.zaldedex.commonlib.cache.SPCacheUtils
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout
import com.zaldedex.tangfentang.route.RouteUtil
import com.zaldedex.tangfentang.ui.adapter.circle.PromotePosterAdapter
import com.zaldedex.tangfentang.ui.bean.circle.CircleFriendBean
import com.zaldedex.tangfentang.ui.bean.circle.CircleFriendRep
import com.zaldedex.tangfentang.ui.bean.my.QrcodeImgRep
import com.zaldedex.tangfentang.ui.p.CircleFriendPresenter
import com.zaldedex.tangfentang.ui.v.CircleFriendView

class PromotePosterFragment (): BaseMvpFragment<CircleFriendView?, CircleFriendPresenter?>(), CircleFriendView {
    @BindView(R.id.refreshLayout)
    lateinit var pullRefreshLayout: BasePullRefreshLayout

    /**
     * 推广海报适配器
     */
    lateinit var promotePosterAdapter: PromotePosterAdapter

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    /**
     * Next page to request. It is reset to 1 on refresh and advanced in getArticleData only when
     * more items remain, so a load-more after a failure asks for the same page again.
     */
    var page = 1

    override fun createPresenter(): CircleFriendPresenter? {
        return CircleFriendPresenter()
    }

    override fun initLayoutView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(com.zaldedex.tangfentang.R.layout.fragment_promote_poster_view, null)
    }

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        promotePosterAdapter = PromotePosterAdapter(activity)
        recyclerView.adapter = promotePosterAdapter
    }

    override fun initData() {
        pullRefreshLayout.autoRefresh()
    }

    override fun setListener() {
        pullRefreshLayout.setOnRefreshListener {
            page = 1
            // Both refresh and load-more pass the same type argument 2, so they request the same
            // list.
            presenter!!.getCircleFriend(page.toString(), 2)
        }
        promotePosterAdapter.setOnLoadMoreListener({
            presenter!!.getCircleFriend(page.toString(), 2)
        }, recyclerView)
        promotePosterAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
            val bean: CircleFriendBean = adapter.data[i] as CircleFriendBean
            if (view.id == com.zaldedex.tangfentang.R.id.tv_poster_click || view.id == com.zaldedex.tangfentang.R.id.iv_image) {
                // Opening the poster detail needs a logged-in user; otherwise the user is routed
                // to login and nothing else happens.
                if (!SPCacheUtils.isLogin()) {
                    RouteUtil.toLoginActivity(activity, 1)
                    return@OnItemChildClickListener
                }
                // Only the first image is passed on; when the image list is null or empty,
                // firstOrNull passes null.
                RouteUtil.toPosterDetailActivity(activity, bean.image?.firstOrNull())
            } else if (view.id == com.zaldedex.tangfentang.R.id.tv_copy_name) {
                //获取剪贴板管理器：
                val cm: ClipboardManager = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建普通字符型ClipData
                val mClipData: ClipData = ClipData.newPlainText("Label", bean.content)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)
                ToastUtils.showShort(resources.getString(com.zaldedex.tangfentang.R.string.copy_success))
            } else if (view.id == com.zaldedex.tangfentang.R.id.my_header) {
                // The profile page is opened for the author of the tapped row, and it does not
                // check login.
                RouteUtil.toOtherUserInfoActivity(activity, bean.user_id)
            }
        })
    }

    override fun getQrcodeImg(qrcodeImgRep: QrcodeImgRep?) {
        TODO("Not yet implemented")
    }

    override fun getArticleData(circleFriendRep: CircleFriendRep?) {
        pullRefreshLayout.finishRefresh()
        // A missing or empty list ends load-more. On the first page it also shows the empty view,
        // while on later pages the rows already loaded stay visible.
        if (circleFriendRep?.articleData == null || circleFriendRep.articleData.size == 0) {
            promotePosterAdapter.loadMoreEnd()
            if (page == 1) {
                showEmptyView(recyclerView, true)
            }
            return
        }
        // Clears any empty or error view left by an earlier response before rows are shown.
        removeErrorView(recyclerView)
        if (page == 1) {
            promotePosterAdapter.setNewData(circleFriendRep.articleData)
        } else {
            promotePosterAdapter.addData(circleFriendRep.articleData)
        }
        // Pages are treated as holding 10 items. For example, page 2 with articleCount 25 gives 20
        // < 25, so page becomes 3 and load-more stays open; with articleCount 20 the list ends.
        if (page * 10 < circleFriendRep.articleCount) {
            page++
            promotePosterAdapter.loadMoreComplete()
        } else {
            promotePosterAdapter.loadMoreEnd()
        }
    }

    override fun onError(initiativeFlag: Int, errorCode: Int, errorMsg: String) {
        super.onError(initiativeFlag, errorCode, errorMsg)
        // Only failures of the HOME_DATA_CODE request touch the list. On page 1 the network error
        // view replaces it; on later pages loadMoreFail leaves the footer ready for a retry.
        if (initiativeFlag == CircleFriendPresenter.HOME_DATA_CODE) {
            pullRefreshLayout.finishRefresh()
            promotePosterAdapter.loadMoreFail()
            if (page == 1) {
                showNetErrorView(recyclerView)
            }
        }
    }

    override fun onNetErrorRefresh() {
        // Retrying from the network error view starts the same pull-to-refresh that initData uses.
        pullRefreshLayout.autoRefresh()
    }

}
