/*
 * Subclass of BaseDialog that, after the base init runs, moves its window to the bottom edge and
 * stretches it to the screen width, using the bottom dialog style.
 */
package com.zaldedex.commonlib.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.zaldedex.commonlib.R;

/**
 * Dialog anchored to the bottom of the screen at the full screen width.
 */
public abstract class BaseBottomDialog extends BaseDialog {

    public BaseBottomDialog(Context context) {
        super(context, R.style.BaseBottomDialogStyle);
    }

    @Override
    protected void init(Context mContext) {
        super.init(mContext);
        Window win = getWindow();
        // getWindow can return null; in that case the dialog keeps its default placement and size.
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            // Removes the decor view's default padding, which would otherwise leave gaps beside
            // the full-width content.
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = win.getAttributes();
            params.width = ScreenUtils.getScreenWidth();
            win.setAttributes(params);
        }
    }
}
