/*
 * Progress dialog built on BaseDialog from the dialog_loading_view layout with its own theme, and
 * outside touches do not close it.
 */
package com.zaldedex.commonlib.dialog;

import android.content.Context;
import android.view.View;

import com.zaldedex.commonlib.R;
import com.wang.avi.AVLoadingIndicatorView;

/***
 * 加载中弹框
 */

public class LoadingDialog extends BaseDialog {

    private AVLoadingIndicatorView loadingView;

    public LoadingDialog(Context context) {
        super(context, R.style.TranCenterDialogStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading_view;
    }

    @Override
    protected void initView(View rootView) {
        loadingView = rootView.findViewById(R.id.loadingView);
    }

    /**
     * The back key can still cancel it, because cancelable stays at Dialog's default.
     */
    @Override
    public boolean isTouchCancle() {
        return false;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
