/*
 * Connects VideoFragment to its inflated layout. The constructor looks up the required views,
 * stores them in the fragment's fields, and routes clicks on iv_more to onMore through a
 * debouncing listener; unbind reverses all of this. The binding keeps the fragment and the
 * clickable view so unbind can clear them.
 */
package com.zaldedex.tangfentang.ui.fragment.video;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.views.alivideo.AlivcVideoPlayView;

public class VideoFragment_ViewBinding implements Unbinder {
    private VideoFragment target;

    private View viewIvMore;

    public VideoFragment_ViewBinding(final VideoFragment target, View source) {
        this.target = target;

        View view;
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", FrameLayout.class);
        target.alivcVideoPlayView = Utils.findRequiredViewAsType(source, R.id.alivc_video_play_view, "field 'alivcVideoPlayView'", AlivcVideoPlayView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onMore'");
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMore();
            }
        });
    }

    @Override
    public void unbind() {
        VideoFragment target = this.target;
        // target is set to null at the end of the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llParent = null;
        target.alivcVideoPlayView = null;

        // Removing the click listener stops the view from calling onMore on a fragment whose
        // bindings are gone.
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
    }
}
