/*
 * Runs a login screen that offers phone-and-password or WeChat sign-in, plus links to register and
 * to reset the password. A shared text watcher enables login only for a plausible phone and
 * password, and all taps route through one onClick to the presenter or to other screens. WeChat
 * authorization yields a WechatAuthorInfo that is kept for a second login call and for the
 * bind-phone screen. Every successful path, whether direct login, registration or phone binding,
 * ends by setting RESULT_OK and finishing.
 */
package com.zaldedex.tangfentang.ui.activity.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.bean.my.WechatAuthorInfo;
import com.zaldedex.tangfentang.ui.p.LoginPresenter;
import com.zaldedex.tangfentang.ui.v.LoginView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {
    /**
     * Request codes for the register and bind-phone screens, matched again in onActivityResult.
     */
    public static final int TO_REGISTER_CODE = 10;
    public static final int TO_BIND_PHONE_CODE = 11;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.iv_psd_show)
    ImageView iv_psd_show;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget_psd)
    TextView tvForgetPsd;
    @BindView(R.id.cl_wechat_login)
    ConstraintLayout wechatLogin;

    private boolean isShowPsd;// 是否展示密码
    /**
     * Set by authorSuccess and read by bindPhone; it is null until a WeChat authorization
     * succeeds.
     */
    private WechatAuthorInfo authorInfo;
    private int loginType;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.login));
        tvTitleRight.setText(getResources().getString(R.string.register));
        tvTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Prefills the phone field with the value SPCacheUtils holds under KEY_PHONE.
        etPhone.setText(SPCacheUtils.getString(SPCacheUtils.KEY_PHONE));
    }

    @Override
    protected void setListener() {
        etPhone.addTextChangedListener(textWatcher);
        etPsd.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ivClearPhone.setVisibility(TextUtils.isEmpty(etPhone.getText().toString()) ? View.INVISIBLE : View.VISIBLE);
            // Login is enabled only for an 11-character phone and a password of at least 8. For
            // example, 11 digits with a 7-character password leaves it grey.
            if (!TextUtils.isEmpty(etPhone.getText().toString()) && etPhone.getText().toString().length() == 11 && etPsd.getText().toString().length() >= 8) {
                tvLogin.setEnabled(true);
                tvLogin.setBackgroundResource(R.drawable.shape_theme_square_bg);
            } else {
                tvLogin.setEnabled(false);
                tvLogin.setBackgroundResource(R.drawable.shape_gray_square_bg);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.iv_title_back, R.id.iv_clear_phone, R.id.iv_psd_show, R.id.tv_title_right, R.id.tv_login,
            R.id.tv_forget_psd, R.id.cl_wechat_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_clear_phone:
                etPhone.setText("");
                break;
            case R.id.iv_psd_show:
                if (isShowPsd) {
                    isShowPsd = false;
                    iv_psd_show.setImageResource(R.drawable.ic_unable_look);
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowPsd = true;
                    iv_psd_show.setImageResource(R.drawable.ic_able_look);
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_title_right:// 注册
                RouteUtil.toRegisterActivity(this, TO_REGISTER_CODE);
                break;
            case R.id.tv_login:// 登录
                // Password login passes 1 with the phone and password and empty WeChat ids.
                // authorSuccess passes 2 the other way round.
                getPresenter().login(1, etPhone.getText().toString(), etPsd.getText().toString(), "", "");
                break;
            case R.id.tv_forget_psd:// 忘记密码
                RouteUtil.toForgetPsdActivity(this);
                break;
            case R.id.cl_wechat_login:
                // Hands WeChat authorization to the presenter, passing this activity so the share
                // SDK can attach to it.
                getPresenter().authorLogin(this, SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    @Override
    public void onError(int method, int errorType, String errorInfo) {
        super.onError(method, errorType, errorInfo);
    }

    @Override
    public void loginSuccess(LoginUserInfo loginUserInfo) {
        // RESULT_OK tells the calling screen that the login succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void authorSuccess(WechatAuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
        // Logs in again with mode 2, sending only the openid and unionId from the authorization.
        getPresenter().login(2, "", "", authorInfo.getOpenid(), authorInfo.getUnionId());
    }

    @Override
    public void bindPhone() {
        // Opens bind-phone with the stored authorization, expecting a result under
        // TO_BIND_PHONE_CODE.
        RouteUtil.toBindPhoneActivity(this, authorInfo, TO_BIND_PHONE_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives every result before the RESULT_OK check, so cancelled or failed
        // authorizations reach it too.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        // A successful register or bind-phone result counts as logged in, so this screen passes
        // RESULT_OK on and closes. Other request codes are ignored.
        switch (requestCode) {
            case TO_BIND_PHONE_CODE:
            case TO_REGISTER_CODE:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
