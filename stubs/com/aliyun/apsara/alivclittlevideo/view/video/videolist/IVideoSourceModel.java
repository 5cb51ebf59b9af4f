// Stands in for the Aliyun little-video demo's IVideoSourceModel: one video of the list.
package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

public interface IVideoSourceModel {
    VideoSourceType getSourceType();

    UrlSource getUrlSource();

    VidSts getVidStsSource();

    String getFirstFrame();

    String getUUID();
}
