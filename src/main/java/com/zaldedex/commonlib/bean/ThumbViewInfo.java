/*
 * Parcelable image entry for the preview library: url is fixed at construction, and bounds and
 * videoUrl travel with it through a Parcel.
 */
package com.zaldedex.commonlib.bean;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image for the picture preview.
 */
public class ThumbViewInfo implements IThumbViewInfo {
    private final String url;
    private Rect bounds;
    private String videoUrl;

    public ThumbViewInfo(String url) {
        this.url = url;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: url, then bounds, then
     * videoUrl. Changing one side without the other misreads the parcel.
     */
    protected ThumbViewInfo(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
        videoUrl = in.readString();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
        dest.writeString(videoUrl);
    }

    /**
     * Parcelable requires this; it rebuilds ThumbViewInfo instances from the parcel that
     * writeToParcel filled.
     */
    public static final Creator<ThumbViewInfo> CREATOR = new Creator<ThumbViewInfo>() {
        @Override
        public ThumbViewInfo createFromParcel(Parcel source) {
            return new ThumbViewInfo(source);
        }

        @Override
        public ThumbViewInfo[] newArray(int size) {
            return new ThumbViewInfo[size];
        }
    };
}
