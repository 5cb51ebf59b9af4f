/*
 * Connects ShowDetailFragment's annotated view fields to views in the inflated layout, and sends
 * clicks on the author avatar, the follow button and the add-comment text to its onClick. The
 * constructor looks up each view by id through ButterKnife's required lookups and keeps the three
 * clickable views. unbind clears every field and those three listeners, and it may run only once.
 */
package com.zaldedex.tangfentang.ui.fragment.circle;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public class ShowDetailFragment_ViewBinding implements Unbinder {
    private ShowDetailFragment target;
    /**
     * Kept so that unbind can remove the click listeners it set on these views.
     */
    private View viewIvUserHeader;
    private View viewTvAddComment;
    private View viewTvFollow;

    public ShowDetailFragment_ViewBinding(final ShowDetailFragment target, View source) {
        this.target = target;

        View view;
        // The avatar view is both assigned to its field and given a debounced listener, so clicks
        // that come in quick succession are ignored.
        view = Utils.findRequiredView(source, R.id.iv_user_header, "field 'iv_user_header' and method 'onClick'");
        target.iv_user_header = Utils.castView(view, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
        viewIvUserHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
        target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        viewTvFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The WebView and RecyclerView ids come from commonlib's R class, not the app's R class.
        target.webView = Utils.findRequiredViewAsType(source, com.zaldedex.commonlib.R.id.webView, "field 'webView'", WebView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
        target.iv_my_user_header = Utils.findRequiredViewAsType(source, R.id.iv_my_user_header, "field 'iv_my_user_header'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_comment, "field 'tv_add_comment' and method 'onClick'");
        target.tv_add_comment = Utils.castView(view, R.id.tv_add_comment, "field 'tv_add_comment'", TextView.class);
        viewTvAddComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, com.zaldedex.commonlib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShowDetailFragment target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_user_header = null;
        target.tv_user_name = null;
        target.tv_time = null;
        target.tv_follow = null;
        target.webView = null;
        target.tv_location = null;
        target.tv_comment_num = null;
        target.iv_my_user_header = null;
        target.tv_add_comment = null;
        target.recyclerView = null;

        // Removing the listeners stops these views from holding on to the fragment through the
        // click callbacks.
        viewIvUserHeader.setOnClickListener(null);
        viewIvUserHeader = null;
        viewTvFollow.setOnClickListener(null);
        viewTvFollow = null;
        viewTvAddComment.setOnClickListener(null);
        viewTvAddComment = null;
    }
}
