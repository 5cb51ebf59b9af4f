/*
 * Shows a member's avatar, nickname and WeChat ID read-only and copies that ID to the clipboard on
 * tap. It has no presenter, so all data comes from setHelpInfo. Info set before the view exists is
 * kept in myInfo, and initView then shows it.
 */
package com.zaldedex.tangfentang.ui.fragment.member

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.OnClick

import com.blankj.utilcode.util.ToastUtils
import com.zaldedex.commonlib.base.BaseMvpFragment
import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.member.PromoteHelpRep

class PromoteHelpFragment : BaseMvpFragment<BaseView,BasePresenter<BaseView>?>() {

    /**
     * Nothing here talks to the network, so no presenter is created.
     */
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun initView() {
        myInfo?.let { setHelpInfo(it) }
    }

    override fun initLayoutView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_promote_help_view,null)
    }

    override fun initData() {

    }
    /**
     * Read by initView to show info set earlier, and by copyWechat for the text to copy.
     */
    var myInfo: PromoteHelpRep.HelpInfo?= null

    /**
     * Before the view exists it only keeps the info; initView shows it.
     */
    fun setHelpInfo(info: PromoteHelpRep.HelpInfo?){
        myInfo = info
        if (view == null) return
        ImageLoaderUtil.getInstance().loadCircle(activity,view!!.findViewById<ImageView>(R.id.iv_wechat_img),myInfo?.head_image)
        view!!.findViewById<TextView>(R.id.tv_wechat_name).text = myInfo?.user_nickname
        // A null wechat leaves the label with nothing after it.
        view!!.findViewById<TextView>(R.id.tv_wechat_code).text = "微信号："+(myInfo?.wechat ?: "")
    }

    @OnClick(R.id.tv_copy_wechat)
    fun copyWechat(){
        // With no activity, cm is null and nothing is copied, but the success toast below still
        // shows.
        val cm = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        //创建ClipData对象
        //第一个参数只是一个标记，随便传入。
        //第二个参数是要复制到剪贴板的文本。
        var clipData = ClipData.newPlainText("simple", myInfo?.wechat)
        //传入clipData对象.
        cm?.setPrimaryClip(clipData)
        // Shown whether or not the copy happened, and also when wechat is null.
        ToastUtils.showShort(resources.getString(R.string.copy_success))
    }
}
