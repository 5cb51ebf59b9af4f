/*
 * Serves two flows on one form of five fields: name, ID card, bank card, bank name and branch. The
 * launch extras type, isIdent and identType decide the flow. With isIdent false the user types a
 * new card and submit sends it through presenter.bindBankCard. With isIdent true the presenter
 * loads the saved card into locked fields, and with type 1 submit requests a withdrawal instead. A
 * successful bind opens a dialog that can relaunch this screen in withdrawal mode. A successful
 * withdrawal returns RESULT_OK.
 */
package com.zaldedex.tangfentang.ui.activity.mine

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.OnClick
import com.blankj.utilcode.util.ToastUtils
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.route.RouteUtil
import com.zaldedex.tangfentang.ui.bean.my.BankCardInfoBean
import com.zaldedex.tangfentang.ui.bean.my.BankCardMatchRep
import com.zaldedex.tangfentang.ui.bean.my.BindBankCardRep
import com.zaldedex.tangfentang.ui.dialog.BindCardSuccessDialog
import com.zaldedex.tangfentang.ui.p.BindCardWithPresenter
import com.zaldedex.tangfentang.ui.v.BindCardWithView

class BindCardWithActivity:BaseMvpActivity<BindCardWithView,BindCardWithPresenter>(),BindCardWithView {

    /**
     * Set from the "type" extra; 1 selects the withdrawal flow, and any other value the
     * verification flow.
     */
    private var type = 0
    /**
     * True when a card is already bound: fields are filled from the server, and the bank-name
     * lookup never runs.
     */
    private var isIdent = false
    /**
     * Passed unchanged to presenter.withdrawals and forwarded when the success dialog relaunches
     * this screen; it defaults to 1.
     */
    private var identType = 1


    override fun createPresenter(): BindCardWithPresenter = BindCardWithPresenter()

    override fun getLayoutId(): Int = R.layout.activity_bindcard_view

    override fun initView() {}

