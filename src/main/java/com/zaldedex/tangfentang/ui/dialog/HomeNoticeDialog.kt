/*
 * Shows a centered notice dialog with a rounded image loaded from imgUrl and a close icon. Tapping
 * the image calls the listener and then dismisses, while the close icon only dismisses.
 */
package com.zaldedex.tangfentang.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.zaldedex.commonlib.dialog.BaseCenterDialog
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil
import com.zaldedex.tangfentang.R

/**
 * 首页公告
 */
class HomeNoticeDialog(
    context: Context,
    private var imgUrl: String,
    noteiceListener: OnNoticeClickListener
) : BaseCenterDialog(context) {

    private val listener: OnNoticeClickListener? = noteiceListener
    lateinit var ivNoteice: ImageView
    lateinit var ivClose: ImageView

    override fun isTouchCancle(): Boolean { //点击外部关闭
        // Each call also marks the dialog non-cancelable as a side effect.
        setCancelable(false)
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_home_notice_view
    }

    override fun initView(view: View) {
        ivNoteice = findViewById(R.id.ivNoteice)
        ivClose = findViewById(R.id.ivClose)
        ImageLoaderUtil.getInstance().loadRound(context, ivNoteice, imgUrl, 20)
        ivClose.setOnClickListener { dismiss() }
        // The listener runs before dismiss, so it still sees the dialog open.
        ivNoteice.setOnClickListener {
            listener?.onclick()
            dismiss()
        }
        // getDimension gives pixels as a float, and toInt truncates it. The value pads the left
        // and right only.
        val paddingD: Int = context.resources.getDimension(R.dimen.dp_30).toInt()
        setPadding(paddingD, 0, paddingD, 0)


    }

    interface OnNoticeClickListener {
        fun onclick()
    }
}
