/*
 * Drives a phone-number sign-up screen. Edits in the phone, password and code fields re-run one
 * watcher that turns the register and get-code controls on or off. Clicks go through onClick to
 * the presenter, which answers through getVercodeSuccess and registerSuccess. A successful code
 * request stores a token and starts a TimeCount countdown, and while it runs the shared
 * isDownTimeing flag keeps get-code disabled even when the watcher fires. Register sends the
 * stored token with the field values, and onDestroy cancels any running countdown.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.commonlib.http.GlobalConfig;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.bean.my.GetVerCodeRep;
import com.zaldedex.tangfentang.ui.p.RegisterPresenter;
import com.zaldedex.tangfentang.ui.v.RegisterView;

public class RegisterActivity extends BaseMvpActivity<RegisterView, RegisterPresenter> implements RegisterView {

    @BindView(R.id.rl_invite_code_layout)
    RelativeLayout rl_invite_code_layout;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_psd)
    EditText et_psd;
    @BindView(R.id.et_vercode)
    EditText et_vercode;
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;
    @BindView(R.id.iv_clear_phone)
    ImageView iv_clear_phone;
    @BindView(R.id.iv_psd_show)
    ImageView iv_psd_show;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.btnRegister)
    Button btnRegister;

    /**
     * Whether the password shows as plain text; it starts masked and flips on each tap of
     * iv_psd_show.
     */
    private boolean isShowPsd = false;

    /**
     * Shared by all three input fields, so every edit re-evaluates both buttons from the current
     * contents of every field, not just the edited one.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift as
            // the field empties and fills.
            if(TextUtils.isEmpty(et_phone.getText().toString())) iv_clear_phone.setVisibility(View.INVISIBLE);
            else iv_clear_phone.setVisibility(View.VISIBLE);

            // Register needs exactly 11 phone characters, at least 8 password characters and at
            // least 6 code characters; for example 11, 8 and 5 leaves it disabled. The invite code
            // is not checked here.
            if (et_phone.getText().toString().length() == 11 &&
                    (et_psd.getText().toString().length() >= 8 && et_vercode.getText().toString().length() >= 6)) {
                btnRegister.setEnabled(true);
                btnRegister.setBackgroundResource(R.drawable.shape_theme_square_bg);
            } else {
                btnRegister.setEnabled(false);
                btnRegister.setBackgroundResource(R.drawable.shape_gray_square_bg);
            }
            // Checking isDownTimeing keeps typing from re-enabling get-code during a countdown; a
            // 10-character phone disables it either way.
            if (et_phone.getText().toString().length() == 11&&!isDownTimeing) {
                tv_getcode.setEnabled(true);
                tv_getcode.setBackgroundResource(R.drawable.shape_theme_square_border);
                tv_getcode.setTextColor(ContextCompat.getColor(getContext(), R.color.common_theme));
            } else {
                tv_getcode.setEnabled(false);
                tv_getcode.setBackgroundResource(R.drawable.shape_gray_square_border);
                tv_getcode.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Token from the last code reply; it stays null until getVercodeSuccess sees a nonzero wait
     * and is sent as-is on register.
     */
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_view;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.register));
        // The invite-code row follows the GlobalConfig flag; when hidden, its field is still read
        // and sent on register.
        rl_invite_code_layout.setVisibility(GlobalConfig.isInviteCode ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        et_phone.addTextChangedListener(textWatcher);
        et_psd.addTextChangedListener(textWatcher);
        et_vercode.addTextChangedListener(textWatcher);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void getVercodeSuccess(GetVerCodeRep getVerCodeRep) {
        // A null reply or a zero wait leaves the token and any countdown unchanged.
        if(getVerCodeRep!=null&&getVerCodeRep.getWait_second()!=0){
            this.token = getVerCodeRep.getToken();
            // Converts seconds to milliseconds, e.g. a wait of 60 becomes 60000, counted down in
            // 1000 ms ticks.
            int millisInFuture = getVerCodeRep.getWait_second()*1000;
            // A second reply replaces the running countdown instead of leaving it to finish early.
            if (time != null) time.cancel();
            time = new TimeCount(millisInFuture, 1000);
            time.start();
        }
    }

    @Override
    public void registerSuccess(LoginUserInfo loginUserInfo) {
        setResult(RESULT_OK);
        // RESULT_OK tells the launching screen that sign-up succeeded.
        finish();
    }

    @OnClick({R.id.iv_title_back,R.id.iv_clear_phone, R.id.iv_psd_show, R.id.tv_getcode,R.id.btnRegister,R.id.loginNow,R.id.tvProtocol})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back and the log-in link both close the screen without setting a result.
            case R.id.iv_title_back:
            case R.id.loginNow:
                finish();
                break;
            case R.id.btnRegister:
                // Sends the last stored token with the current field text; the final argument is
                // null here, while SetLoginPsdActivity passes its WechatAuthorInfo in that
                // position.
                getPresenter().register(token,et_phone.getText().toString(),et_psd.getText().toString(),et_vercode.getText().toString(),et_invite_code.getText().toString(),null);
                break;
            case R.id.iv_clear_phone:
                // Clearing the text fires the watcher, which hides this icon and disables both
                // buttons.
                et_phone.setText("");
                break;
            case R.id.iv_psd_show:
                if (isShowPsd) {
                    isShowPsd = false;
                    iv_psd_show.setImageResource(R.drawable.ic_unable_look);
                    // PasswordTransformationMethod masks the characters;
                    // HideReturnsTransformationMethod in the other branch shows them as typed.
                    et_psd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowPsd = true;
                    iv_psd_show.setImageResource(R.drawable.ic_able_look);
                    et_psd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_getcode:
                // The countdown starts only when the presenter reports success, not on this click.
                getPresenter().getVerCode(et_phone.getText().toString());
                break;
            case R.id.tvProtocol:
                RouteUtil.toPublicWebActivity(this,getResources().getString(R.string.private_procotol)
                        ,"http://agreement.example/admin/index/index",true);
                break;
            default:
                break;
        }
    }

    /**
     * True from the first countdown tick until onFinish; read by the watcher to keep get-code
     * disabled.
     */
    private boolean isDownTimeing = false;

    // Counts down until a new verification code may be requested.
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // The flag is updated before the isFinishing check so the state stays correct even
            // when the views are left alone.
            isDownTimeing = true;
            if (isFinishing()) return;
            tv_getcode.setEnabled(false);
            tv_getcode.setBackgroundResource(R.drawable.shape_gray_square_border);
            tv_getcode.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999));
            // Integer division truncates, so 4500 ms left shows 4.
            tv_getcode.setText(l / 1000 + "秒后可重新发送");
        }

        @Override
        public void onFinish() {
            isDownTimeing = false;
            if (isFinishing()) return;
            tv_getcode.setText(getResources().getString(R.string.re_get_ver_code));
            // Get-code is re-enabled only for an 11-character phone; otherwise it stays disabled
            // until the watcher sees one.
            if (et_phone.getText().toString().length() == 11) {
                tv_getcode.setEnabled(true);
                tv_getcode.setBackgroundResource(R.drawable.shape_theme_square_border);
                tv_getcode.setTextColor(ContextCompat.getColor(getContext(), R.color.common_theme));
            }
        }
    }

    /**
     * The single live countdown; replaced in getVercodeSuccess and cancelled in onDestroy.
     */
    private TimeCount time;

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls against a destroyed activity.
        if (time != null) time.cancel();
        super.onDestroy();
    }
}
