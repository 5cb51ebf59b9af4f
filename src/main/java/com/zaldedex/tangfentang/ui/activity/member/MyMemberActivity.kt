/*
 * Shows the user's membership level and upgrade progress, and lets the user request an upgrade.
 * initView wires a three-column grid adapter, and initData asks the presenter for the member data.
 * The presenter answers through getVipData, which keeps the response, fills the level-specific
 * progress rows and the grid, and colours the upgrade button. A tap on that button calls
 * vipUpgrade only while the kept response allows it, and a successful upgrade reloads the data so
 * the screen shows the new level.
 */
package com.zaldedex.tangfentang.ui.activity.member

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import butterknife.OnClick

import com.blankj.utilcode.util.ToastUtils
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.adapter.member.MemberViewAdapter
import com.zaldedex.tangfentang.ui.bean.member.MyMemberVipRep
import com.zaldedex.tangfentang.ui.p.MyMemberPresenter
import com.zaldedex.tangfentang.ui.v.MyMemberView

import kotlinx.android.synthetic.main.activity_my_member_view.*

class MyMemberActivity : BaseMvpActivity<MyMemberView, MyMemberPresenter>(), MyMemberView {
    // Kept so the click handler can check the upgrade flag from the last loaded response without
    // asking the presenter again.
    private var memberAdapter: MemberViewAdapter? = null
    private var myMemberVipRep: MyMemberVipRep? = null
    override fun createPresenter(): MyMemberPresenter = MyMemberPresenter()

    override fun initView() {
        tvTitle.text = "我的会员权益"
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        memberAdapter = MemberViewAdapter(this)
        recyclerView.adapter = memberAdapter
    }

    override fun initData() {
        presenter.myEarnings()
    }

    // A null response counts as no data: the upgrade area gets the empty state and the upgrade
    // button is hidden.
    override fun getVipData(rep: MyMemberVipRep?) {
        myMemberVipRep = rep
        if (myMemberVipRep == null) {
            showEmptyView(ll_update_layout,true)
            tv_update.visibility = View.GONE
            return
        }
        // Clears any empty or error state left on the upgrade area by an earlier load or failed
        // request.
        removeErrorView(ll_update_layout)
        setVieLevelInfo(myMemberVipRep)
        memberAdapter?.setNewData(myMemberVipRep?.vipInfo?.now_earnings)
        // The elvis operator binds tighter than ==, so a missing task or flag becomes 0 and counts
        // as not upgradable; only a flag of 1 gives the highlight colour.
        val canUpgrade = myMemberVipRep?.task?.to_upgrade?:0 ==1
        tv_update.setBackgroundColor(ContextCompat.getColor(this,if(canUpgrade)R.color.color_EFD6A8 else R.color.common_gray))
    }

    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
        // Only failures tagged with this presenter code replace the upgrade area with the network
        // error view; other tags go only to the base handling.
        if (tag==MyMemberPresenter.HOME_LIST_CODE){
            showNetErrorView(ll_update_layout)
            tv_update.visibility = View.GONE
        }
    }

    @OnClick(R.id.iv_title_back, R.id.tv_update)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_title_back -> finish()
            R.id.tv_update -> {
                // When the flag is not 1, or nothing has loaded yet, the tap does nothing.
                if (myMemberVipRep?.task?.to_upgrade ?: 0 == 1) presenter.vipUpgrade()
            }
        }
    }
    override fun vipUpgradeSuccess(rep: BaseBean<Any>?) {
        ToastUtils.showShort(rep?.msg)
        // Reloads the member data so the level rows and button colour reflect the result of the
        // upgrade.
        presenter.myEarnings()
    }
    /**
     * 根据等级更改界面信息
     */
    private fun setVieLevelInfo(myMemberVipRep: MyMemberVipRep?) {
        // Levels 1 to 3 reuse the same two progress rows with different task counters; any other
        // level, or a null level, hides the whole upgrade area. Within a level, a null task leaves
        // the views as they are. For example, level 1 with direct_have 3 and direct_limit 10 sets
        // pro_one to 3 of max 10 and shows "3/10人".
        when (myMemberVipRep?.vipInfo?.user_member_level) {
            1 -> {
                myMemberVipRep.task?.let {

                    tv_update.visibility = View.VISIBLE
                    pro_one.max = it.direct_limit
                    pro_one.progress = it.direct_have
                    tv_progress_num.text = "${it.direct_have}/${it.direct_limit}人"
                    tv_one_txt.text = "邀请直属粉丝数量≥${it.direct_limit}人"
                    pro_two.max = it.indirect_limit
                    pro_two.progress = it.indirect_have
                    tv_progress_two_num.text = "${it.indirect_have}/${it.indirect_limit}人"
                    tv_two_txt.text = "邀请推荐粉丝数量≥${it.indirect_limit}人"
                }
            }
            2 -> {
                myMemberVipRep.task?.let {
                    tv_update.visibility = View.VISIBLE
                    //直属超级会员数量≥%s人
                    tv_one_up_tip.visibility = View.GONE
                    iv_fun_one.visibility = View.GONE
                    ll_up_super_vip_tip.visibility = View.GONE
                    pro_one.max = it.super_vip_limit
                    pro_one.progress = it.super_vip_have
                    tv_progress_num.text = "${it.super_vip_have}/${it.super_vip_limit}人"
                    tv_one_txt.text = "直属超级会员数量≥${it.super_vip_limit}人"
                    //自购/推广订单量≥>%s单
                    pro_two.max = it.order_limit
                    pro_two.progress = it.order_have
                    tv_progress_two_num.text = "${it.order_have}/${it.order_limit}单"
                    tv_two_txt.text = "自购/推广订单量≥>${it.order_limit}单"


                }
            }
            // Level 3 has a single requirement, so the second row and its label are hidden.
            3 -> {
                myMemberVipRep.task?.let {
                    tv_update.visibility = View.VISIBLE

                    tv_one_up_tip.visibility = View.GONE
                    iv_fun_one.visibility = View.GONE
                    ll_up_super_vip_tip.visibility = View.GONE
                    tv_two_txt.visibility = View.GONE
                    rl_two_layout.visibility = View.GONE
                    pro_one.max = it.manager_limit
                    pro_one.progress = it.manager_have
                    tv_progress_num.text = "${it.manager_have}/${it.manager_limit}人"
                    tv_one_txt.text = "直属糖粉管家数量≥>${it.manager_limit}人"
                }

            }
            else -> {
                ll_update_layout.visibility = View.GONE
                tv_update.visibility = View.GONE
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_my_member_view
}
