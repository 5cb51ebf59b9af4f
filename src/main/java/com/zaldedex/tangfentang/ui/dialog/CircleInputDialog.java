/*
 * Shows a bottom-anchored, full-width dialog with an avatar, a text field and a publish button for
 * writing a comment. Every edit to the field is forwarded to the OnInputListener. Tapping publish
 * shows a toast when the field is empty and otherwise calls publish() on the listener. The
 * listener is used without a null check, so it must be non-null.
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

/**
 * @describe 发表评论对话框
 */
public class CircleInputDialog extends Dialog {

    public Context mContext;
    public View mRootView;
    private OnInputListener inputListener;
    private ImageView ivImage;
    private EditText etInput;
    private TextView tv_publish;

    /**
     * The listener is stored before init runs, because the text watcher added in initView reads it
     * on the first edit.
     */
    public CircleInputDialog(Context context, OnInputListener inputListener) {
        super(context);
        this.inputListener = inputListener;
        init(context);
    }

    /**
     * Sets the content view before adjusting the window, then makes the background transparent,
     * stretches the width to the parent and pins the dialog to the bottom edge.
     */
    public void init(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        setContentView(mRootView);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        ivImage = mRootView.findViewById(R.id.iv_image);
        etInput = mRootView.findViewById(R.id.et_input);
        tv_publish = mRootView.findViewById(R.id.tv_publish);
        // afterTextChanged fires for programmatic setText too, so setData also reaches
        // onTextChange on the listener.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               inputListener.onTextChange(s.toString());
            }
        });
        tv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a zero-length text is rejected here, so whitespace-only input still reaches
                // publish().
                if(TextUtils.isEmpty(etInput.getText().toString())){
                    ToastUtils.showShort("没有内容，不真诚呀");
                    return;
                }
                inputListener.publish();
            }
        });
    }


    /**
     * 设置头像和输入框内容
     * @param url
     */
    public void setData(String url,String content) {
        // Loads the avatar as a circle. The setText that follows also triggers the text watcher,
        // so the listener receives the prefilled content.
        ImageLoaderUtil.getInstance().loadCircle(getContext(), ivImage, url);
        etInput.setText(content);
    }


    /**
     * publish() takes no argument, so the listener has to keep its own copy of the text from
     * onTextChange.
     */
    public  interface OnInputListener{
        void onTextChange(String content);


        void publish();
    }
}
