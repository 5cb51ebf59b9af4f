/*
 * Shows a centered bind-card success dialog in one of two layouts chosen by type, and forwards its
 * two taps to a caller-supplied listener. initView looks up the four views, picks the layout, then
 * wires the clicks. Neither click dismisses the dialog here, so the listener decides when it
 * closes.
 */
package com.zaldedex.tangfentang.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zaldedex.commonlib.dialog.BaseCenterDialog
import com.zaldedex.tangfentang.R

/**
 * 绑卡成功Dialog
 */
class BindCardSuccessDialog(context: Context, private val type: Int, bindListener: OnBindSucListener) : BaseCenterDialog(context) {

    private val listener: OnBindSucListener? = bindListener
    lateinit var ivBindSuccess: ImageView
    lateinit var ivBindSuccessCash: ImageView
    lateinit var tvToCash: TextView
    lateinit var ivClose: ImageView

    override fun isTouchCancle(): Boolean { //点击外部关闭
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_bind_card_success
    }

    override fun initView(view: View) {
        ivBindSuccess = findViewById(R.id.iv_bind_success)
        ivBindSuccessCash = findViewById(R.id.iv_bind_success_cash)
        tvToCash = findViewById(R.id.tv_to_cash)
        ivClose = findViewById(R.id.iv_close)
        // Only type 1 gets the cash image and the withdraw text. Any other value, for example 0 or
        // 2, shows the plain success image with the withdraw text gone.
        if (type == 1) {//显示去提现
            ivBindSuccess.visibility = View.GONE
            ivBindSuccessCash.visibility = View.VISIBLE
            tvToCash.visibility = View.VISIBLE
        } else {
            ivBindSuccess.visibility = View.VISIBLE
            ivBindSuccessCash.visibility = View.GONE
            tvToCash.visibility = View.GONE
        }
        tvToCash.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                listener?.toCash()
            }
        })
        ivClose.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                listener?.close()
            }
        })
    }

    /**
     * toCash fires when the withdraw text is tapped, and close when the close icon is tapped.
     */
    interface OnBindSucListener {
        fun toCash()
        fun close()
    }
}
