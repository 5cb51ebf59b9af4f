package com.zaldedex.tangfentang.views.alivideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zaldedex.tangfentang.ui.adapter.video.VideoListAdapter;
import com.zaldedex.tangfentang.ui.bean.video.VideoListInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The short-video feed as placed in a layout: an AlivcVideoListView over a VideoListAdapter. The
 * lists handed in are copied, so the caller may keep adding to its own list.
 */
public class AlivcVideoPlayView extends FrameLayout {
    private final AlivcVideoListView videoListView;

    public AlivcVideoPlayView(Context context) {
        this(context, null);
    }

    public AlivcVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoListView = new AlivcVideoListView(context);
        videoListView.setAdapter(new VideoListAdapter(context));
        addView(videoListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshDataListener(AlivcVideoListView.OnRefreshDataListener listener) {
        videoListView.setOnRefreshDataListener(listener);
    }

    public void refreshVideoList(List<VideoListInfoBean> list) {
        videoListView.refreshVideoList(new ArrayList<>(list));
    }

    public void addMoreData(List<VideoListInfoBean> list) {
        videoListView.addMoreData(new ArrayList<>(list));
    }

    public void setLoadMore(boolean loadMore) {
        videoListView.setLoadMore(loadMore);
    }

    public void loadFailure() {
        videoListView.loadFailure();
    }

    /**
     * The page now playing (the callers read it under this name), or 0 before any.
     */
    @Override
    public int getVerticalScrollbarPosition() {
        // Also read by View's own constructor, before videoListView is set.
        return videoListView == null ? 0 : Math.max(videoListView.getCurrentPosition(), 0);
    }

    public void onResume() {
        videoListView.onResume();
    }

    public void onPause() {
        videoListView.onPause();
    }

    public void onDestroy() {
        videoListView.onDestroy();
    }
}
