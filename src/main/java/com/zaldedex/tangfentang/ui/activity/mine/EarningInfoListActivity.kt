/*
 * Shows the earnings detail screen for one earning category. The category code arrives as the
 * "searchType" intent extra. initView reads it into searchType and sets the page title from it.
 * initData then puts a single EarningInfoListFragment for that category into the fragmeLayout
 * container, so searchType has to be read before initData runs.
 */
package com.zaldedex.tangfentang.ui.activity.mine

import butterknife.OnClick
import com.shizhefei.view.indicator.IndicatorViewPager
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.base.BaseMvpFragment
import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.adapter.IndicatorViewPagerAdapter
import com.zaldedex.tangfentang.ui.fragment.mine.EarningInfoListFragment

/**
 * Description：收益总额 - 详情页面
 */
class EarningInfoListActivity : BaseMvpActivity<BaseView, BasePresenter<BaseView>>() {

    private val titles = arrayOf("全部", "近7日", "本月", "上月")
    private val fragments = ArrayList<BaseMvpFragment<*, *>>()

    private var indicatorViewPager: IndicatorViewPager? = null
    private var indicatorAdapter: IndicatorViewPagerAdapter<*>? = null

    // 收益类别
    private var searchType: Int = 0

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_earning_info_list_view
    }

    override fun initView() {
        // A missing extra falls back to 0, which shows the "全部收益" title and loads all earnings.
        searchType = intent.getIntExtra("searchType", 0)
        tvTitle.text = getEarnType()
    }

    override fun initData() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The fragment gets the category code plus a fixed "all" string, and the container holds
        // only this one fragment.
        fragmentTransaction.add(R.id.fragmeLayout, EarningInfoListFragment.newInstances(searchType, "all"))
        fragmentTransaction.commit()
    }

    private fun getEarnType(): String {
        // Codes 0 to 4 map to category labels; any other code leaves the title blank but still
        // loads the list.
        return when (searchType) {
            0 -> "全部收益"
            1 -> "拉新奖励"
            2 -> "自购奖励"
            3 -> "推广奖励"
            4 -> "平台补贴"
            else -> ""
        }
    }

    @OnClick(R.id.iv_title_back)
    fun onBack() {
        finish()
    }

}
