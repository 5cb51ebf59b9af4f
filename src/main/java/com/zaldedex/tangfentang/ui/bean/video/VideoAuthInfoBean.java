/*
 * Carries the playback credentials returned for a video and lets them travel inside a parcelled
 * VideoListInfoBean. Of its three strings, only play_url is read in the shown code:
 * VideoListInfoBean.getUrlSource uses it as the player URI.
 */
package com.zaldedex.tangfentang.ui.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频授权 播放ID
 */
public class VideoAuthInfoBean implements Parcelable {

    /**
     * Capitalised names match the response keys, so renaming these fields would change any
     * name-based mapping that fills them.
     */
    private String PlayAuth;
    private String RequestId;
    private String play_url;

    public String getPlayAuth() {
        return PlayAuth;
    }

    public void setPlayAuth(String PlayAuth) {
        this.PlayAuth = PlayAuth;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match the Parcel constructor, which reads PlayAuth, RequestId and
        // play_url in this sequence.
        dest.writeString(this.PlayAuth);
        dest.writeString(this.RequestId);
        dest.writeString(this.play_url);
    }

    public VideoAuthInfoBean() {
    }

    /**
     * Any string may come back null if it was null when written.
     */
    protected VideoAuthInfoBean(Parcel in) {
        this.PlayAuth = in.readString();
        this.RequestId = in.readString();
        this.play_url = in.readString();
    }

    public static final Parcelable.Creator<VideoAuthInfoBean> CREATOR = new Parcelable.Creator<VideoAuthInfoBean>() {
        @Override
        public VideoAuthInfoBean createFromParcel(Parcel source) {
            return new VideoAuthInfoBean(source);
        }

        @Override
        public VideoAuthInfoBean[] newArray(int size) {
            return new VideoAuthInfoBean[size];
        }
    };
}
