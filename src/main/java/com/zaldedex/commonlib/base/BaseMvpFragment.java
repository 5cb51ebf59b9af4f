/*
 * Fragment counterpart of BaseMvpActivity. The loading dialog is created just before
 * BaseFragment.onActivityCreated, whose initPresenter hook creates the presenter and attaches this
 * fragment as its view. The presenter stays attached until onDetach, and onError sorts server
 * errors into no action, an account-ban dialog, or a toast.
 */
package com.zaldedex.commonlib.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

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
 * description: mvp 的fragment基类
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment implements BaseView {
    protected P mPresenter;
    private LoadingDialog loadingDialog;
    private CommonDialog accountBanDialog;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Created before super, because super runs initView and, when lazy loading is off,
        // initData, and either may call showDialog.
        loadingDialog=new LoadingDialog(getContext());
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        mPresenter = createPresenter();
        // The cast to V fails at runtime when the concrete fragment does not implement the V type
        // argument.
        if (mPresenter != null) {
            /**
             * 所有的presenter都继承基类presenter,所以强制转换为V,因为传进去的参数也是this，我们一般是让activity或fragement继承
             * baseview,所以传进去的参数就是activity或fragment，所以可以进行强制转换
             */
            mPresenter.attchView((V) this);
        }
    }

    protected abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void showDialog() {
        // The isShowing checks turn repeated showDialog or hideDialog calls into no-ops. Unlike
        // the activity version, there is no finishing check.
        if (loadingDialog!=null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (loadingDialog!=null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only errorCode is checked. A ban with an empty or unparsable msg shows nothing, and all
     * other codes show msg as a toast.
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
        // Built only once, so it keeps the first bean's content and phone number for every later
        // call.
        if(accountBanDialog==null){
            // The dialog and the copy action use getActivity(), so both need the fragment to be
            // attached.
            accountBanDialog=new CommonDialog.Builder(getActivity())
                    .setTitle("账号冻结")
                    .setContent(accountBanBean.getCustomer_content())
                    .setLeftBtn("复制",new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            accountBanDialog.dismiss();
                            SystemFunUtil.copyTxt(getActivity(),accountBanBean.getCustomer_tel());
                        }
                    }).create();
        }
        accountBanDialog.show();
    }

    @Override
    public void onDetach() {
        // The presenter is detached in onDetach, not onDestroyView, so it stays attached while the
        // view is destroyed and recreated. A disposed request never hides its loading dialog, so
        // it is dismissed here.
        super.onDetach();
        hideDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
