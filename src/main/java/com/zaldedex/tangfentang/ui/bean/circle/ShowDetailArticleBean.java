/*
 * Holds one article's or video's detail: title, text, counts, author fields, location, product
 * fields, share texts and an image list. It travels between components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the fields in one fixed order that differs from
 * the declaration order, so the two must always change together. All counts and status codes are
 * kept as strings, so numeric use needs parsing.
 */
package com.zaldedex.tangfentang.ui.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShowDetailArticleBean implements Parcelable {


    /**
     * title : 这里是文章标题哦亲
     * content : 视频或文章的内容亲
     * collect_num : 收藏量
     * praise_num : 点赞量
     * release_time : 发布时间
     * share_num : 分享量
     * reply_num : 评论量
     * auditing_status : 审核状态
     * author_user_id : 作者信息
     * map_name : 地址
     * good_link : 商品链接
     * good_status : 商品状态
     * good_id : 商品ID
     * good_name : 商品名称
     * article_share : 分享标题
     * share_content : 分享内容
     * thumbnail : 视频或文章的图片
     * content_share : 分享链接
     * image_list : 图片列表
     */

    private String title;
    private String content;
    /**
     * The counts are text, for example "12", so comparing or incrementing them means parsing them
     * first.
     */
    private String collect_num;
    private String praise_num;
    private String release_time;
    private String share_num;
    private String reply_num;
    private String auditing_status;
    private String author_user_id;
    private String map_name;
    private String good_link;
    private String good_status;
    private String good_id;
    private String good_name;
    private String article_share;
    private String share_content;
    private String thumbnail;
    private String content_share;
    /**
     * These author and id fields are parceled like all the others, at the positions shown in
     * writeToParcel.
     */
    private String article_id;
    private String author_name;
    private String author_head;
    private String author_suo_image;
    /**
     * The elements must be Parcelable with a CREATOR, because the list is written with
     * writeTypedList and read back with ShowDetailImgBean.CREATOR.
     */
    private List<ShowDetailImgBean> image_list;

    public String getAuthor_user_id() {
        return author_user_id;
    }

    public void setAuthor_user_id(String author_user_id) {
        this.author_user_id = author_user_id;
    }

    public String getAuditing_status() {
        return auditing_status;
    }

    public void setAuditing_status(String auditing_status) {
        this.auditing_status = auditing_status;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getAuthor_head() {
        return author_head;
    }

    public void setAuthor_head(String author_head) {
        this.author_head = author_head;
    }

    public String getAuthor_suo_image() {
        return author_suo_image;
    }

    public void setAuthor_suo_image(String author_suo_image) {
        this.author_suo_image = author_suo_image;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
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

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<ShowDetailImgBean> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<ShowDetailImgBean> image_list) {
        this.image_list = image_list;
    }

    public String getArticle_share() {
        return article_share;
    }

    public void setArticle_share(String article_share) {
        this.article_share = article_share;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getMap_name() {
        return map_name;
    }

    public void setMap_name(String map_name) {
        this.map_name = map_name;
    }

    public String getGood_link() {
        return good_link;
    }

    public void setGood_link(String good_link) {
        this.good_link = good_link;
    }

    public String getGood_status() {
        return good_status;
    }

    public void setGood_status(String good_status) {
        this.good_status = good_status;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent_share() {
        return content_share;
    }

    public void setContent_share(String content_share) {
        this.content_share = content_share;
    }

    /**
     * Leaves every field null, for code that builds the bean field by field through the setters.
     */
    public ShowDetailArticleBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // content_share comes second here, not in declaration order. The constructor mirrors
        // exactly this sequence.
        dest.writeString(this.title);
        dest.writeString(this.content_share);
        dest.writeString(this.author_user_id);
        dest.writeString(this.auditing_status);
        dest.writeString(this.article_id);
        dest.writeString(this.author_name);
        dest.writeString(this.author_head);
        dest.writeString(this.author_suo_image);
        dest.writeString(this.release_time);
        dest.writeString(this.content);
        dest.writeString(this.praise_num);
        dest.writeString(this.reply_num);
        dest.writeString(this.collect_num);
        dest.writeString(this.share_num);
        // A null list is written as a -1 length marker, and createTypedArrayList turns that back
        // into null, so null survives the round trip.
        dest.writeTypedList(this.image_list);
        dest.writeString(this.article_share);
        dest.writeString(this.thumbnail);
        dest.writeString(this.share_content);
        dest.writeString(this.map_name);
        dest.writeString(this.good_link);
        dest.writeString(this.good_status);
        dest.writeString(this.good_id);
        dest.writeString(this.good_name);
    }

    /**
     * Reads the fields strictly in the order writeToParcel wrote them. One misplaced read shifts
     * every string after it, for example putting content_share into author_user_id.
     */
    protected ShowDetailArticleBean(Parcel in) {
        this.title = in.readString();
        this.content_share = in.readString();
        this.author_user_id = in.readString();
        this.auditing_status = in.readString();
        this.article_id = in.readString();
        this.author_name = in.readString();
        this.author_head = in.readString();
        this.author_suo_image = in.readString();
        this.release_time = in.readString();
        this.content = in.readString();
        this.praise_num = in.readString();
        this.reply_num = in.readString();
        this.collect_num = in.readString();
        this.share_num = in.readString();
        // Rebuilds each image with its CREATOR. A list written as null comes back as null, not as
        // an empty list.
        this.image_list = in.createTypedArrayList(ShowDetailImgBean.CREATOR);
        this.article_share = in.readString();
        this.thumbnail = in.readString();
        this.share_content = in.readString();
        this.map_name = in.readString();
        this.good_link = in.readString();
        this.good_status = in.readString();
        this.good_id = in.readString();
        this.good_name = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparceling, for example when
     * ShowDetailRep reads its article_usermsg.
     */
    public static final Creator<ShowDetailArticleBean> CREATOR = new Creator<ShowDetailArticleBean>() {
        @Override
        public ShowDetailArticleBean createFromParcel(Parcel source) {
            return new ShowDetailArticleBean(source);
        }

        @Override
        public ShowDetailArticleBean[] newArray(int size) {
            // Returns an array of the given size filled with nulls.
            return new ShowDetailArticleBean[size];
        }
    };
}
