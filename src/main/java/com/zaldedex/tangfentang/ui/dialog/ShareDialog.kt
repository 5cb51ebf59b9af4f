/*
 * Shows a bottom sheet of share targets and reports the chosen one to an optional listener as an
 * integer code. initView must run before setListener, because it fills the lateinit views that the
 * click handlers are set on. Every option calls the listener before dismissing.
 */
package com.zaldedex.tangfentang.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zaldedex.commonlib.dialog.BaseBottomDialog
import com.zaldedex.tangfentang.R

/**
 * 选择分享方式弹框
 */
class ShareDialog(context: Context, private var shareTypeListener: OnShareTypeListener?) :
    BaseBottomDialog(context) {

    private lateinit var llWechat: LinearLayout
    private lateinit var llWechatCircle: LinearLayout
    private lateinit var llSaveLocal: LinearLayout
    private lateinit var tvCancel: TextView

    override fun getLayoutId(): Int {
        return R.layout.dialog_poster_share_view
    }

    override fun isTouchCancle(): Boolean {
        return true
    }

    override fun initView(view: View) {
        llWechat = findViewById(R.id.ll_wechat)
        llWechatCircle = findViewById(R.id.ll_wechat_circle)
        llSaveLocal = findViewById(R.id.ll_save_local)
        tvCancel = findViewById(R.id.tv_cancel)
        setListener()
    }

    /**
     * Codes follow the interface contract: 1 is WeChat friends, 2 is WeChat moments and 3 is save
     * locally. Calling this before initView throws on the uninitialized views.
     */
    fun setListener() {
        llWechat.setOnClickListener {
            shareTypeListener?.onShareType(1)
            dismiss()
        }
        llWechatCircle.setOnClickListener {
            shareTypeListener?.onShareType(2)
            dismiss()
        }
        llSaveLocal.setOnClickListener {
            shareTypeListener?.onShareType(3)
            dismiss()
        }
        // Cancel closes without notifying the listener, so the caller gets no code at all.
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    interface OnShareTypeListener {
        /**
         * 选了哪种分享类型
         * @param shareType  1 微信好友，2 朋友圈， 3 保存到本地
         */
        fun onShareType(shareType: Int)
    }
}
