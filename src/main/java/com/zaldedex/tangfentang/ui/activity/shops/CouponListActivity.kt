/*
 * Shows coupons in three swipeable tabs. initView fills the fragment list with one
 * CouponListFragment per status argument, then initIndicatorView links the tab indicator and the
 * view pager through one adapter. The titles array and the fragments list are handed to that
 * adapter together, so they must stay in the same order and be the same length. The back button
 * closes the screen.
 */
package com.zaldedex.tangfentang.ui.activity.shops

import androidx.core.content.ContextCompat
import butterknife.OnClick
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.ColorBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.base.BaseMvpFragment
import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.adapter.IndicatorViewPagerAdapter
import com.zaldedex.tangfentang.ui.fragment.shops.CouponListFragment
import kotlinx.android.synthetic.main.activity_coupon_list_view.*

/**
 * 优惠券列表
 */

class CouponListActivity: BaseMvpActivity<BaseView,BasePresenter<BaseView>>() {

    private var indicatorAdapter: IndicatorViewPagerAdapter<*>? = null
    private var indicatorViewPager: IndicatorViewPager? = null

    private val titles = arrayOf("未使用","已使用","已过期")

    private val fragments = ArrayList<BaseMvpFragment<*,*>>()

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_list_view
    }

    override fun initView() {
        tvTitle.text = "优惠券"

        // Fragments must be added before initIndicatorView, because that method passes this list
        // to the adapter. The arguments 1, 2 and 3 follow the order of titles.
        fragments.add(CouponListFragment.newInstances(1))
        fragments.add(CouponListFragment.newInstances(2))
        fragments.add(CouponListFragment.newInstances(3))

        initIndicatorView()
    }

    override fun initData() {

    }

    private fun initIndicatorView(){
        // The underline bar uses the theme color and is narrowed to the dp_30 width. The selected
        // tab text uses the theme color and the other tabs use color_333, all at size 14.
        val colorBar = ColorBar(this,ContextCompat.getColor(this,R.color.common_theme),8)
        colorBar.setWidth(resources.getDimension(R.dimen.dp_30).toInt())
        val transitionListener = OnTransitionTextListener()
            .setColor(ContextCompat.getColor(this,R.color.common_theme), ContextCompat.getColor(this,R.color.color_333))
            .setSize(14f,14f)

        inictorView.setOnTransitionListener(transitionListener)
        inictorView.setScrollBar(colorBar)

        indicatorViewPager = IndicatorViewPager(inictorView,viewPager)
        indicatorAdapter = IndicatorViewPagerAdapter(this,supportFragmentManager,titles.toList(),fragments,false)

        indicatorViewPager?.let {
            it.adapter = indicatorAdapter
        }
        // With three titles the limit is 3, so every page stays loaded and switching tabs does not
        // recreate the fragments.
        viewPager.offscreenPageLimit = titles.size

    }

    // Returns null because this screen has no presenter of its own.
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    @OnClick(R.id.img_back)
    fun back(){
        finish()
    }
}
