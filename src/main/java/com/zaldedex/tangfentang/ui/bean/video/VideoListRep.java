/*
 * Holds the response for the user's own video list: a total count plus the page of
 * VideoListInfoBean items. It adds no logic beyond getters and setters.
 */
package com.zaldedex.tangfentang.ui.bean.video;

import java.io.Serializable;
import java.util.List;

/**
 * 我的视频列表
 */
public class VideoListRep implements Serializable {

    /**
     * Separate from the list size, so it can exceed the number of items in this page.
     */
    private int video_show_count;
    private List<VideoListInfoBean> video_show_list;

    public int getVideo_show_count() {
        return video_show_count;
    }

    public void setVideo_show_count(int video_show_count) {
        this.video_show_count = video_show_count;
    }

    public List<VideoListInfoBean> getVideo_show_list() {
        return video_show_list;
    }

    public void setVideo_show_list(List<VideoListInfoBean> video_show_list) {
        this.video_show_list = video_show_list;
    }


}
