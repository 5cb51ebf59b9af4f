/*
 * Shows the user's notifications in two row layouts chosen by item type: fan messages and
 * comment-reply messages, both from MineDynamicBean. Both layouts bind the sender's round avatar,
 * nickname, message title and a relative time. Fan rows add a follow button styled from
 * is_attention. Comment rows add the article thumbnail and name, the comment text and a reply
 * count. Clicks on the avatar, and on fan rows the follow button, reach the host through child
 * click listeners.
 */
package com.zaldedex.tangfentang.ui.adapter.mine

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerMultiAdapter
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.my.MineDynamicBean

class DynamicAdapter(context: Context) : BaseRecyclerMultiAdapter<MineDynamicBean, BaseViewHolder>() {
    init {
        addItemType(MineDynamicBean.FANS_MSG_TYPE, R.layout.adapter_dynamic_fans_msg_view)   //粉丝消息
        addItemType(MineDynamicBean.COMM_MSG_TYPE, R.layout.adapter_dynamic_comment_msg_view) //评论回复消息
    }


    override fun convert(helper: BaseViewHolder, item: MineDynamicBean) {

        // Items of any other type match neither branch and bind nothing.
        if (helper.itemViewType == MineDynamicBean.FANS_MSG_TYPE){//粉丝消息
            val iv_header = helper.getView<ImageView>(R.id.iv_header)
            ImageLoaderUtil.getInstance().loadCircle(mContext, iv_header, item.head_image)
            helper.setText(R.id.tv_name, item.initiator_nick_name)
            helper.setText(R.id.tv_type, item.type_title)

            // created_at holds seconds, and multiplying by 1000 gives the milliseconds TimeUtils
            // expects. For example, 1000 s becomes 1,000,000 ms before it is turned into a span
            // relative to now. A null created_at sets null text.
            helper.setText(R.id.tv_time, item.created_at?.toLong()?.times(1000)
                ?.let { TimeUtils.getFriendlyTimeSpanByNow(it) })

            // When is_attention is null, the button keeps whatever styling the recycled view last
            // had.
            item.is_attention?.let {
                setFollwoStatus(helper.getView(R.id.concern_status), it)
            }

            helper.addOnClickListener(R.id.iv_header)
            helper.addOnClickListener(R.id.concern_status)
        }else if (helper.itemViewType == MineDynamicBean.COMM_MSG_TYPE){//评论回复消息
            val iv_header = helper.getView<ImageView>(R.id.iv_header)
            ImageLoaderUtil.getInstance().loadCircle(mContext, iv_header, item.head_image)
            helper.setText(R.id.tv_name, item.initiator_nick_name)
            helper.setText(R.id.tv_type, item.type_title)

            helper.setText(R.id.tv_time, item.created_at?.toLong()?.times(1000)
                ?.let { TimeUtils.getFriendlyTimeSpanByNow(it) })

            val iv_first_image = helper.getView<ImageView>(R.id.iv_first_image)
            ImageLoaderUtil.getInstance().load(mContext, iv_first_image, item.first_images)
            helper.setText(R.id.tv_article_name, item.article_name)

            // The comment line is hidden when comment_content is null or empty. Its text is set
            // only when it is non-null.
            helper.setGone(R.id.tv_comment_content, !TextUtils.isEmpty(item.comment_content))
            item.comment_content?.let {
                helper.setText(R.id.tv_comment_content, it)
            }
            helper.setText(R.id.tv_comment_num, item.reply_num)

            helper.addOnClickListener(R.id.iv_header)
        }


    }

    /**
     * Maps the follow-state string: "0" gives the follow prompt in the primary color, and "1"
     * gives the gray followed label. Any other value, including unexpected ones, gives the gray
     * mutual-follow label.
     */
    private fun setFollwoStatus(tv_title_follow: TextView, followStatus: String) {
        if ("0" == followStatus) {
            tv_title_follow.text = "关注"
            tv_title_follow.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            tv_title_follow.setBackgroundResource(R.drawable.shape_theme_square_border)

        } else if ("1" == followStatus) {
            tv_title_follow.text = "已关注"
            tv_title_follow.setTextColor(ContextCompat.getColor(mContext, R.color.color_666))
            tv_title_follow.setBackgroundResource(R.drawable.shape_gray_square_border)
        } else {
            tv_title_follow.text = "相互关注"
            tv_title_follow.setTextColor(ContextCompat.getColor(mContext, R.color.color_666))
            tv_title_follow.setBackgroundResource(R.drawable.shape_gray_square_border)
        }
    }

}
