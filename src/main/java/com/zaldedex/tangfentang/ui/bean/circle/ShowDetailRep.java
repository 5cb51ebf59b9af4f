/*
 * Holds the payload for a detail screen. It combines the viewer's own id, nickname, avatar and
 * level strings, praise, collection and attention flags kept as text, the nested article and the
 * list of comments. As a Parcelable it writes the article with writeParcelable and the comments as
 * a typed list. The constructor reads all 11 fields back in the same order they were written.
 */
package com.zaldedex.tangfentang.ui.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldedex.tangfentang.ui.bean.video.CommentInfoBean;

import java.util.List;

public class ShowDetailRep implements Parcelable {

    /**
     * user_id : 1
     * user_nickname : 1
     * head_image : 1
     * my_suo_image : 1
     * is_praise : 0未点赞  1点赞
     * is_collection : 0未收藏  1收藏
     * is_attention : 0未关注  1关注
     * article_usermsg : {"title":"这里是文章标题哦亲","content":"视频或文章的内容亲","thumbnail":"视频或文章的图片","collect_num":"收藏量","praise_num":"点赞量","reply_num":"评论量","share_num":"分享量","auditing_status":"1待审核 2审核通过 3审核不通过","release_time":"发布时间","article_id":"内容id","author_user_id":"作者id","author_name":"作者名称","author_head":"作者头像","author_suo_image":"作者用户等级","image_list": ["图片链接"," 图片链接 "],"article_share":"分享标题","content_share":"分享副标题","map_name":"地理位置","good_status":"商品状态，1正常，2下架","good_link":"商品链接","good_id":"商品id","good_name":"商品名称"}
     * comment_list : [{"id":"评论ID","comment_user_id":"评论用户ID","comment_head_image":"评论用户头像","comment_user_name":"评论用户名称","comment_user_suo_image":"评论用户等级","reply_nickname":"被评论用户名称","reply_head_image":"被评论用户头像","reply_user_id":"被回复用户id","addressee_user_id":"收件人用户id","content":"评论内容","create_time":"评论时间","praise_num":"点赞数","is_comment_praise":"0未点赞  1点赞","son_komment":"子回复"}]
     * user_member：我自己的等级
     */

    private String user_id;
    private String user_nickname;
    private String head_image;
    private String my_suo_image;
    private String user_member;
    /**
     * The flags are strings rather than booleans, so they are tested by text, the same way
     * CommentListAdapter compares a comment's praise flag with "1".
     */
    private String is_praise;
    private String is_collection;
    private String is_attention;
    /**
     * Parceled as a nested Parcelable, so the article's own field order applies inside this one.
     */
    private ShowDetailArticleBean article_usermsg;
    private String user_comments;
    /**
     * These are the same CommentInfoBean records that CommentListAdapter renders. They are
     * parceled with CommentInfoBean.CREATOR.
     */
    private List<CommentInfoBean> comment_list;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public String getMy_suo_image() {
        return my_suo_image;
    }

    public void setMy_suo_image(String my_suo_image) {
        this.my_suo_image = my_suo_image;
    }

    public ShowDetailArticleBean getArticle_usermsg() {
        return article_usermsg;
    }

    public void setArticle_usermsg(ShowDetailArticleBean article_usermsg) {
        this.article_usermsg = article_usermsg;
    }

    public String getUser_comments() {
        return user_comments;
    }

    public void setUser_comments(String user_comments) {
        this.user_comments = user_comments;
    }

    /**
     * Returns the stored list itself. Adding a comment through it changes this object and whatever
     * view shares the list.
     */
    public List<CommentInfoBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentInfoBean> comment_list) {
        this.comment_list = comment_list;
    }

    public String getUser_member() {
        return user_member;
    }

    public void setUser_member(String user_member) {
        this.user_member = user_member;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.user_nickname);
        dest.writeString(this.head_image);
        dest.writeString(this.is_praise);
        dest.writeString(this.is_collection);
        dest.writeString(this.is_attention);
        dest.writeString(this.my_suo_image);
        // writeParcelable stores the class name before the content, and a null article is written
        // as a null name that is read back as null. The flags are passed on to the nested write.
        dest.writeParcelable(this.article_usermsg, flags);
        dest.writeString(this.user_comments);
        // A null list is written as a -1 marker and read back as null by createTypedArrayList.
        dest.writeTypedList(this.comment_list);
        dest.writeString(this.user_member);
    }

    /**
     * Leaves every field null, for code that fills the object through its setters.
     */
    public ShowDetailRep() {
    }

    protected ShowDetailRep(Parcel in) {
        this.user_id = in.readString();
        this.user_nickname = in.readString();
        this.head_image = in.readString();
        this.is_praise = in.readString();
        this.is_collection = in.readString();
        this.is_attention = in.readString();
        this.my_suo_image = in.readString();
        // The class loader is needed so the framework can resolve the class name stored by
        // writeParcelable.
        this.article_usermsg = in.readParcelable(ShowDetailArticleBean.class.getClassLoader());
        this.user_comments = in.readString();
        this.comment_list = in.createTypedArrayList(CommentInfoBean.CREATOR);
        this.user_member = in.readString();
    }

    /**
     * Android reads this field by name whenever a ShowDetailRep is taken out of a Parcel or
     * Bundle.
     */
    public static final Creator<ShowDetailRep> CREATOR = new Creator<ShowDetailRep>() {
        @Override
        public ShowDetailRep createFromParcel(Parcel source) {
            return new ShowDetailRep(source);
        }

        @Override
        public ShowDetailRep[] newArray(int size) {
            return new ShowDetailRep[size];
        }
    };
}
