/*
 * Dialog base that centers its window, stretches it to the full screen width and leaves side
 * margins through decor-view padding. The padding must be set with setPadding from initView,
 * because initView runs inside super.init before the padding is applied here. Values set later
 * take effect only if init runs again.
 */
package com.zaldedex.commonlib.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.zaldedex.commonlib.R;

public abstract class BaseCenterDialog extends BaseDialog {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public BaseCenterDialog(Context context) {
        super(context, R.style.BaseCenterDialogStyle);
    }


    public BaseCenterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseCenterDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void init(Context mContext) {
        super.init(mContext);
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            win.getDecorView().setPadding(left, top, right, bottom);
            WindowManager.LayoutParams params = win.getAttributes();
            // Full screen width minus the padding gives the content width: with 50 px on each side
            // of a 1080 px screen, the content gets 980 px.
            params.width = ScreenUtils.getScreenWidth();
            win.setAttributes(params);
        }
        rootView.setMinimumWidth(ScreenUtils.getScreenWidth());
    }


    protected void setPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }


}
