/*
 * Centered result dialog whose image, title, message and button are set through Builder. Builder
 * writes straight into the private fields of one dialog instance, and show() applies them via
 * setData after super.show(). Unset values are skipped, so the layout's defaults stay in place.
 */
package com.zaldedex.tangfentang.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldedex.commonlib.dialog.BaseCenterDialog;
import com.zaldedex.tangfentang.R;

/**
 * 发布成功以后弹框
 */
public class PublishResultDialog extends BaseCenterDialog {
    private ImageView imageView;
    private TextView tv_dialog_title;
    private TextView tv_dialog_content;
    private Button btnOk;
    /**
     * Drawable resource id for the image; 0 keeps the layout's image.
     */
    private int resourse;
    private String title;
    private String content;
    private String btnContent;
    private int btnBgResourse;
    private View.OnClickListener btnOnClickListener;

    public PublishResultDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        imageView = view.findViewById(R.id.image);
        tv_dialog_title = view.findViewById(R.id.tv_title);
        tv_dialog_content = view.findViewById(R.id.tv_content);
        btnOk = view.findViewById(R.id.tv_btn);
        setPadding((int) getContext().getResources().getDimension(R.dimen.dp_50), 0, (int) getContext().getResources().getDimension(R.dimen.dp_50), 0);
    }

    @Override
    public void show() {
        super.show();
        setData();
    }

    /**
     * Each field is applied only when set: strings must be non-empty and ids non-zero. Example:
     * setOkBtn(text, 0, l) changes the label and the click action but keeps the layout's
     * background.
     */
    private void setData() {
        if (resourse != 0) {
            imageView.setImageResource(resourse);
        }if (!TextUtils.isEmpty(title)) {
            // Made visible only when a title is given; otherwise the title view keeps the
            // visibility the layout declares.
            tv_dialog_title.setVisibility(View.VISIBLE);
            tv_dialog_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_dialog_content.setText(content);
        }
        if (!TextUtils.isEmpty(btnContent)) {
            btnOk.setText(btnContent);
        }
        if (btnBgResourse != 0) {
            btnOk.setBackgroundResource(btnBgResourse);
        }
        // No dismiss is attached here, so whether a tap closes the dialog is up to the supplied
        // listener.
        if (btnOnClickListener != null) {
            btnOk.setOnClickListener(btnOnClickListener);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_publish_result_view;
    }

    @Override
    public boolean isTouchCancle() {
        return false;
    }

    /**
     * Every setter mutates the one dialog made in the constructor, and create() returns that same
     * object. A Builder therefore yields a single instance, and later setter calls still change
     * it.
     */
    public static class Builder {
        private PublishResultDialog dialog;

        public Builder(Context context) {
            dialog = new PublishResultDialog(context);
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setContent(String content) {
            dialog.content = content;
            return this;
        }

        public Builder setResourseId(int id) {
            dialog.resourse = id;
            return this;
        }


        /**
         * Sets text, background and click action together; pass null or 0 for any part to keep
         * what the layout has.
         */
        public Builder setOkBtn(String content, int btnBgResourse, View.OnClickListener listener) {
            dialog.btnContent = content;
            dialog.btnBgResourse = btnBgResourse;
            dialog.btnOnClickListener = listener;
            return this;
        }

        public PublishResultDialog create() {
            return dialog;
        }
    }
}
