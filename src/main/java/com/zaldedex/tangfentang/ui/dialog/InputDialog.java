/*
 * Bottom-anchored, full-width comment box with an avatar and a text field. The constructor builds
 * the window and wires the views at once, so setData can run before show(). Each text change goes
 * to OnInputListener.onTextChange, and the publish text sends non-empty input to publish. The
 * dialog never dismisses itself here; closing is up to the listener.
 */
package com.zaldedex.tangfentang.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;

public class InputDialog extends Dialog {
    public View mRootView;
    public Context mContext;
    private ImageView ivImage;
    private EditText etInput;
    private TextView tv_publish;

    /**
     * Both handlers call it without a null check, so the constructor needs a non-null listener.
     */
    private OnInputListener inputListener;

    public InputDialog(Context context, OnInputListener listener) {
        super(context);
        inputListener = listener;
        init(context);
    }

    /**
     * 初始化dialog
     *
     * @param context context
     */
    public void init(Context context) {
        this.mContext = context;
        // Inflated with no parent, so the root's own layout params are not applied; the window
        // width below is set explicitly instead.
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        setContentView(mRootView);
        Window window = getWindow();
        //设置窗口背景色为透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // MATCH_PARENT width together with bottom gravity makes the box span the screen edge to
        // edge along the bottom.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        //设置窗口位置
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        ivImage = mRootView.findViewById(R.id.iv_image);
        etInput = mRootView.findViewById(R.id.et_input);
        tv_publish = mRootView.findViewById(R.id.tv_publish);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including the setText in setData, so the listener also
                // receives the preset content.
                inputListener.onTextChange(s.toString());
            }
        });
        tv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows a toast and nothing is published; whitespace-only text is not
                // empty and is passed on.
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    ToastUtils.showShort("没有内容，不真诚呀");
                } else {
                    inputListener.publish(etInput.getText().toString());
                }
            }
        });
    }

    public void setData(String imgUrl, String content) {
        // Loads the avatar clipped to a circle, then presets the field's text.
        ImageLoaderUtil.getInstance().loadCircle(getContext(), ivImage, imgUrl);
        etInput.setText(content);
    }

    public interface OnInputListener {
        void publish(String content);

        void onTextChange(String content);
    }
}
