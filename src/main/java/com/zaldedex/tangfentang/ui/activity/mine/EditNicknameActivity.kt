/*
 * Lets the user change their nickname. initData fills the field from the "nickname" intent extra.
 * Tapping the right title button validates the typed text, then sends it as nick_name to editInfo.
 * On success the activity returns the new nickname to its caller with RESULT_OK and closes. A
 * failed request is passed to the activity's own onError, and the screen stays open.
 */
package com.zaldedex.tangfentang.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import butterknife.OnClick
import com.blankj.utilcode.util.ToastUtils
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.http.ApiConfig
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Description：修改用户昵称
 */
class EditNicknameActivity : BaseMvpActivity<BaseView, BasePresenter<BaseView>>() {

    /**
     * Filled from the intent in initData; it can be null when the caller sends no "nickname"
     * extra.
     */
    var mNickName: String? = ""

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_nickname_view
    }

    override fun initView() {

    }

    override fun initData() {
        tvTitle.text = "修改昵称"
        tvTitleRight.text = "确定"
        tvTitleRight.visibility = View.VISIBLE
        mNickName = intent.getStringExtra("nickname")
        findViewById<EditText>(R.id.etNickname).setText(mNickName)
    }

    @OnClick(R.id.iv_title_back, R.id.tv_title_right)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_title_back -> finish()
            R.id.tv_title_right -> {
                // Sends whatever the field holds at tap time, not mNickName, so an unchanged name
                // is still submitted.
                editNickName(findViewById<EditText>(R.id.etNickname).text.toString())
            }
        }
    }

    private fun editNickName(nickName: String) {
        // The empty check comes first so a blank field gets its own message. Whitespace-only text
        // gets past this check but is rejected by checkNicknameValid.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showShort("请输入昵称")
            return
        }

        if (!checkNicknameValid(nickName)) {
            ToastUtils.showShort("昵称格式不正确")
            return
        }

        val map = HashMap<String, String>()
        map["nick_name"] = nickName
        // The map becomes the request body through MapParamsUtil, and the callbacks below run when
        // the request completes.
        addDisposable(ApiConfig.getInstance().getApiServer().editInfo(MapParamsUtil.convertMapToBody(map)),
                object : BaseObserver<BaseBean<Any>>(this, true) {
                    override fun onSuccess(bean: BaseBean<Any>?) {
                        ToastUtils.showShort(bean?.msg)
                        // The submitted name goes back under the same "nickname" key the caller
                        // used to pass the old one.
                        val intent = Intent()
                        intent.putExtra("nickname", nickName)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onError(errorCode: Int, msg: String?) {
                        // Passes the error code and message to the activity's onError along with
                        // the constant 1.
                        this@EditNicknameActivity.onError(1, errorCode, msg)
                    }

                })
    }

    /**
     * 姓名校验
     */
    private fun checkNicknameValid(nickName: String?): Boolean {
        //不允许使用“@”，但允许使用“_”，“-”
        val regEx = "^(?!\\s*$)[-_0-9a-zA-Z\\u4e00-\\u9fa5\\s]{2,20}$"
        // Accepts 2 to 20 characters drawn from letters, digits, '-', '_', CJK ideographs
        // U+4E00–U+9FA5 and whitespace, not all of them whitespace. "ab" passes; "a@b", "a*b",
        // "   " and single characters fail.
        val p = Pattern.compile(regEx)
        val m = p.matcher(nickName)
        // matches() must cover the whole string, so a valid run inside longer text does not pass.
        return m.matches()
    }

}
