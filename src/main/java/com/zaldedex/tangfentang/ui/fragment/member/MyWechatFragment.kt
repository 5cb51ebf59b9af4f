/*
 * Shows a member's avatar, nickname and WeChat ID and lets them set or change the ID through
 * MyWechatP. setHelpInfo may run before the view exists, so initView replays the stored myInfo.
 * setWechatStatus picks display or edit mode from whether myInfo.wechat is empty. The same button
 * either enters edit mode or submits the typed ID, and saveSuccess stores that ID and returns to
 * display mode.
 */
package com.zaldedex.tangfentang.ui.fragment.member

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.OnClick

import com.blankj.utilcode.util.ToastUtils
import com.zaldedex.commonlib.base.BaseMvpFragment
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.member.PromoteHelpRep
import com.zaldedex.tangfentang.ui.p.MyWechatP
import com.zaldedex.tangfentang.ui.v.MyWechatView

class MyWechatFragment : BaseMvpFragment<MyWechatView,MyWechatP>() ,MyWechatView{

    /**
     * Supplies the presenter that saveWechat calls and that answers through the MyWechatView
     * callbacks.
     */
    override fun createPresenter()= MyWechatP()

    override fun initView() {
        // Replays info given to setHelpInfo before the view existed; a null myInfo leaves the
        // layout as inflated.
        myInfo?.let { setHelpInfo(it) }

    }

    override fun initData() {
    }

    override fun initLayoutView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_my_wechat_view,null)
    }

    var myInfo:PromoteHelpRep.HelpInfo?= null

    /**
     * Before the view exists it only keeps the info; initView shows it. Keeps the HelpInfo object
     * itself, so later edits to wechat change that same object.
     */
    fun setHelpInfo(info: PromoteHelpRep.HelpInfo?){
        myInfo = info
        if (view == null) return
        ImageLoaderUtil.getInstance().loadCircle(activity,view!!.findViewById<ImageView>(R.id.iv_wechat_img),myInfo?.head_image)
        view!!.findViewById<TextView>(R.id.tv_wechat_name).text = myInfo?.user_nickname
        setWechatStatus(myInfo)
    }

    /**
     * Mode depends on info.wechat alone: null or empty shows the editor with the save label,
     * anything else shows the ID after its label with the modify label.
     */
    private fun setWechatStatus(info: PromoteHelpRep.HelpInfo?){
        if(TextUtils.isEmpty(info?.wechat)){

            view!!.findViewById<TextView>(R.id.tv_wechat_code).visibility = View.GONE
            view!!.findViewById<EditText>(R.id.et_wechat_code).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_save_wechat).text = "保存微信"
        }else{

            view!!.findViewById<TextView>(R.id.tv_wechat_code).text =  "微信号："+info?.wechat
            view!!.findViewById<TextView>(R.id.tv_wechat_code).visibility = View.VISIBLE
            view!!.findViewById<EditText>(R.id.et_wechat_code).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_save_wechat).text = "修改微信"
        }
    }

    @OnClick(R.id.tv_save_wechat)
    fun saveWechat(){
        // A stored ID means the button acts as modify: the ID is copied into the editor and
        // cleared in myInfo, so the next tap takes the submit path below.
        if(!TextUtils.isEmpty(myInfo?.wechat)){
            view!!.findViewById<EditText>(R.id.et_wechat_code).setText(myInfo?.wechat.toString())
            myInfo?.wechat = ""
            setWechatStatus(myInfo)
            return
        }
        // Blank input is refused with a toast and nothing is sent.
        if(TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.et_wechat_code).text.toString())){
            ToastUtils.showShort("请输入微信号")
            return
        }
        presenter.saveWeixin(view!!.findViewById<EditText>(R.id.et_wechat_code).text.toString())
    }

    override fun saveSuccess(rep: BaseBean<Any>?) {
        ToastUtils.showShort(rep?.msg)
        // The stored ID is read back from the editor, so myInfo holds a new ID only after the
        // presenter reports success.
        myInfo?.wechat = view!!.findViewById<EditText>(R.id.et_wechat_code).text.toString()
        setWechatStatus(myInfo)
    }



    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
    }
}
