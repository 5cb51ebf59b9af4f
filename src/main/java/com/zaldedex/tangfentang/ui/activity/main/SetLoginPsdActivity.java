/*
 * Collects a login password for an account whose phone, verification code and token were gathered
 * earlier. Those values arrive as intent extras together with WeChat author info, and an invite
 * code is also collected when GlobalConfig asks for one. One watcher on both fields enables the
 * finish button, and finish hands everything to the same RegisterPresenter.register call the phone
 * sign-up screen uses. A successful register sets RESULT_OK and closes the screen.
 */
package com.zaldedex.tangfentang.ui.activity.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.commonlib.http.GlobalConfig;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.my.GetVerCodeRep;
import com.zaldedex.tangfentang.ui.bean.my.WechatAuthorInfo;
import com.zaldedex.tangfentang.ui.p.RegisterPresenter;
import com.zaldedex.tangfentang.ui.v.RegisterView;

public class SetLoginPsdActivity extends BaseMvpActivity<RegisterView, RegisterPresenter> implements RegisterView{

    @BindView(R.id.rl_invite_code_layout)
    RelativeLayout rl_invite_code_layout;

    @BindView(R.id.et_psd)
    EditText et_psd;
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;
    @BindView(R.id.iv_psd_show)
    ImageView iv_psd_show;
    @BindView(R.id.btnFinish)
    Button btnFinish;

    /**
     * Masked by default; flips with each tap on iv_psd_show.
     */
    private boolean isShowPsd = false;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Finish needs a password of at least 8 characters, plus an invite code of at least 8
            // when isInviteCode is set; with the flag off, an empty invite code still passes.
            if(et_psd.getText().toString().length() >= 8&&(!GlobalConfig.isInviteCode||et_invite_code.getText().toString().length()>=8)){
                btnFinish.setEnabled(true);
                btnFinish.setBackgroundResource(R.drawable.shape_theme_square_bg);
            }else{
                btnFinish.setEnabled(false);
                btnFinish.setBackgroundResource(R.drawable.shape_gray_square_bg);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * These four values come only from the launching intent; a missing extra leaves its field
     * null, and it is passed to register unchanged.
     */
    private String token;
    private String phone;
    private String code;
    private WechatAuthorInfo authorInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_login_psd_view;
    }


    @Override
    protected void initView() {
        tvTitle.setText("设置登录密码");
        rl_invite_code_layout.setVisibility(GlobalConfig.isInviteCode ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        token = getIntent().getStringExtra("token");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        // The cast requires the extra, when present, to be a WechatAuthorInfo, and the key must
        // match the caller's spelling exactly.
        authorInfo = (WechatAuthorInfo) getIntent().getSerializableExtra("wechat_autor_info");
    }

    @Override
    protected void setListener() {
        et_psd.addTextChangedListener(textWatcher);
        // Listening on the invite field too lets the button react when only the code changes.
        et_invite_code.addTextChangedListener(textWatcher);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    /**
     * This screen never requests a code, so the reply has nothing to update.
     */
    @Override
    public void getVercodeSuccess(GetVerCodeRep getVerCodeRep) {

    }

    @OnClick({R.id.iv_title_back, R.id.iv_psd_show,R.id.btnFinish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btnFinish:
                // The invite text is sent even when its row is hidden.
                getPresenter().register(token,phone,et_psd.getText().toString(),code,et_invite_code.getText().toString(),authorInfo);
                break;
            case R.id.iv_psd_show:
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
            default:
                break;
        }
    }

    @Override
    public void registerSuccess(LoginUserInfo loginUserInfo) {
        setResult(RESULT_OK);
        finish();
    }
}