    /**
     * Extras must be read here before any presenter call, because the title, the submit button and
     * the later click handling all depend on them.
     */
    override fun initData() {
        type = intent.getIntExtra("type",0)
        isIdent = intent.getBooleanExtra("isIdent",false)
        identType = intent.getIntExtra("identType",1)
        // Both branches with isIdent true start bindBankRecord; its reply arrives in getCardInfo.
        if(isIdent){
            presenter.bindBankRecord()

            if(type == 1){
                tvTitle.text = "申请提现"
                findViewById<TextView>(R.id.tv_submit).text = "确认提现"
                findViewById<TextView>(R.id.tv_submit).visibility = View.VISIBLE
                // The withdrawal button is enabled at once, because the fields are filled by the
                // server rather than typed.
                setBtnFocusable(true)
            }else{
                tvTitle.text = "实名认证"
                // When the card is bound and this is not a withdrawal, the screen only displays
                // data, so there is nothing to submit.
                findViewById<TextView>(R.id.tv_submit).visibility = View.GONE
            }
        }else{
            tvTitle.text = "实名认证"
            findViewById<TextView>(R.id.tv_submit).text = "提交"
            findViewById<TextView>(R.id.tv_submit).visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        // One watcher is shared by all five fields, so any edit re-checks the whole form.
        findViewById<EditText>(R.id.et_name).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.et_id_card).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.et_bank_card).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.et_bank_name).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.et_bank_open).addTextChangedListener(textWatcher)
    }

    private val textWatcher = object : TextWatcher{
        // The submit button is enabled only while all five fields are non-empty; an empty field
        // disables it again.
        override fun afterTextChanged(s: Editable) {
            if(TextUtils.isEmpty(findViewById<EditText>(R.id.et_name).text.toString())
                || TextUtils.isEmpty(findViewById<EditText>(R.id.et_id_card).text.toString())
                || TextUtils.isEmpty(findViewById<EditText>(R.id.et_bank_card).text.toString())
                || TextUtils.isEmpty(findViewById<EditText>(R.id.et_bank_name).text.toString())
                || TextUtils.isEmpty(findViewById<EditText>(R.id.et_bank_open).text.toString())){
                setBtnFocusable(false)
            }else{
                setBtnFocusable(true)
            }
            // Look up the bank name once the edited text is a long enough card number
            if(!isIdent){
                // The substring is safe because the length test runs first and short-circuits.
                // Example: with the card field at "6222021234567890" (16 digits), an edit to it
                // gives s with the same prefix "62220", so bankMatch runs on the full number.
                if(findViewById<EditText>(R.id.et_bank_card).text.toString().length>=16 && s.toString().startsWith(findViewById<EditText>(R.id.et_bank_card).text.toString().substring(0,5))){
                    presenter.bankMatch(s.toString())
                }
            }
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {}

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {}
    }

    /**
     * Enabled state, background and text colour always change together, so the button's look
     * matches whether it can be pressed.
     */
    private fun setBtnFocusable(focusEnable:Boolean){
        if(focusEnable){
            findViewById<TextView>(R.id.tv_submit).isEnabled = true
            findViewById<TextView>(R.id.tv_submit).setBackgroundResource(R.drawable.shape_theme_square_bg)
            findViewById<TextView>(R.id.tv_submit).setTextColor(ContextCompat.getColor(this,R.color.common_white))
        }else{
            findViewById<TextView>(R.id.tv_submit).isEnabled = false
            findViewById<TextView>(R.id.tv_submit).setBackgroundResource(R.drawable.shape_white_square_bg)
            findViewById<TextView>(R.id.tv_submit).setTextColor(ContextCompat.getColor(this,R.color.color_999))
        }
    }


    /**
     * Fields are made non-focusable so the loaded card can't be edited. Each setText also fires
     * the text watcher, which enables submit once all five fields hold text. A null rep sets every
     * field to null, which leaves them empty.
     */
    override fun getCardInfo(rep: BankCardInfoBean?) {
        findViewById<EditText>(R.id.et_name).isFocusable = false
        findViewById<EditText>(R.id.et_id_card).isFocusable = false
        findViewById<EditText>(R.id.et_bank_card).isFocusable = false
        findViewById<EditText>(R.id.et_bank_name).isFocusable = false
        findViewById<EditText>(R.id.et_bank_open).isFocusable = false
        findViewById<EditText>(R.id.et_name).setText(rep?.realname)
        findViewById<EditText>(R.id.et_id_card).setText(rep?.id_card)
        findViewById<EditText>(R.id.et_bank_card).setText(rep?.bank_card)
        findViewById<EditText>(R.id.et_bank_name).setText(rep?.bank_name)
        findViewById<EditText>(R.id.et_bank_open).setText(rep?.bank_branch)
    }

    /**
     * Fills only the bank name field, in reply to presenter.bankMatch; a null rep clears it.
     */
    override fun getBankName(rep: BankCardMatchRep?) {
        findViewById<EditText>(R.id.et_bank_name).setText(rep?.bank_name)
    }

    override fun bindCard(rep: BaseBean<BindBankCardRep>) {
        // A non-zero result counts as failure: the server message is shown and the screen stays
        // open for a retry.
        if(rep.data.result != 0){
            ToastUtils.showShort(rep.msg)
            return
        }
        BindCardSuccessDialog(this,type,object :BindCardSuccessDialog.OnBindSucListener{
            override fun toCash() {
                // Relaunches this screen as a withdrawal (type 1, isIdent true) with the same
                // identType, then closes this instance.
                RouteUtil.toBindCardWithActivity(this@BindCardWithActivity,1,true,identType,1)
                finish()
            }
            override fun close() {
                finish()
            }
        }).show()
    }

    override fun withdrawalsSuccess(rep: BaseBean<BindBankCardRep>) {
        ToastUtils.showShort(rep.msg)
        // The message is shown whatever the result, but the screen only closes with RESULT_OK when
        // the result is 0.
        if(rep.data.result == 0){
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    @OnClick(R.id.iv_title_back)
    fun back(){
        finish()
    }

    @OnClick(R.id.tv_submit)
    fun submit(){
        // A withdrawal needs both type 1 and a bound card; every other case submits the typed
        // fields as a new binding.
        if(type == 1 && isIdent){
            presenter.withdrawals(identType)
        }else{
            presenter.bindBankCard(findViewById<EditText>(R.id.et_name).text.toString(),findViewById<EditText>(R.id.et_id_card).text.toString(),findViewById<EditText>(R.id.et_bank_card).text.toString(),findViewById<EditText>(R.id.et_bank_name).text.toString(),findViewById<EditText>(R.id.et_bank_open).text.toString())
        }
    }
}
