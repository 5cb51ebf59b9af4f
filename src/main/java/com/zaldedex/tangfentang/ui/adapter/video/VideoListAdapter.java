/*
 * Adapts a vertical video list onto BaseVideoListAdapter. It inflates one item layout per holder,
 * and binding fills the item's information view with the item's id and article info after the base
 * binding has run. The holder gives the base class its cover image, container and play icon
 * through the overridden getters. Progress updates sent to setPlayProgress are passed on to the
 * progress bar.
 */
package com.zaldedex.tangfentang.ui.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aliyun.apsara.alivclittlevideo.view.video.videolist.BaseVideoListAdapter;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.video.VideoListInfoBean;
import com.zaldedex.tangfentang.views.DouYinBar;
import com.zaldedex.tangfentang.views.alivideo.VideoInfomationView;

public class VideoListAdapter extends BaseVideoListAdapter<VideoListAdapter.ViewHolder,
        VideoListInfoBean> {
    public VideoListAdapter(Context context) {
        super(context);
    }

    @Override
    public VideoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video_item_view,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoListAdapter.ViewHolder holder, int position) {
        // The base class binds this position first, and only then is the information view filled.
        super.onBindViewHolder(holder, position);
        // The position must be within the data list, or get throws.
        VideoListInfoBean videoListInfoBean = getDataList().get(position);
        // String concatenation turns the id into text whatever its type, so an id of 42 is passed
        // as "42".
        holder.videoInfomationView.setInfomationView("" + videoListInfoBean.getId(),
                videoListInfoBean.getArticleInfo());
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends BaseVideoListAdapter.BaseHolder {

        public ViewGroup root_view;
        public ImageView ivCover, ivPlayIcon;
        public VideoInfomationView videoInfomationView;
        public DouYinBar douYinBar;

        public ViewHolder(View itemView) {
            // Each lookup returns null if the inflated layout lacks that id, and the getters below
            // would then hand null to the base class.
            super(itemView);
            root_view = itemView.findViewById(R.id.root_view);
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivPlayIcon = itemView.findViewById(R.id.iv_play_icon);
            videoInfomationView = itemView.findViewById(R.id.information_view);
            douYinBar = itemView.findViewById(R.id.progress_bar);
        }

        @Override
        public ImageView getCoverView() {
            return ivCover;
        }

        @Override
        public ViewGroup getContainerView() {
            return root_view;
        }

        @Override
        public ImageView getPlayIcon() {
            return ivPlayIcon;
        }

        @Override
        public void setPlayProgress(long progress, long duration) {
            // On every update the bar's status is set to 3, then the position, then the total
            // length, in the units the caller passes.
            douYinBar.setStatus(3);
            douYinBar.setProgress(progress);
            douYinBar.setDuration(duration);
        }
    }
}
