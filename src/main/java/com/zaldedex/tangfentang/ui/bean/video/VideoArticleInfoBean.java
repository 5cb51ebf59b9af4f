/*
 * Holds eighteen strings about one article, its author, its counters and a linked good, and can be
 * passed through a Parcel between Android components. writeToParcel and the Parcel constructor are
 * two halves of one format: they write and read the fields in the same fixed order, and CREATOR
 * calls that constructor to rebuild an instance. Only is_praise and the three counters have
 * setters, so those are the values a screen can change in place.
 */
package com.zaldedex.tangfentang.ui.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoArticleInfoBean implements Parcelable {
    private String author_user_id;
    private String head_image;
    private String user_nickname;
    private String content;
    private String thumbnail;
    private String auditing_status;
    private String article_share;
    private String is_attention;
    private String is_praise;
    /**
     * The counters are strings too, so any increment means parsing and reformatting outside this
     * class before calling the setter.
     */
    private String praise_num;
    private String reply_num;
    private String share_num;
    private String good_id;
    private String good_name;
    private String goods_img;
    private String goods_desc;
    private String price;
    private String cost_icon;

    public String getAuthor_user_id() {
        return author_user_id;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getContent() {
        return content;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getAuditing_status() {
        return auditing_status;
    }

    public String getArticle_share() {
        return article_share;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public String getIs_praise() {
        return is_praise;
    }

    /**
     * One of four setters; every other field has no setter here and keeps what it was filled with.
     */
    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getGood_id() {
        return good_id;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getPrice() {
        return price;
    }

    public String getCost_icon() {
        return cost_icon;
    }

    /**
     * Returns 0 because every field is a String, so the parcel never carries file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format: the Parcel constructor reads the same fields in the same
     * sequence, and a field added, removed or moved on only one side shifts every later value into
     * the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString gives null back, so unset fields
        // survive the round trip as null.
        dest.writeString(this.author_user_id);
        dest.writeString(this.head_image);
        dest.writeString(this.user_nickname);
        dest.writeString(this.content);
        dest.writeString(this.thumbnail);
        dest.writeString(this.auditing_status);
        dest.writeString(this.article_share);
        dest.writeString(this.is_attention);
        dest.writeString(this.is_praise);
        dest.writeString(this.praise_num);
        dest.writeString(this.reply_num);
        dest.writeString(this.share_num);
        dest.writeString(this.good_id);
        dest.writeString(this.good_name);
        dest.writeString(this.goods_img);
        dest.writeString(this.goods_desc);
        dest.writeString(this.price);
        // cost_icon is last on both sides; the two methods must stay at eighteen writes and
        // eighteen reads.
        dest.writeString(this.cost_icon);
    }

    /**
     * Leaves every field null; it has to be declared because writing the Parcel constructor
     * removes Java's implicit no-argument one.
     */
    public VideoArticleInfoBean() {
    }

    /**
     * Protected, so only CREATOR and subclasses rebuild from a Parcel; reading starts wherever the
     * parcel's position is.
     */
    protected VideoArticleInfoBean(Parcel in) {
        this.author_user_id = in.readString();
        this.head_image = in.readString();
        this.user_nickname = in.readString();
        this.content = in.readString();
        this.thumbnail = in.readString();
        this.auditing_status = in.readString();
        this.article_share = in.readString();
        this.is_attention = in.readString();
        this.is_praise = in.readString();
        this.praise_num = in.readString();
        this.reply_num = in.readString();
        this.share_num = in.readString();
        this.good_id = in.readString();
        this.good_name = in.readString();
        this.goods_img = in.readString();
        this.goods_desc = in.readString();
        this.price = in.readString();
        this.cost_icon = in.readString();
    }

    /**
     * Android finds this by the exact name CREATOR when unparcelling, so it must stay public,
     * static and final.
     */
    public static final Parcelable.Creator<VideoArticleInfoBean> CREATOR = new Parcelable.Creator<VideoArticleInfoBean>() {
        @Override
        public VideoArticleInfoBean createFromParcel(Parcel source) {
            return new VideoArticleInfoBean(source);
        }

        @Override
        public VideoArticleInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new VideoArticleInfoBean[size];
        }
    };
}
