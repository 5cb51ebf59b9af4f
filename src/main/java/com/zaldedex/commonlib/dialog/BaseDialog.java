/*
 * Template for layout-driven dialogs, where subclasses supply a layout id, an outside-touch flag
 * and view setup. Dialog.onCreate runs when the dialog is first shown or created and calls init.
 * init inflates the layout, sets it as content and then hands the root view to initView.
 */
package com.zaldedex.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseDialog extends Dialog {
    protected View rootView;
    protected Context mContext;
    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(context);
    }


    protected void init(Context mContext) {
        this.mContext = mContext;
        // Inflated with no parent, so the root's own layout width and height are not applied, and
        // subclasses size the window themselves.
        rootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        setContentView(rootView);
        this.setCanceledOnTouchOutside(isTouchCancle());
        initView(rootView);
    }

    public abstract boolean isTouchCancle();

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView);

}
