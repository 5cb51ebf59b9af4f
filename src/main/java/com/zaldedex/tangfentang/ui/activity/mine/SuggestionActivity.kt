/*
 * Sends user feedback from a single text field. Typing updates the submit button's colour and
 * clickability to match whether the field holds any text. submit checks for empty input again
 * before passing the text to the presenter. On success, commitSuccess shows the server's message
 * and closes the screen.
 */
package com.zaldedex.tangfentang.ui.activity.mine

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.OnClick
import com.blankj.utilcode.util.ToastUtils
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.p.SuggestionPresenter
import com.zaldedex.tangfentang.ui.v.SuggestionView

class SuggestionActivity : BaseMvpActivity<SuggestionView, SuggestionPresenter>(), SuggestionView {

    override fun getLayoutId(): Int = R.layout.activity_mine_suggestions_view

    override fun initData() {
    }

    override fun createPresenter(): SuggestionPresenter {
        return SuggestionPresenter()
    }

    override fun initView() {
        tvTitle.text = resources.getString(R.string.suggestions)
    }

    override fun setListener() {
        findViewById<EditText>(R.id.editText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text, even spaces only, turns the button to colorPrimary and
                // enables it.
                if (s.toString().length > 0) {
                    findViewById<TextView>(R.id.tv_submit).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                    findViewById<TextView>(R.id.tv_submit).isClickable = true
                } else {
                    findViewById<TextView>(R.id.tv_submit).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_999))
                    findViewById<TextView>(R.id.tv_submit).isClickable = false
                }
            }
        })
    }

    @OnClick(R.id.include_back)
    fun back() {
        finish()
    }

    @OnClick(R.id.tv_submit)
    fun submit() {
        var editText = findViewById<EditText>(R.id.editText)
        // Until the first text change, the button keeps the clickability it had when bound, so
        // this check is what stops an empty submission.
        if (TextUtils.isEmpty(editText.text.toString())) {
            ToastUtils.showShort("请输入意见内容")
        } else {
            getPresenter().commitSuggestion(findViewById<EditText>(R.id.editText).text.toString())
        }
    }

    /**
     * The presenter calls this after a successful submit. The message comes from the response, and
     * the screen closes afterwards.
     */
    override fun commitSuccess(baseBean: BaseBean<Any>) {
        ToastUtils.showShort(baseBean.msg)
        finish()
    }

    /**
     * Failures are handled only by the base class. The screen stays open, so the text can be sent
     * again.
     */
    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
    }
}
