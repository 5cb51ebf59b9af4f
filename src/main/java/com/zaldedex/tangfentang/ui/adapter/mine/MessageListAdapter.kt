/*
 * Shows notice messages as rows of title, time and image, reusing MineDynamicBean.
 */
package com.zaldedex.tangfentang.ui.adapter.mine

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.my.MineDynamicBean

class MessageListAdapter(context: Context) :
    BaseRecyclerAdapter<MineDynamicBean, BaseViewHolder>(context, R.layout.adapter_notice_message_view) {
    override fun convert(helper: BaseViewHolder, item: MineDynamicBean) {
        helper.setText(R.id.title, item.title)
        // created_at is shown exactly as received. DynamicAdapter, by contrast, converts it from
        // seconds to a relative time.
        helper.setText(R.id.time, item.created_at)
        val imageView = helper.getView<ImageView>(R.id.imageview)
        ImageLoaderUtil.getInstance().load(mContext,imageView,item.image)
    }

}
