package com.zaldedex.tangfentang.ui.activity.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.bean.my.WechatAuthorInfo;
import com.zaldedex.tangfentang.ui.p.BindPhonePresenter;
import com.zaldedex.tangfentang.ui.v.BindPhoneView;

/**
 * Binds a phone to a WeChat sign-in: a registered phone gets the WeChat account bound to it, an
 * unregistered one is registered. Returns RESULT_OK once that is done.
 */
public class BindPhoneActivity extends BaseMvpActivity<BindPhoneView, BindPhonePresenter> implements BindPhoneView {
    private static final int TO_BIND_SMS_CODE = 1;

    private EditText et_phone;
    private Button btnNext;
    private WechatAuthorInfo authorInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_view;
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定手机号");
        et_phone = findViewById(R.id.et_phone);
        btnNext = findViewById(R.id.btnNext);
    }

    @Override
    protected void initData() {
        authorInfo = (WechatAuthorInfo) getIntent().getSerializableExtra("wechat_autor_info");
    }

    @Override
    protected void setListener() {
        ivTitleBack.setOnClickListener(v -> finish());
        btnNext.setOnClickListener(v -> getPresenter().phoneIsRegister(et_phone.getText().toString()));
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean enable = s.length() == 11;
                btnNext.setEnabled(enable);
                btnNext.setBackgroundResource(enable ? R.drawable.shape_theme_square_bg : R.drawable.shape_gray_square_bg);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void phoneRegisted(String registerMobile) {
        RouteUtil.toBindSmsVerActivity(this, BindSmsVerActivity.TYPE_BIND, authorInfo, et_phone.getText().toString(), TO_BIND_SMS_CODE);
    }

    @Override
    public void phoneBinded(String registerMobile) {
        ToastUtils.showShort(registerMobile);
    }

    @Override
    public void phoneNoRegister() {
        RouteUtil.toBindSmsVerActivity(this, BindSmsVerActivity.TYPE_REGISTER, authorInfo, et_phone.getText().toString(), TO_BIND_SMS_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TO_BIND_SMS_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
