package com.zaldedex.tangfentang.ui.activity.main;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.bean.my.GetVerCodeRep;
import com.zaldedex.tangfentang.ui.bean.my.WechatAuthorInfo;
import com.zaldedex.tangfentang.ui.p.BindSmsVerPresenter;
import com.zaldedex.tangfentang.ui.v.BindSmsVerView;

/**
 * SMS step after BindPhone. TYPE_BIND binds the WeChat account to the registered phone;
 * TYPE_REGISTER checks the code and goes on to set a login password.
 */
public class BindSmsVerActivity extends BaseMvpActivity<BindSmsVerView, BindSmsVerPresenter> implements BindSmsVerView {
    public static final int TYPE_BIND = 1;
    public static final int TYPE_REGISTER = 2;
    private static final int TO_SET_PSD_CODE = 1;

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_vercode)
    EditText et_vercode;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.btnNext)
    Button btnNext;

    private int type;
    private String phone;
    private String token;
    private WechatAuthorInfo authorInfo;
    private TimeCount time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_sms_ver_view;
    }

    @Override
    protected BindSmsVerPresenter createPresenter() {
        return new BindSmsVerPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("输入验证码");
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", TYPE_BIND);
        phone = getIntent().getStringExtra("phone");
        authorInfo = (WechatAuthorInfo) getIntent().getSerializableExtra("wechat_autor_info");
        tv_phone.setText("验证码将发送至 " + phone);
    }

    @Override
    protected void setListener() {
        et_vercode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean enable = s.length() >= 6;
                btnNext.setEnabled(enable);
                btnNext.setBackgroundResource(enable ? R.drawable.shape_theme_square_bg : R.drawable.shape_gray_square_bg);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.tv_getcode, R.id.btnNext, R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_getcode:
                getPresenter().getVerCode(phone);
                break;
            case R.id.btnNext:
                String code = et_vercode.getText().toString();
                if (type == TYPE_REGISTER) {
                    getPresenter().checkVerifyCode(phone, code);
                } else {
                    getPresenter().bindWxTel(phone, code, authorInfo.getOpenid(), authorInfo.getUnionId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getVercodeSuccess(GetVerCodeRep getVerCodeRep) {
        if (getVerCodeRep != null && getVerCodeRep.getWait_second() != 0) {
            token = getVerCodeRep.getToken();
            if (time != null) time.cancel();
            time = new TimeCount(getVerCodeRep.getWait_second() * 1000, 1000);
            time.start();
        }
    }

    @Override
    public void bindOtherPhoneSuccess(LoginUserInfo loginUserInfo) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void checkVercodeSuccess() {
        RouteUtil.toSetLoginPsdActivity(this, token, phone, et_vercode.getText().toString(), authorInfo, TO_SET_PSD_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TO_SET_PSD_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            if (isFinishing()) return;
            tv_getcode.setEnabled(false);
            tv_getcode.setBackgroundResource(R.drawable.shape_gray_square_border);
            tv_getcode.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999));
            tv_getcode.setText(l / 1000 + "秒后可重新发送");
        }

        @Override
        public void onFinish() {
            if (isFinishing()) return;
            tv_getcode.setText(getResources().getString(R.string.re_get_ver_code));
            tv_getcode.setEnabled(true);
            tv_getcode.setBackgroundResource(R.drawable.shape_theme_square_border);
            tv_getcode.setTextColor(ContextCompat.getColor(getContext(), R.color.common_theme));
        }
    }

    @Override
    protected void onDestroy() {
        if (time != null) time.cancel();
        super.onDestroy();
    }
}
