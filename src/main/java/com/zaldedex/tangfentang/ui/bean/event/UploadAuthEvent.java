/*
 * Groups what an upload step needs into one mutable holder: three path or text strings, a float
 * ratio, a CirclePublishReq and an AliyunVideoParam. No constructor fills anything. Every field
 * starts unset (null, or 0.0f for the ratio) and changes only through its setter, so a reader must
 * check for null before use.
 */
package com.zaldedex.tangfentang.ui.bean.event;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.zaldedex.tangfentang.ui.bean.circle.CirclePublishReq;

public class UploadAuthEvent {

    private String mConfigPath;
    private String mThumbnailPath;
    private String mVideoDesc;

    /**
     * Stays 0.0f until setVideoRatio is called, so a consumer that divides by it must treat zero
     * as not set.
     */
    private float videoRatio;

    private CirclePublishReq circlePublishReq;

    private AliyunVideoParam mVideoPram;

    public String getmConfigPath() {
        return mConfigPath;
    }

    public void setmConfigPath(String mConfigPath) {
        this.mConfigPath = mConfigPath;
    }

    public String getmThumbnailPath() {
        return mThumbnailPath;
    }

    public void setmThumbnailPath(String mThumbnailPath) {
        this.mThumbnailPath = mThumbnailPath;
    }

    public String getmVideoDesc() {
        return mVideoDesc;
    }

    public void setmVideoDesc(String mVideoDesc) {
        this.mVideoDesc = mVideoDesc;
    }

    public CirclePublishReq getCirclePublishReq() {
        return circlePublishReq;
    }

    public void setCirclePublishReq(CirclePublishReq circlePublishReq) {
        this.circlePublishReq = circlePublishReq;
    }

    public AliyunVideoParam getmVideoPram() {
        return mVideoPram;
    }

    public void setmVideoPram(AliyunVideoParam mVideoPram) {
        this.mVideoPram = mVideoPram;
    }

    public float getVideoRatio() {
        return videoRatio;
    }

    public void setVideoRatio(float videoRatio) {
        this.videoRatio = videoRatio;
    }
}
