/*
 * Binds one material post per row: a circular avatar, the nickname, the relative time and the
 * text, plus a nested three-column grid built from the post's image list. Taps on the avatar and
 * the four action labels go to the base adapter's child click listener, so the screen that uses
 * this adapter tells them apart by view id. The inner adapter loads each image URL into a plain
 * image cell.
 */
package com.zaldedex.tangfentang.ui.adapter.circle;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.circle.CircleFriendBean;

import java.util.List;

/**
 * Promotional material cards: author, time, text and images, with save, copy, detail and share
 * actions sent to the child click listener.
 */
public class CircleFriendAdapter extends BaseRecyclerAdapter<CircleFriendBean, BaseViewHolder> {
    public CircleFriendAdapter(Context context) {
        super(context, R.layout.adapter_circle_friend_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleFriendBean item) {
        ImageLoaderUtil.getInstance().loadCircle(mContext, (ImageView) helper.getView(R.id.iv_head), item.getHead_image());
        helper.setText(R.id.tv_user_name, item.getUser_nickname());
        helper.setText(R.id.tv_time, item.getTime_ago());
        helper.setText(R.id.tv_content, item.getContent());
        RecyclerView images = helper.getView(R.id.rv_images);
        // The grid manager is set only once per row view; a recycled row keeps it, and the check
        // stops a second manager from replacing the first.
        if (images.getLayoutManager() == null) {
            images.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        // A new image adapter is built on every bind because the row may now show a different
        // post; with a null image list the grid is empty.
        images.setAdapter(new ImageAdapter(item.getImage()));
        helper.addOnClickListener(R.id.iv_head, R.id.tv_save_img, R.id.tv_copy_content, R.id.tv_see_detail, R.id.tv_share);
    }

    /**
     * Static, so it holds no reference to the outer adapter; it reuses the refund image cell
     * layout.
     */
    private static class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        ImageAdapter(List<String> urls) {
            super(R.layout.adapter_refund_img_view, urls);
        }

        @Override
        protected void convert(BaseViewHolder helper, String url) {
            ImageLoaderUtil.getInstance().load(mContext, (ImageView) helper.getView(R.id.ivPhoto), url);
        }
    }
}
