/*
 * Shows one kind of order list as swipeable tabs, each tab a fragment filtered by an order status
 * index. The kind comes from the "type" intent extra and picks the screen title and the set of
 * tabs. The "cityId" extra is passed on to every fragment. The `titles` array and the `fragments`
 * list are built together and paired by position in the indicator adapter, so they must stay the
 * same length and order.
 */
package com.zaldedex.tangfentang.ui.activity.order

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import butterknife.OnClick
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.ScrollIndicatorView
import com.shizhefei.view.indicator.slidebar.ColorBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.base.BaseMvpFragment
import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.adapter.IndicatorViewPagerAdapter
import com.zaldedex.tangfentang.ui.fragment.order.PromoteOrderFragment

class PromoteOrderActivity : BaseMvpActivity<BaseView, BasePresenter<BaseView>>() {

    /**
     * 1 and 2 select their own titles; any other value, including the default 0, gets the third
     * title.
     */
    var orderType: Int = 0
    private val fragments: MutableList<BaseMvpFragment<*, *>> = ArrayList()
    private lateinit var titles: Array<String>

    private var indicatorAdapter: IndicatorViewPagerAdapter<String>? = null
    private var indicatorViewPager: IndicatorViewPager? = null
    /**
     * Passed unchanged to every tab fragment.
     */
    private var cityId: String = ""

    /**
     * No presenter is created for this screen.
     */
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_promote_order_view
    }

    override fun initView() {
        cityId = intent.getStringExtra("cityId")
        orderType = intent.getIntExtra("type", 0)
        tvTitle.text = when (orderType) {
            1 -> {
                "推广订单"
            }

            2 -> {
                "补贴订单"
            }

            else -> {
                "区域订单"
            }
        }

        // Status index 0 goes in the first tab for every type.
        fragments.add(PromoteOrderFragment.newInstances(0, orderType, cityId))
        // Type 3 has three tabs with status indices 0, 2 and 3, and the other types have four with
        // indices 0, 1, 2 and 3. Index 1 is skipped so each title lines up with its fragment.
        if (orderType == 3) {
            titles = arrayOf("全部", "交易成功", "已结算")
        } else {
            fragments.add(PromoteOrderFragment.newInstances(1, orderType, cityId))
            titles = arrayOf("全部", "已付款", "交易成功", "已结算")
        }

        fragments.add(PromoteOrderFragment.newInstances(2, orderType, cityId))
        fragments.add(PromoteOrderFragment.newInstances(3, orderType, cityId))
        initIndicatorView()
    }

    override fun initData() {

    }

    private fun initIndicatorView() {
        val colorBar = ColorBar(this, ContextCompat.getColor(this, R.color.common_theme), 8)
        colorBar.setWidth(resources.getDimension(R.dimen.dp_30).toInt())
        val onTransitionTextListener = OnTransitionTextListener()
            .setColor(ContextCompat.getColor(this, R.color.common_theme), ContextCompat.getColor(this, R.color.color_333))
            .setSize(14f, 14f)
        findViewById<ScrollIndicatorView>(R.id.inictorView).setOnTransitionListener(onTransitionTextListener)
        findViewById<ScrollIndicatorView>(R.id.inictorView).setScrollBar(colorBar)
        indicatorViewPager = IndicatorViewPager(
            findViewById<ScrollIndicatorView>(R.id.inictorView),
            findViewById<ViewPager>(
                R.id.viewPager
            )
        )
        indicatorAdapter = IndicatorViewPagerAdapter(
            this,
            supportFragmentManager,
            this.titles.toList(),
                fragments, false
        )
        indicatorViewPager?.adapter = indicatorAdapter
        // Keeping as many off-screen pages as there are tabs holds every tab's fragment alive, so
        // switching tabs does not rebuild it.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = titles.size
    }

    @OnClick(R.id.title_left)
    fun back() {
        finish()
    }
}
