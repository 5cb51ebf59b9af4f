/*
 * Shows two tabs, a tutor page and the user's own WeChat page, each backed by a fragment. initView
 * builds both fragments, adds them in the same order as the tab titles and binds them to the
 * indicator and view pager. initData asks the presenter for help data, and promoteHelpData passes
 * each part of the response to its fragment.
 */
package com.zaldedex.tangfentang.ui.activity.member

import androidx.core.content.ContextCompat

import butterknife.OnClick

import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.ColorBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.base.BaseMvpFragment
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.adapter.IndicatorViewPagerAdapter
import com.zaldedex.tangfentang.ui.bean.member.PromoteHelpRep
import com.zaldedex.tangfentang.ui.fragment.member.MyWechatFragment
import com.zaldedex.tangfentang.ui.fragment.member.PromoteHelpFragment
import com.zaldedex.tangfentang.ui.p.PromoteHelpP
import com.zaldedex.tangfentang.ui.v.PromoteHelpV

import kotlinx.android.synthetic.main.activity_promote_help_view.*

import java.util.ArrayList

class PromoteHelpActivity : BaseMvpActivity<PromoteHelpV, PromoteHelpP>(), PromoteHelpV {
    /**
     * The order here must match the order in which fragments are added, since titles and pages are
     * paired by position.
     */
    private val titles = arrayOf("联系导师", "我的微信")
    private var indicatorViewPager: IndicatorViewPager? = null
    private var indicatorAdapter: IndicatorViewPagerAdapter<String>? = null
    /**
     * Assigned in initView; promoteHelpData would fail on an uninitialised property if the
     * response arrived before initView ran.
     */
    private lateinit var helpFragment: PromoteHelpFragment
    private lateinit var myWxFragment: MyWechatFragment
    private val fragments = ArrayList<BaseMvpFragment<*, *>>()
    override fun createPresenter(): PromoteHelpP = PromoteHelpP()

    override fun initView() {
        tvTitle.text = "专属导师"
        helpFragment = PromoteHelpFragment()
        myWxFragment = MyWechatFragment()
        fragments.add(helpFragment)
        fragments.add(myWxFragment)
        initIndicatorView()
    }

    private fun initIndicatorView() {
        val scrollBar = ColorBar(this,
                ContextCompat.getColor(this, R.color.common_theme), 8)
        scrollBar.width = resources.getDimension(R.dimen.dp_50).toInt()
        val transitionListener = OnTransitionTextListener()
                .setColor(ContextCompat.getColor(this, R.color.color_333), ContextCompat.getColor(this, R.color.color_333))
                .setSize(14f, 14f)

        inictorView.setOnTransitionListener(transitionListener)
        inictorView.setScrollBar(scrollBar)

        indicatorViewPager = IndicatorViewPager(inictorView, viewPager)
        indicatorAdapter = IndicatorViewPagerAdapter(this, supportFragmentManager, listOf(*titles), fragments, false)
        indicatorViewPager?.setAdapter(indicatorAdapter)
        // With only two pages, a limit of 2 keeps both fragments alive, so each holds its data
        // when the user switches tabs.
        viewPager.offscreenPageLimit = 2
    }

    override fun initData() {
        presenter.promotionHelp()
    }

    /**
     * A null response still passes null to both fragments.
     */
    override fun promoteHelpData(rep: PromoteHelpRep?) {
        helpFragment.setHelpInfo(rep?.teacher_info)
        myWxFragment.setHelpInfo(rep?.my_info)
    }

    @OnClick(R.id.iv_title_back)
    fun back() {
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_promote_help_view
}
