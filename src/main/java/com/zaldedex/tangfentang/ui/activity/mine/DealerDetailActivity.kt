/*
 * Shows a dealer's earnings summary and links to related screens. Data is fetched again on every
 * onResume, so the figures refresh after returning from a withdrawal or another screen. A null
 * reply or a failure tagged HOME_LIST_CODE replaces the content with an error view, and its retry
 * repeats the same fetch. The last reply is kept in dealerRep so click handlers can pass its city
 * and card state to other screens.
 */
package com.zaldedex.tangfentang.ui.activity.mine

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.OnClick
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.route.RouteUtil
import com.zaldedex.tangfentang.ui.bean.my.DealerDetailRep
import com.zaldedex.tangfentang.ui.p.DealerDetailP
import com.zaldedex.tangfentang.ui.v.DealerDetailV

class DealerDetailActivity:BaseMvpActivity<DealerDetailV, DealerDetailP>(),DealerDetailV {

    companion object{
        /**
         * Passed to RouteUtil when the withdrawal screen is opened from here.
         */
        const val TO_CASH_REQUEST_CODE = 1
    }


    /**
     * Stays null until the first successful load, so clicks made before then pass a null city and
     * treat the card as unbound.
     */
    private var dealerRep:DealerDetailRep? = null

    override fun createPresenter(): DealerDetailP = DealerDetailP()

    override fun getLayoutId(): Int = R.layout.activity_dealer_detail_view

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs here rather than in initData, so it repeats on every return to this
        // screen.
        presenter.agentUserData()
    }

    override fun initView() {
        tvTitle.text = "经销商详情"
    }

    override fun getDealerDetail(rep: DealerDetailRep?) {
        // A null reply counts as a failure: the content is covered by the error view and the
        // cached data is left unchanged.
        if(rep == null){
            showNetErrorView(findViewById<ConstraintLayout>(R.id.cl_content))
            return
        }
        // Any earlier error view is removed before the new data is drawn, so a retry that succeeds
        // shows the content again.
        removeErrorView(findViewById<ConstraintLayout>(R.id.cl_content))
        dealerRep = rep
        setData(rep)
    }

    private fun setData(rep: DealerDetailRep) {
        findViewById<TextView>(R.id.tv_dealer_title).text = rep.agent_name
        findViewById<TextView>(R.id.tv_dealer_city).text = "${rep.city_name} ${rep.city_level}"

        findViewById<TextView>(R.id.tv_cash_desc).text = rep.agentCenterCashMsg
        findViewById<TextView>(R.id.tv_total_cash_money).text = rep.total_balance
        findViewById<TextView>(R.id.tv_cash_money).text = rep.balance

        findViewById<TextView>(R.id.tv_mon_deduct).text = rep.totalCinnussionMoney
        findViewById<TextView>(R.id.tv_mon_subsidy).text = rep.totalAgentSubsidyMoney
        findViewById<TextView>(R.id.tv_mon_total_profit).text = rep.totalSumMoney

        findViewById<TextView>(R.id.tv_promote_order_money).text = rep.totalOrderCount
        findViewById<TextView>(R.id.tv_subsidy_order_money).text = rep.totalOrderAmount

        // isBtn equal to 1 gives the golden style; any other value, such as 0, gives the grey
        // style.
        findViewById<TextView>(R.id.tv_to_cash).setBackgroundResource(if(rep.isBtn == 1) R.drawable.shape_golden_square_border else R.drawable.shape_color_999_square_border)
        findViewById<TextView>(R.id.tv_to_cash).setTextColor(ContextCompat.getColor(this,if(rep.isBtn == 1) R.color.color_FFF0D6 else R.color.color_999))

        // The withdrawal button responds to taps only when isBtn is 1, matching its style.
        findViewById<TextView>(R.id.tv_to_cash).isClickable = (rep.isBtn == 1)
    }

    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
        // Only failures tagged HOME_LIST_CODE cover the content; other tags get just the base
        // handling.
        if(tag == DealerDetailP.HOME_LIST_CODE){
            showNetErrorView(findViewById<ConstraintLayout>(R.id.cl_content))
        }
    }

    override fun onNetErrorRefresh() {
        super.onNetErrorRefresh()
        presenter.agentUserData()
    }

    @OnClick(R.id.iv_title_back,R.id.cl_profit,R.id.tv_to_cash,R.id.rl_order_total_money,R.id.rl_promote_order,R.id.tv_cash_record)
    fun onClick(view: View){
        when(view.id){
            R.id.iv_title_back->{
                finish()
            }
            R.id.cl_profit->{
                RouteUtil.toEstimatEarnActivity(this,dealerRep?.operate_city)
            }
            R.id.tv_to_cash->{
                // Opens the form in withdrawal mode, type 1 and identType 2. A bound card (isBank
                // 1) loads the saved card, while any other value sends the user through binding
                // first.
                RouteUtil.toBindCardWithActivity(this,1,dealerRep?.isBank == 1,2,TO_CASH_REQUEST_CODE)
            }
            // This row and the promote-order row open the same screen with the same arguments.
            R.id.rl_order_total_money->{
                RouteUtil.toPromoteOrderActivity(this,3,dealerRep?.operate_city)
            }
            R.id.rl_promote_order->{
                RouteUtil.toPromoteOrderActivity(this,3,dealerRep?.operate_city)
            }
            R.id.tv_cash_record->{
                RouteUtil.toCashRecordListActivity(this,2)
            }
        }
    }
}
