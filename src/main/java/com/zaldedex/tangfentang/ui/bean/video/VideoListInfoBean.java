/*
 * Describes one video in a list and adapts it to the player's IVideoSourceModel, so a list view
 * can ask it for a playback source, a cover image and a unique key. It declares the URL source
 * type. getUrlSource builds the URI from the nested auth bean, and getVidStsSource builds a
 * vid-plus-STS source from the shared StsInfoManager token. The video id doubles as the model's
 * UUID, and the cover image doubles as the first frame. The nested article and auth beans are
 * written into the parcel alongside the scalar fields.
 */
package com.zaldedex.tangfentang.ui.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.aliyun.apsara.alivclittlevideo.constants.LittleVideoParamConfig;
import com.aliyun.apsara.alivclittlevideo.sts.StsInfoManager;
import com.aliyun.apsara.alivclittlevideo.sts.StsTokenInfo;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.IVideoSourceModel;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.VideoSourceType;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

/**
 * 视频列表
 */
public class VideoListInfoBean implements IVideoSourceModel, Parcelable {

    private int id;
    private String video_id;
    private int user_id;
    private String first_images;
    private VideoArticleInfoBean articleInfo;
    /**
     * Holds the auth response. It may be null, in which case the URL source gets an empty URI
     * instead of throwing.
     */
    private VideoAuthInfoBean play_auth_msg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getFirst_images() {
        return first_images;
    }

    public void setFirst_images(String first_images) {
        this.first_images = first_images;
    }

    public VideoArticleInfoBean getArticleInfo() {
        return articleInfo;
    }

    public void setArticleInfo(VideoArticleInfoBean articleInfo) {
        this.articleInfo = articleInfo;
    }

    public VideoAuthInfoBean getPlay_auth_msg() {
        return play_auth_msg;
    }

    public void setPlay_auth_msg(VideoAuthInfoBean play_auth_msg) {
        this.play_auth_msg = play_auth_msg;
    }

    @Override
    public VideoSourceType getSourceType() {
        // Fixed to TYPE_URL, so a caller that switches on the source type uses getUrlSource, not
        // getVidStsSource.
        return VideoSourceType.TYPE_URL;
    }

    @Override
    public UrlSource getUrlSource() {
        // A fresh UrlSource is built on every call. Changes to play_auth_msg therefore show up the
        // next time the source is requested.
        UrlSource urlSource = new UrlSource();
        // Null auth yields "". A non-null auth with a null play_url passes that null through.
        urlSource.setUri(getPlay_auth_msg() == null ? "" : getPlay_auth_msg().getPlay_url());
        return urlSource;
    }

    @Override
    public VidSts getVidStsSource() {
        // The token is read at call time from the singleton. A token refreshed in the manager is
        // used by the next call without touching this bean.
        StsTokenInfo stsTokenInfo = StsInfoManager.getInstance().getStsToken();
        VidSts vidSts = new VidSts();
        // Without a token, the returned VidSts has only the vid set: no keys, security token or
        // region.
        if (stsTokenInfo != null) {
            vidSts.setAccessKeyId(stsTokenInfo.getAccessKeyId());
            vidSts.setAccessKeySecret(stsTokenInfo.getAccessKeySecret());
            vidSts.setSecurityToken(stsTokenInfo.getSecurityToken());
            vidSts.setRegion(LittleVideoParamConfig.Player.REGION);
        }
        vidSts.setVid(video_id);
        return vidSts;
    }

    @Override
    public String getFirstFrame() {
        // The cover image URL serves as the first frame shown before playback starts.
        return getFirst_images();
    }

    @Override
    public String getUUID() {
        // The video id is used as the unique key, so two beans with the same video_id are treated
        // as the same item by whatever keys on it.
        return getVideo_id();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is int, string, int, string, then the nested beans, and the Parcel constructor must
     * read in the same order. Nested beans may be null: writeParcelable records that and
     * readParcelable returns null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.video_id);
        dest.writeInt(this.user_id);
        dest.writeString(this.first_images);
        dest.writeParcelable(this.articleInfo, flags);
        dest.writeParcelable(this.play_auth_msg, flags);
    }

    /**
     * Reads the same sequence that writeToParcel writes. Each nested bean is loaded with its own
     * class loader, so its CREATOR can be found.
     */
    protected VideoListInfoBean(Parcel in) {
        this.id = in.readInt();
        this.video_id = in.readString();
        this.user_id = in.readInt();
        this.first_images = in.readString();
        this.articleInfo = in.readParcelable(VideoArticleInfoBean.class.getClassLoader());
        this.play_auth_msg = in.readParcelable(VideoAuthInfoBean.class.getClassLoader());
    }

    /**
     * Lets Parcel and Bundle reads rebuild instances. This protected constructor is the only one
     * the class declares.
     */
    public static final Parcelable.Creator<VideoListInfoBean> CREATOR = new Parcelable.Creator<VideoListInfoBean>() {
        @Override
        public VideoListInfoBean createFromParcel(Parcel source) {
            return new VideoListInfoBean(source);
        }

        @Override
        public VideoListInfoBean[] newArray(int size) {
            return new VideoListInfoBean[size];
        }
    };
}
