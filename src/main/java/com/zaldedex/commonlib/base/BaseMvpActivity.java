/*
 * Activity base that adds a presenter, a loading dialog and server error handling to BaseActivity.
 * The presenter is created in the initPresenter hook, which BaseActivity.onCreate calls. It is
 * attached with this activity as its view and detached in onDestroy. onError sorts errors by
 * errorCode into no action, an account-ban dialog, or a toast.
 */
package com.zaldedex.commonlib.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.commonlib.bean.AccountBanBean;
import com.zaldedex.commonlib.dialog.CommonDialog;
import com.zaldedex.commonlib.dialog.LoadingDialog;
import com.zaldedex.commonlib.http.BaseException;
import com.zaldedex.commonlib.utils.SystemFunUtil;

/*
 * description: mvp ACTIVITY基类
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends
        BaseActivity implements
        BaseView {
    protected P mPresenter;
    private LoadingDialog loadingDialog;
    private CommonDialog accountBanDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, because super runs initView and initData, which may start
        // requests that call showDialog.
        loadingDialog=new LoadingDialog(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The unchecked cast holds only when the concrete activity implements the V type
            // argument.
            mPresenter.attchView((V) this);
        }
    }

    protected abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void showDialog() {
        // Nothing is shown while the activity is finishing.
        if(loadingDialog!=null && !isFinishing()){
            loadingDialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (loadingDialog!=null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only errorCode is checked; code is ignored. For a ban, msg is parsed as AccountBanBean JSON.
     * An empty msg or a parse failure shows nothing at all. Every other code shows msg as a short
     * toast.
     */
    @Override
    public void onError(int code,int errorCode, String msg) {
        if(errorCode==BaseException.LOGIN_OUT_TIME){
            // login expired: nothing is shown
        }else if(errorCode==BaseException.ACCOUNT_ERR_BAN_CODE){
            if (!TextUtils.isEmpty(msg)) {
                AccountBanBean accountBanBean = null;
                try {
                    accountBanBean = GsonUtils.fromJson(msg, AccountBanBean.class);
                } catch (Exception e) {
                }
                if (accountBanBean != null) {
                    showAccountBan(errorCode, accountBanBean);
                }
            }
        } else {
            ToastUtils.showShort(msg);
        }
    }

    public void showAccountBan(final int errorCode, final AccountBanBean accountBanBean) {
        if(accountBanBean==null){
            return;
        }
        // Built only on the first call. Later calls show the same dialog, which keeps the content
        // and phone number from the first bean.
        if(accountBanDialog==null){
            accountBanDialog=new CommonDialog.Builder(this)
                    .setTitle("账号冻结")
                    .setContent(accountBanBean.getCustomer_content())
                    .setLeftBtn("复制",new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes first, then the bean's customer_tel goes to
                            // SystemFunUtil.copyTxt.
                            accountBanDialog.dismiss();
                            SystemFunUtil.copyTxt(BaseMvpActivity.this,accountBanBean.getCustomer_tel());
                        }
                    }).create();
        }
        accountBanDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached only after super.onDestroy has disposed subscriptions. A
        // disposed request never hides its loading dialog, so it is dismissed here.
        super.onDestroy();
        hideDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
