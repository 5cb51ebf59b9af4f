/*
 * Shows a bottom sheet of coupons where at most one is checked, and reports each change to a
 * listener. The caller passes the list and the index already selected (-1 for none). initView
 * binds the list to the adapter. Taps on an item's select icon flip the isChecked flags on the
 * beans themselves and update selectedPos. The OK button only dismisses, since each choice has
 * already been reported.
 */
package com.zaldedex.tangfentang.ui.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldedex.commonlib.dialog.BaseBottomDialog
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.adapter.shops.CouponListAdapter
import com.zaldedex.tangfentang.ui.bean.shops.CouponBean
import kotlinx.android.synthetic.main.dialog_choice_coupon_view.*

class ChoiceCouponDialog(
    context: Context,
    var couponList: List<CouponBean>,
    var selectedPos: Int,
    var listener: ChoiceCouponListener?
) : BaseBottomDialog(context) {

    private lateinit var adapter: CouponListAdapter

    override fun getLayoutId(): Int {
        return R.layout.dialog_choice_coupon_view
    }

    override fun isTouchCancle(): Boolean {
        return true
    }

    override fun initView(view: View) {
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter = CouponListAdapter(mContext, 2)
        recyclerView.adapter = adapter
        adapter.setNewData(couponList)
        btn_ok.setOnClickListener {
            dismiss()
        }
        adapter.setOnItemChildClickListener { adapter, view, position -> //优惠券点击操作
            val bean = adapter.data[position] as CouponBean
            when (view.id) {
                R.id.iv_coupon_select -> {//优惠券选择
                    if (!bean.isChecked) {//当前点击未选中
                        // selectedPos must be a valid index into the adapter data, or negative.
                        // With selectedPos 0 and a tap on item 2, item 0 is unchecked, item 2 is
                        // checked, selectedPos becomes 2 and the listener gets 2.
                        if (selectedPos >= 0) {//原来已有选中的
                            val selectedBean = adapter.data[selectedPos] as CouponBean
                            selectedBean.isChecked = false
                        }
                        bean.isChecked = true
                        selectedPos = position
                        adapter.notifyDataSetChanged()
                        listener?.onSelectCoupon(selectedPos)
                    } else {//当前是选中，点击就是取消
                        bean.isChecked = false
                        adapter.notifyDataSetChanged()
                        listener?.onSelectCoupon(-1)
                    }
                }
            }
        }
    }

    interface ChoiceCouponListener {

        /**
         * 点击选择优惠券
         */
        fun onSelectCoupon(position: Int)
    }
}
