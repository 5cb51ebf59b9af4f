/*
 * Holds one image URL that can travel in an Intent or Bundle as a Parcelable; ShowBannerAdapter
 * reads this URL for each page.
 */
package com.zaldedex.tangfentang.ui.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowDetailImgBean implements Parcelable {
    private String image_url;

    public String getImage_url() {
        return image_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image_url);
    }

    public ShowDetailImgBean() {
    }

    protected ShowDetailImgBean(Parcel in) {
        this.image_url = in.readString();
    }

    /**
     * Android needs a public static field named CREATOR to rebuild the bean from a Parcel.
     */
    public static final Parcelable.Creator<ShowDetailImgBean> CREATOR = new Parcelable.Creator<ShowDetailImgBean>() {
        @Override
        public ShowDetailImgBean createFromParcel(Parcel source) {
            return new ShowDetailImgBean(source);
        }

        @Override
        public ShowDetailImgBean[] newArray(int size) {
            return new ShowDetailImgBean[size];
        }
    };
}
