/*
 * Fills each row of the referral reward list from an EarnInfoBean: avatar, nickname, creation
 * time, a money amount formatted through the price string resource, and a type badge whose text
 * and background depend on type_invite_new.
 */
package com.zaldedex.tangfentang.ui.adapter.mine

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.my.EarnInfoBean

/**
 * @Describe 拉新/推广奖励
 */

class PullNewAwardAdapter(context: Context) :
    BaseRecyclerAdapter<EarnInfoBean, BaseViewHolder>(context, R.layout.adapter_pull_new_award_view) {


    override fun convert(helper: BaseViewHolder, item: EarnInfoBean) {
        ImageLoaderUtil.getInstance().load(
            mContext, helper.getView<ImageView>(R.id.iv_user_icon),
            item.head_image
        )
        helper.setText(R.id.tv_user_name, item.nickname)
        helper.setText(R.id.tv_date, item.create_time)
        helper.setText(
            R.id.tv_money,
            String.format(mContext.getResources().getString(R.string.price), item.money)
        )
        // The string comparison sends null or any value other than "1" to the second branch; both
        // branches set the text and the background, so a recycled row never keeps the previous
        // item's badge.
        if ("1" == item.type_invite_new) {
            helper.setText(R.id.tv_type, "拉新")
            helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_black_square_bg)
        } else {
            helper.setText(R.id.tv_type, "推广")
            helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_yellow_square_bg)
        }


    }

}
