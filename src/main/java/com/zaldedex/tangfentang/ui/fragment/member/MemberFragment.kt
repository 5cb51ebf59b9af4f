/*
 * Shows a member centre screen: a header with the user's login state, membership level and
 * earnings strip, above a paged two-column goods grid, all filled from one presenter call,
 * vipIndex(page). Pull-to-refresh, network-error retry, resume while MainActivity's mCurrentIndex
 * is 3, and login and logout events all reset page to 1 before calling it, while load-more calls
 * it with the current page. getVipData handles each response: on page 1 it rebuilds the header and
 * replaces the grid, on later pages it appends. It advances page only while more items remain, so
 * page is the shared state every request path depends on.
 */
package com.zaldedex.tangfentang.ui.fragment.member

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zaldedex.commonlib.base.BaseMvpFragment
import com.zaldedex.commonlib.cache.SPCacheUtils
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil
import com.zaldedex.commonlib.widget.imageloader.inter.OnLoadBitmapListener
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.route.RouteUtil
import com.zaldedex.tangfentang.ui.activity.main.MainActivity
import com.zaldedex.tangfentang.ui.adapter.member.MemberGoodsListAdapter
import com.zaldedex.tangfentang.ui.adapter.member.MemberViewAdapter
import com.zaldedex.tangfentang.ui.bean.event.LoginEvent
import com.zaldedex.tangfentang.ui.bean.event.LogoutEvent
import com.zaldedex.tangfentang.ui.bean.home.GoodsDetailBean
import com.zaldedex.tangfentang.ui.bean.member.MemberVipRep
import com.zaldedex.tangfentang.ui.p.MemberPresenter
import com.zaldedex.tangfentang.ui.v.MemberView
import com.zaldedex.tangfentang.widget.GridItemDecoration

import java.util.Objects

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 会员中心
 */
class MemberFragment : BaseMvpFragment<MemberView, MemberPresenter>(), MemberView {

    /**
     * Next page to request. It starts at 1, every refresh path resets it to 1, and only getVipData
     * increments it, after a non-empty page when more items are left.
     */
    private var page = 1
    private var dataAdapter: MemberGoodsListAdapter? = null
    private var topIdentAdapter: MemberViewAdapter? = null


    /**
     * Last response from the presenter, stored even when null. The header and the equity link in
     * onClick read from it, so both see null fields until a response arrives.
     */
    private var memberVipRep: MemberVipRep? = null

    override fun createPresenter(): MemberPresenter {
        return MemberPresenter()
    }

