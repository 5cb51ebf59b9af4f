/*
 * Bottom sheet for picking what to publish: video, image or live. The caller passes in a bitmap
 * that becomes the background image. Each tab reports its choice to OnClickTabListener when one is
 * set and then dismisses, and the close icon only dismisses.
 */
package com.zaldedex.tangfentang.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldedex.commonlib.dialog.BaseBottomDialog;
import com.zaldedex.tangfentang.R;

public class PublishDialog extends BaseBottomDialog {
    private ImageView ivClose;
    private ImageView ivImgBg;
    private TextView tvVideo;
    private TextView tvLive;
    private TextView tvImage;
    private Bitmap bgBitmap;
    private OnClickTabListener listener;

    public PublishDialog(Context context) {
        super(context);
    }

    /**
     * The one-argument constructor leaves both fields null. The background is then cleared, and
     * the tabs only close the dialog.
     */
    public PublishDialog(Context context, Bitmap bitmap, OnClickTabListener listener) {
        super(context);
        this.bgBitmap = bitmap;
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        tvVideo = view.findViewById(R.id.tv_tab_video);
        tvImage = view.findViewById(R.id.tv_tab_image);
        tvLive = view.findViewById(R.id.tv_tab_live);
        ivImgBg = view.findViewById(R.id.ivImgBg);
        ivImgBg.setImageBitmap(bgBitmap);
        // The listener is called before dismiss(), so it runs while the dialog is still showing.
        tvVideo.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickVideo();
            }
            dismiss();
        });
        tvImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickImage();
            }
            dismiss();
        });
        tvLive.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickLive();
            }
            dismiss();
        });
        ivClose.setOnClickListener(v -> dismiss());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_publish_view;
    }

    @Override
    public boolean isTouchCancle() {
        // Returns false to the base class's touch-cancel setting, so only the tabs and the close
        // icon are wired to close it here.
        return false;
    }

    public interface OnClickTabListener {
        void onClickVideo();

        void onClickLive();

        void onClickImage();
    }
}
