/*
 * Fills each coupon row from a CouponBean in one of two modes picked by the constructor's type.
 * With type 2 the row is selectable: its check image follows isChecked, and both the image and the
 * red styling appear only when is_use is 1. Any other type shows a plain list row whose badge, use
 * button and colors follow status. setCouponStatus switches the row between red and gray artwork,
 * so each branch calls it after setting visibility.
 */
package com.zaldedex.tangfentang.ui.adapter.shops

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.shops.CouponBean

/**
 * description 优惠券列表适配器
 */
class CouponListAdapter(context: Context,private var type:Int) :
    BaseRecyclerAdapter<CouponBean, BaseViewHolder>(context, R.layout.adapter_coupon_item_view) {

    /**
     * Runs on every bind of a recycled holder, so each branch must reset every view it touches. A
     * null item, or a status other than 1, 2 or 3, sets neither visibility nor colors and keeps
     * what the previous coupon bound.
     */
    override fun convert(helper: BaseViewHolder?, item: CouponBean?) {
        helper?.setText(R.id.tv_coupon_type,item?.coupon_name)
        helper?.setText(R.id.tv_coupon_price,String.format(mContext.resources.getString(R.string.price),item?.denomination))
        helper?.setText(R.id.tv_coupon_desc,item?.threshold_money)
        helper?.setText(R.id.tv_coupon_title,item?.goods_type_remark)
        helper?.setText(R.id.tv_coupon_time,item?.expired_remark)
        // Child click registration lets the owning screen's item-child click handler receive taps
        // on this view by its id.
        helper?.addOnClickListener(R.id.iv_coupon_select)
        // setGone shows the view when the flag is true and hides it otherwise, so the new-coupon
        // badge appears only when ico_type is 1.
        helper?.setGone(R.id.iv_coupon_new_get,item?.ico_type == 1)
        helper?.addOnClickListener(R.id.tv_use_coupon)//使用优惠券按钮
        if(type == 2){
            helper?.setGone(R.id.iv_coupon_status,false)
            helper?.setGone(R.id.tv_use_coupon,false)
            helper?.setGone(R.id.iv_coupon_select,item?.is_use == 1)
            item?.run {
                helper?.setImageResource(R.id.iv_coupon_select,if(isChecked) R.drawable.ic_coupon_select_press else R.drawable.ic_coupon_select_normal)
            }
            setCouponStatus(helper,item?.is_use == 1)
        }else{
            helper?.setGone(R.id.iv_coupon_select,false)
            when(item?.status){
                1->{//可使用
                    helper?.setGone(R.id.iv_coupon_status,false)
                    helper?.setGone(R.id.tv_use_coupon,true)
                    setCouponStatus(helper,true)
                }
                2,3->{//2 已使用 ，3 已过期
                    helper?.setGone(R.id.iv_coupon_status,true)
                    helper?.setGone(R.id.tv_use_coupon,false)
                    // Status 2 gets the used badge with red styling, and status 3 gets the expired
                    // badge with gray styling.
                    helper?.setImageResource(R.id.iv_coupon_status,if (item.status == 2) R.drawable.ic_coupon_used else R.drawable.ic_coupon_stale)
                    setCouponStatus(helper,item.status == 2)
                }
            }
        }

    }

    private fun setCouponStatus(helper: BaseViewHolder?,isHigh:Boolean){
        helper?.setImageResource(R.id.iv_left_bg,if(isHigh) R.drawable.ic_coupon_left_bg else R.drawable.ic_coupon_left_bg_gray)
        helper?.setImageResource(R.id.iv_right_bg,if(isHigh) R.drawable.ic_coupon_right_bg else R.drawable.ic_coupon_right_bg_gray)
        helper?.setImageResource(R.id.line,if(isHigh) R.drawable.ic_coupon_line else R.drawable.ic_coupon_line_gray)
        helper?.setBackgroundRes(R.id.tv_coupon_type,if(isHigh) R.drawable.shape_coupon_type_square_bg else R.drawable.shape_coupon_type_square_gray_bg)
        helper?.setTextColor(R.id.tv_coupon_price,ContextCompat.getColor(mContext,if(isHigh)R.color.color_red_EE4040 else R.color.color_999))
        helper?.setTextColor(R.id.tv_coupon_desc,ContextCompat.getColor(mContext,if(isHigh)R.color.color_red_EE4040 else R.color.color_999))
        helper?.setTextColor(R.id.tv_coupon_title,ContextCompat.getColor(mContext,if(isHigh)R.color.color_red_EE4040 else R.color.color_999))
        helper?.setTextColor(R.id.tv_coupon_time,ContextCompat.getColor(mContext,if(isHigh)R.color.color_red_FF7575 else R.color.color_999))

    }
}
