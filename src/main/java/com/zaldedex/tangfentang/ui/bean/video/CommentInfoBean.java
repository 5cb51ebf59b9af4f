/*
 * Holds one comment on an article, as shown in the comment list dialog, and carries it across a
 * Parcel. Every field is a String, including the praise count and the praised flag. writeToParcel
 * and the Parcel constructor must handle the ten fields in the same order. Null strings survive
 * the round trip, because writeString records null and readString gives it back.
 */
package com.zaldedex.tangfentang.ui.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评论Bean
 */
public class CommentInfoBean implements Parcelable {

    private String comment_id;
    private String comment_user_id;
    private String comment_user_name;
    private String comment_head_image;
    private String comment_suo_image;
    private String content;
    /**
     * Praise count as text. The list dialog parses it with Integer.parseInt when the praise button
     * is tapped, so it must hold a decimal integer there. For example, "12" becomes "13" after
     * praising.
     */
    private String praise_num;
    private String create_time;
    private String create_times;
    /**
     * The list dialog treats exactly "1" as praised. Any other value, null included, counts as not
     * praised, and a tap sets it to "1".
     */
    private String is_comment_praise;    //是否点赞

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_user_id() {
        return comment_user_id;
    }

    public void setComment_user_id(String comment_user_id) {
        this.comment_user_id = comment_user_id;
    }

    public String getComment_user_name() {
        return comment_user_name;
    }

    public void setComment_user_name(String comment_user_name) {
        this.comment_user_name = comment_user_name;
    }

    public String getComment_head_image() {
        return comment_head_image;
    }

    public void setComment_head_image(String comment_head_image) {
        this.comment_head_image = comment_head_image;
    }

    public String getComment_suo_image() {
        return comment_suo_image;
    }

    public void setComment_suo_image(String comment_suo_image) {
        this.comment_suo_image = comment_suo_image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_times() {
        return create_times;
    }

    public void setCreate_times(String create_times) {
        this.create_times = create_times;
    }

    public String getIs_comment_praise() {
        return is_comment_praise;
    }

    public void setIs_comment_praise(String is_comment_praise) {
        this.is_comment_praise = is_comment_praise;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. Adding, removing or reordering a field means
        // changing the constructor below to match, or every later field is read into the wrong
        // member.
        dest.writeString(this.comment_id);
        dest.writeString(this.comment_user_id);
        dest.writeString(this.comment_user_name);
        dest.writeString(this.comment_head_image);
        dest.writeString(this.comment_suo_image);
        dest.writeString(this.content);
        dest.writeString(this.praise_num);
        dest.writeString(this.create_time);
        dest.writeString(this.create_times);
        dest.writeString(this.is_comment_praise);
    }

    /**
     * The empty constructor leaves every field null until a setter fills it.
     */
    public CommentInfoBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected CommentInfoBean(Parcel in) {
        this.comment_id = in.readString();
        this.comment_user_id = in.readString();
        this.comment_user_name = in.readString();
        this.comment_head_image = in.readString();
        this.comment_suo_image = in.readString();
        this.content = in.readString();
        this.praise_num = in.readString();
        this.create_time = in.readString();
        this.create_times = in.readString();
        this.is_comment_praise = in.readString();
    }

    /**
     * Used by Parcel and Bundle reads to rebuild instances and typed arrays of this class.
     */
    public static final Parcelable.Creator<CommentInfoBean> CREATOR = new Parcelable.Creator<CommentInfoBean>() {
        @Override
        public CommentInfoBean createFromParcel(Parcel source) {
            return new CommentInfoBean(source);
        }

        @Override
        public CommentInfoBean[] newArray(int size) {
            return new CommentInfoBean[size];
        }
    };
}