    override fun initLayoutView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to container and returns null when no inflater is given.
        return inflater?.inflate(R.layout.fragment_member_view, null)
    }

    override fun initView() {
        // Horizontal strip for the top adapter, which setHeadVipStatus fills with the member level
        // and earnings.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.recyclerViewTop).layoutManager = layoutManager
        topIdentAdapter = MemberViewAdapter(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewTop).adapter = topIdentAdapter

        // Two-column goods grid; the dp_10 dimension is converted to pixels and truncated to an
        // Int for the item spacing.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            GridItemDecoration(2, resources.getDimension(R.dimen.dp_10).toInt())
        );
        dataAdapter = MemberGoodsListAdapter(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = dataAdapter
    }

    override fun initData() {
        // First load always asks for page 1, since page has not been advanced yet.
        presenter!!.vipIndex(page)
    }

    override fun setListener() {
        requireView().findViewById<BasePullRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Resetting page before the call makes getVipData treat the response as a first
                // page, so it rebuilds the header and replaces the list instead of appending.
                page = 1
                presenter!!.vipIndex(page)
            }
        })
        // Load-more requests the current page, which getVipData has already advanced past the last
        // page it loaded.
        dataAdapter?.setOnLoadMoreListener({ presenter!!.vipIndex(page) }, requireView().findViewById<RecyclerView>(R.id.recyclerView))
        if (dataAdapter != null) {
            dataAdapter!!.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    val bean = adapter.data[position] as GoodsDetailBean
                    RouteUtil.toGoodsDetailActivity(
                        activity, bean.goods_id, 7
                    )
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // 刷新数据
        val status = (Objects.requireNonNull(activity) as MainActivity).mCurrentIndex
        // Reloads only when the host's mCurrentIndex is 3. requireNonNull throws if the fragment
        // is detached, and the cast fails if the host is not MainActivity.
        if (status == 3) {
            page = 1
            presenter!!.vipIndex(page)
        }
    }

    override fun onNetErrorRefresh() {
        page = 1
        presenter!!.vipIndex(page)
    }

    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
        // The refresh spinner is stopped on every error, whatever request failed.
        requireView().findViewById<BasePullRefreshLayout>(R.id.refreshLayout).finishRefresh()
        // The full error view replaces the grid only when a first-page request tagged
        // HOME_LIST_CODE fails, so a failed load-more keeps the items already shown.
        if (tag == MemberPresenter.HOME_LIST_CODE && page == 1) {
            showNetErrorView(requireView().findViewById<RecyclerView>(R.id.recyclerView))
        }
    }

    override fun getVipData(rep: MemberVipRep?) {
        requireView().findViewById<BasePullRefreshLayout>(R.id.refreshLayout).finishRefresh()
        memberVipRep = rep
        // The header is rebuilt only for first-page responses, so loading more goods does not
        // redraw user info.
        if (rep != null && page == 1) {
            // 设置头部的内容
            setHeadVipStatus()
        }
        // This branch runs only for a non-empty goods list; a null or empty list falls to the else
        // branch.
        if (memberVipRep?.goodsInfo?.goodsData != null && memberVipRep?.goodsInfo?.goodsData?.size!! > 0) {
            removeErrorView(requireView().findViewById<RecyclerView>(R.id.recyclerView))
            //商品列表
            if (page == 1) {
                dataAdapter?.setNewData(memberVipRep?.goodsInfo?.goodsData)
            } else {
                dataAdapter?.addData(memberVipRep?.goodsInfo?.goodsData!!)
            }
            // Treats 10 items as one page. With page 2 and goodsCount 25, 20 < 25, so page becomes
            // 3 and loading stays open; with page 3, 30 < 25 fails, so loadMoreEnd stops further
            // requests.
            if (page * 10 < memberVipRep?.goodsInfo?.goodsCount!!) {
                page++
                dataAdapter?.loadMoreComplete()
            } else {
                dataAdapter?.loadMoreEnd()
            }
        } else {
            // 空
            dataAdapter?.loadMoreEnd()
            // 空数据
            if (page == 1) {
                showEmptyView(requireView().findViewById<RecyclerView>(R.id.recyclerView), true)
            }
        }
    }


    /**
     * 设置头部
     */
    private fun setHeadVipStatus() {
        // Both description views are hidden first, then exactly one is shown below.
        requireView().findViewById<TextView>(R.id.tv_goods_title).text = memberVipRep?.goodsInfo?.good_category_name
        // 文本
        requireView().findViewById<TextView>(R.id.tv_goods_desc).visibility = View.GONE
        // 图片
        requireView().findViewById<ImageView>(R.id.iv_title_desc).visibility = View.GONE
        // describe_type 1 shows the text description; any other value, or a null goodsInfo, shows
        // the image view instead.
        if (memberVipRep?.goodsInfo != null && memberVipRep?.goodsInfo?.good_category_describe_type == 1) {
            requireView().findViewById<TextView>(R.id.tv_goods_desc).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_goods_desc).text = memberVipRep?.goodsInfo?.good_category_describe

        } else {
            requireView().findViewById<ImageView>(R.id.iv_title_desc).visibility = View.VISIBLE
            ImageLoaderUtil.getInstance().load(activity, requireView().findViewById<ImageView>(R.id.iv_title_desc), memberVipRep?.goodsInfo?.good_category_describe_image)
        }

        // Login state is read from SPCacheUtils, not from the response, so each pair of sections
        // below shows exactly one side for logged-in or logged-out users.
        requireView().findViewById<ConstraintLayout>(R.id.cl_user_layout).visibility = if (SPCacheUtils.isLogin()) View.VISIBLE else View.GONE// 个人信息
        requireView().findViewById<ConstraintLayout>(R.id.cl_to_login).visibility = if (SPCacheUtils.isLogin()) View.GONE else View.VISIBLE// 未登录

        // INVISIBLE rather than GONE keeps the badge's space in the layout when logged out.
        requireView().findViewById<ImageView>(R.id.iv_user_header_ident).visibility = if (SPCacheUtils.isLogin()) View.VISIBLE else View.INVISIBLE

        requireView().findViewById<ConstraintLayout>(R.id.cl_activity_layout).visibility = if (SPCacheUtils.isLogin()) View.VISIBLE else View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.cl_activity_nologin_layout).visibility = if (SPCacheUtils.isLogin()) View.GONE else View.VISIBLE

        requireView().findViewById<TextView>(R.id.tv_ident_no).visibility = if (SPCacheUtils.isLogin()) View.GONE else View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recyclerViewTop).visibility = if (SPCacheUtils.isLogin()) View.VISIBLE else View.GONE

        if (!SPCacheUtils.isLogin()) {
            // 未登录状态
            requireView().findViewById<RoundedImageView>(R.id.iv_user_header).setImageResource(R.drawable.ic_vip_defaut_header)
            requireView().findViewById<RoundedImageView>(R.id.iv_user_header).setBorderColor(Color.TRANSPARENT)
        } else {
            requireView().findViewById<RoundedImageView>(R.id.iv_user_header).setBorderColor(ContextCompat.getColor(activity!!, R.color.color_F1D9A9))

            // The avatar arrives asynchronously; on failure nothing changes, so the previous image
            // stays.
            ImageLoaderUtil.getInstance().loadBitmap(activity, memberVipRep?.userInfo?.head_image, object : OnLoadBitmapListener {
                override fun loadSuccess(bitmap: Bitmap) {
                    requireView().findViewById<RoundedImageView>(R.id.iv_user_header).setImageBitmap(bitmap)
                }

                override fun loadFail() {
                }

            })

            requireView().findViewById<TextView>(R.id.tv_user_name).text = memberVipRep?.userInfo?.user_nickname
            val content: String
            // member_level 1 gives the plain label and icon; any other value, null included, gives
            // the other label and the vip icon.
            if (memberVipRep?.userInfo?.member_level == 1) {
                content = "糖粉"
                requireView().findViewById<ImageView>(R.id.iv_user_ident).setImageResource(R.drawable.ic_ident_normal_icon)
            } else {
                content = "糖粉管家"
                requireView().findViewById<ImageView>(R.id.iv_user_ident).setImageResource(R.drawable.ic_ident_vip_icon)
            }
            requireView().findViewById<TextView>(R.id.tv_user_ident).text = content

        }

        // The top strip is fed on every header rebuild, even when logged out, where the strip
        // itself is hidden; the level and earnings may be null.
        topIdentAdapter?.setMemberType(memberVipRep?.userInfo?.member_level)
        topIdentAdapter?.setNewData(memberVipRep?.userInfo?.now_earnings)

    }

    @OnClick(R.id.iv_promote_help, R.id.cl_to_login, R.id.tv_equity_link)
    fun onClick(v: View) {
        when (v.id) {
            // Opens the explanation page from explain_url, which is null until a response has been
            // stored.
            R.id.tv_equity_link -> {
                RouteUtil.toPublicWebActivity(
                    activity,
                    "权益说明",
                    memberVipRep?.userInfo?.explain_url, true
                )
            }
            R.id.iv_promote_help -> {
                // When logged out this click does nothing.
                if (SPCacheUtils.isLogin()) {
                    RouteUtil.toPromoteHelpActivity(activity,1)
                }
            }
            R.id.cl_to_login -> {
                RouteUtil.toLoginActivity(activity,1)
            }
        }

    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Whenever the fragment becomes visible to the user and is attached, status bar light mode
        // is turned off.
        if (isVisibleToUser) {
            if (activity != null) {
                BarUtils.setStatusBarLightMode(activity!!, false)
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // The guard prevents double registration, since onStart runs on every restart.
        // Unregistering happens only in onDestroy, so events still arrive while the fragment is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginEvent) {
        // Reloads from page 1 so the header switches between its logged-in and logged-out
        // sections; EventBus delivers this on the main thread.
        page = 1
        presenter!!.vipIndex(page)
    }

    /**
     * 退出成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutSuccess(event: LogoutEvent) {
        // Same reload as after login, so the header drops back to its logged-out sections.
        page = 1
        presenter!!.vipIndex(page)
    }
}
