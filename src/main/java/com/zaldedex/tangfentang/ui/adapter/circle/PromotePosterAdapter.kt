/*
 * Binds each circle post into a poster card with a round avatar, nickname, relative time, text and
 * one image. The adapter handles no taps itself. It registers four child views so the host's item
 * child click listener receives their clicks and decides what each one does.
 */
package com.zaldedex.tangfentang.ui.adapter.circle

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseRecyclerAdapter
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.circle.CircleFriendBean

class PromotePosterAdapter(context: Context?) : BaseRecyclerAdapter<CircleFriendBean, BaseViewHolder>(context, R.layout.adapter_promote_poster_view) {
    override fun convert(helper: BaseViewHolder, item: CircleFriendBean) {

        val header = helper.getView<ImageView>(R.id.myHeader)
        ImageLoaderUtil.getInstance().loadCircle(mContext, header, item.head_image)

        helper.setText(R.id.user_name,item.user_nickname)

        helper.setText(R.id.tv_circle_time, item.time_ago)


        helper.setText(R.id.tv_content,item.content)

        val ivImage= helper.getView<ImageView>(R.id.iv_image)
        // Only the first image is shown; a null or empty list passes null to the loader.
        ImageLoaderUtil.getInstance().load(mContext, ivImage, item.image?.firstOrNull())
        // The poster button, image, copy-name text and header each report clicks through the
        // adapter's child click listener, together with this row's position.
        helper.addOnClickListener(R.id.tv_poster_click)
        helper.addOnClickListener(R.id.iv_image)
        helper.addOnClickListener(R.id.tv_copy_name)
        helper.addOnClickListener(R.id.my_header)
    }



}
