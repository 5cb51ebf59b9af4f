/*
 * Drives a password-reset screen. A shared text watcher runs on every edit to the phone, password
 * or code field and decides whether the clear icon shows and whether the submit and get-code
 * controls are enabled. Tapping get-code asks the presenter for an SMS code; its success callback
 * stores the returned token and starts a countdown that keeps get-code disabled and shows the
 * seconds left. Submitting sends the token with the phone, password and code, and a successful
 * reset toasts the server message and closes the screen. The countdown flag, written by the timer
 * and read by the watcher, ties these parts together.
 */
package com.zaldedex.tangfentang.ui.activity.main;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.my.GetVerCodeRep;
import com.zaldedex.tangfentang.ui.p.ForgetPsdPresenter;
import com.zaldedex.tangfentang.ui.v.ForgetPsdView;

public class ForgetPsdActivity extends BaseMvpActivity<ForgetPsdView, ForgetPsdPresenter> implements ForgetPsdView {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_psd)
    EditText et_psd;
    @BindView(R.id.et_vercode)
    EditText et_vercode;
    @BindView(R.id.iv_clear_phone)
    ImageView iv_clear_phone;
    @BindView(R.id.iv_psd_show)
    ImageView iv_psd_show;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.btn_complet)
    Button btn_complet;

    /**
     * Token from the last successful code request. It stays null until getVercodeSuccess stores
     * one and is sent unchanged with the reset.
     */
    private String token;
    private boolean isShowPsd;
    /**
     * True while a countdown is ticking, which stops the watcher from re-enabling get-code before
     * the countdown ends.
     */
    private boolean isDownTimeing;

    @Override
    protected ForgetPsdPresenter createPresenter() {
        return new ForgetPsdPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.forget_pwd));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        // One watcher serves all three fields because each of its checks reads every field, not
        // only the one just edited.
        et_phone.addTextChangedListener(textWatcher);
        et_psd.addTextChangedListener(textWatcher);
        et_vercode.addTextChangedListener(textWatcher);
    }


    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            iv_clear_phone.setVisibility(TextUtils.isEmpty(et_phone.getText().toString()) ? View.INVISIBLE : View.VISIBLE);

            // Submit is enabled only when the phone has exactly 11 characters, the password at
            // least 8 and the code at least 6. For example, a 10-character phone keeps it grey
            // whatever else is typed.
            if (et_phone.getText().toString().length() == 11 && et_psd.getText().toString().length() >= 8 && et_vercode.getText().toString().length() >= 6) {
                btn_complet.setEnabled(true);
                btn_complet.setBackgroundResource(R.drawable.shape_theme_square_bg);
            } else {
                btn_complet.setEnabled(false);
                btn_complet.setBackgroundResource(R.drawable.shape_gray_square_bg);
            }

            // 判断是否显示获取验证码按钮
            if (et_phone.getText().toString().length() == 11 && !isDownTimeing) {
                tv_getcode.setEnabled(true);
                tv_getcode.setBackgroundResource(R.drawable.shape_theme_square_border);
                tv_getcode.setTextColor(ContextCompat.getColor(getContext(),R.color.common_theme));
            } else {
                tv_getcode.setEnabled(false);
                tv_getcode.setBackgroundResource(R.drawable.shape_gray_square_border);
                tv_getcode.setTextColor(ContextCompat.getColor(getContext(),R.color.color_999));
            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.iv_title_back, R.id.iv_clear_phone, R.id.iv_psd_show, R.id.tv_getcode, R.id.btn_complet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_clear_phone:
                // Clearing the text fires the watcher, which hides this icon and disables both
                // buttons because the phone length drops to 0.
                et_phone.setText("");
                break;
            case R.id.iv_psd_show:
                // Flips between masked and plain-text password display, and the eye icon is
                // swapped to match the new state.
                if (isShowPsd) {
                    isShowPsd = false;
                    iv_psd_show.setImageResource(R.drawable.ic_unable_look);
                    et_psd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowPsd = true;
                    iv_psd_show.setImageResource(R.drawable.ic_able_look);
                    et_psd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_getcode:// 获取短信验证码
                getPresenter().getVerCode(et_phone.getText().toString());
                break;
            case R.id.btn_complet:// 重置密码
                getPresenter().forgetPsd(token,et_phone.getText().toString(),et_psd.getText().toString(),et_vercode.getText().toString());
                break;
        }
    }

    @Override
    public void forgetPsdSuccess(BaseBean baseBean) {
        ToastUtils.showShort(baseBean.getMsg());
        finish();
    }

    @Override
    public void getVercodeSuccess(GetVerCodeRep getVerCodeRep) {
        // A null reply or a zero wait starts no timer and leaves the previous token in place.
        if(getVerCodeRep == null || getVerCodeRep.getWait_second() == 0){
            return;
        }
        token = getVerCodeRep.getToken();
        // Converts seconds to milliseconds: a wait of 60 gives 60000 ms, ticking every 1000 ms.
        // The local int named time shadows the timer field, so the field is reached through this.
        int time = getVerCodeRep.getWait_second()*1000;
        // 启动定时提醒，先停掉上一次的
        if (this.time != null) this.time.cancel();
        this.time = new TimeCount(time, 1000);
        this.time.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_psd_view;
    }

    /**
     * Holds the running countdown so onDestroy can cancel it.
     */
    private TimeCount time;

    /**
     * 定时提醒
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Switches the label to the re-send text. Get-code is re-enabled here only if the
            // phone still has 11 characters; otherwise the watcher enables it once the phone
            // reaches 11, since the flag is now false.
            tv_getcode.setText(getResources().getString(R.string.re_get_ver_code));
            isDownTimeing = false;
            if (et_phone.getText().toString().length() == 11){
                // 设置点击按钮可点击
                tv_getcode.setEnabled(true);
                tv_getcode.setBackgroundResource(R.drawable.shape_theme_square_border);
                tv_getcode.setTextColor(ContextCompat.getColor(getContext(),R.color.common_theme));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            isDownTimeing = true;
            // 设置点击按钮不可点击
            tv_getcode.setEnabled(false);
            tv_getcode.setBackgroundResource(R.drawable.shape_gray_square_border);
            tv_getcode.setTextColor(ContextCompat.getColor(getContext(),R.color.color_999));

            // Integer division floors the remaining time, so 59500 ms shows as 59.
            tv_getcode.setText(millisUntilFinished / 1000 + "秒后可重新发送");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from updating views after the activity is
        // destroyed.
        if (time != null)
            time.cancel();
    }
}
