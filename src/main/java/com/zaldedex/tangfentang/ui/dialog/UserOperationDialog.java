/*
 * Shows a bottom sheet with three tappable text rows and reports which one was tapped as index 0,
 * 1 or 2. The base dialog takes its layout from getLayoutId and calls initView to wire the rows.
 * Each tap first dismisses the sheet, then passes the row's index to the optional listener.
 * setItemText can relabel and recolor a row once initView has found the views.
 */
package com.zaldedex.tangfentang.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldedex.commonlib.dialog.BaseBottomDialog;
import com.zaldedex.tangfentang.R;

/**
 * 用户操作对话框
 */
public class UserOperationDialog extends BaseBottomDialog {
    /**
     * Rows 0, 1 and 2 map to these fields in order. They stay null until initView runs, so
     * setItemText depends on it having run.
     */
    private TextView tvItem1, tvItem2, tvItem3;
    /**
     * Left null by the one-argument constructor; every click handler checks it before calling.
     */
    private OnClickTabListener listener;

    public UserOperationDialog(Context context) {
        super(context);
    }

    public UserOperationDialog(Context context,OnClickTabListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        tvItem1 = view.findViewById(R.id.tv_add_black);
        tvItem2 = view.findViewById(R.id.tv_report);
        tvItem3 = view.findViewById(R.id.tv_cancel);
        tvItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) listener.onItemClick(0);
            }
        });
        tvItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) listener.onItemClick(1);
            }
        });
        tvItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) listener.onItemClick(2);
            }
        });
    }

    public void setItemText(int index, String text, int color) {
        // Empty or null text skips the whole update, so the color is left unchanged too. An index
        // outside 0 to 2 matches no case and is ignored.
        if (!TextUtils.isEmpty(text)) {
            switch (index) {
                case 0:
                    tvItem1.setText(text);
                    // color must be a color resource id, because it is resolved through the
                    // context rather than used as a packed color value.
                    tvItem1.setTextColor(ContextCompat.getColor(getContext(), color));
                    break;
                case 1:
                    tvItem2.setText(text);
                    tvItem2.setTextColor(ContextCompat.getColor(getContext(), color));
                    break;
                case 2:
                    tvItem3.setText(text);
                    tvItem3.setTextColor(ContextCompat.getColor(getContext(), color));
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_operation_view;
    }

    @Override
    public boolean isTouchCancle() {
        return true;
    }

    public interface OnClickTabListener {
        void onItemClick(int index);
    }
}
