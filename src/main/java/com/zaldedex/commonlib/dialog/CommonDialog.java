/*
 * Centered confirm dialog with an optional title, message and up to two buttons, set up through
 * its Builder. The Builder writes into one dialog instance, and show then copies those values into
 * the views, which exist only after the first show has run onCreate and initView. The buttons do
 * not dismiss the dialog themselves, so their listeners must do it.
 */
package com.zaldedex.commonlib.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaldedex.commonlib.R;

public class CommonDialog extends BaseCenterDialog {

    private TextView tv_dialog_title;
    private TextView tv_dialog_content;
    private TextView tv_left;
    private TextView tv_right;
    private View view_line;
    private String title;
    private String content;
    private String leftContent;
    private String rightContent;
    private View.OnClickListener  leftBtnClickListener;
    private View.OnClickListener rightBtnClickListener;
    private int leftColor;
    private int rightColor;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_view;
    }

    @Override
    protected void initView(View rootView) {
        tv_dialog_title = rootView.findViewById(R.id.tv_dialog_title);
        tv_dialog_content = rootView.findViewById(R.id.tv_dialog_content);
        tv_left = rootView.findViewById(R.id.tv_left);
        tv_right = rootView.findViewById(R.id.tv_right);
        view_line = rootView.findViewById(R.id.view_line);
        // Set here so the 50dp side margins are in place before BaseCenterDialog.init applies the
        // padding.
        setPadding((int) getContext().getResources().getDimension(R.dimen.dp_50),0,(int) getContext().getResources().getDimension(R.dimen.dp_50),0);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show so the views from initView exist on the first show. It repeats on
        // every show, so Builder changes made after create still appear.
        setData();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void setData() {
        // Views are only made visible here, never hidden, so each keeps its layout visibility
        // until it gets text, and clearing the text later leaves it shown.
        if (!TextUtils.isEmpty(title)) {
            tv_dialog_title.setVisibility(View.VISIBLE);
            tv_dialog_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_dialog_content.setVisibility(View.VISIBLE);
            tv_dialog_content.setText(content);
        }
        if (!TextUtils.isEmpty(leftContent)) {
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText(leftContent);
        }
        if (!TextUtils.isEmpty(rightContent)) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(rightContent);
        }
        // The divider is hidden when either button has no text, e.g. setting only a right button
        // gives a single button with no line.
        if (TextUtils.isEmpty(leftContent) || TextUtils.isEmpty(rightContent)) {
            view_line.setVisibility(View.GONE);
        }
        // 0 counts as no color set, so a color value of 0 can't be applied.
        if (leftColor != 0) {
            tv_left.setTextColor(leftColor);
        }
        if (rightColor != 0) {
            tv_right.setTextColor(rightColor);
        }
        if (leftBtnClickListener != null) {
            tv_left.setOnClickListener(leftBtnClickListener);
        }
        if (rightBtnClickListener != null) {
            tv_right.setOnClickListener(rightBtnClickListener);
        }

    }

    /**
     * Outside touches never close it, and Dialog's default cancelable state still lets the back
     * key cancel it.
     */
    @Override
    public boolean isTouchCancle() {
        return false;
    }

    /**
     * Each Builder wraps a single CommonDialog made up front, and create returns that same
     * instance every time.
     */
    public static class Builder {
        private CommonDialog dialog;

        public Builder(Context context) {
            dialog = new CommonDialog(context);
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setContent(String content) {
            dialog.content = content;
            return this;
        }
        public Builder setLeftBtn(String content, View.OnClickListener listener) {
            dialog.leftContent = content;
            dialog.leftBtnClickListener = listener;
            return this;
        }
        public Builder setLeftBtnColor( int color) {
            dialog.leftColor = color;
            return this;
        }
        public Builder setRightBtnColor( int color) {
            dialog.rightColor = color;
            return this;
        }
        public Builder setRightBtn(String content, View.OnClickListener listener) {
            dialog.rightContent = content;
            dialog.rightBtnClickListener = listener;
            return this;
        }
        public CommonDialog create() {
            return dialog;
        }
    }
}
