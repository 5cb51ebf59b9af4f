/*
 * Holds one page of the comment-list response. The comment list dialog reads comment_list for the
 * rows, head_image for the current user's avatar and map_name for the location label.
 */
package com.zaldedex.tangfentang.ui.bean.video;

import java.util.List;

/**
 * 评论Rep
 */
public class CommentLIstRep {

    private int user_comments;
    private String map_name;
    private String head_image;

    public int getUser_comments() {
        return user_comments;
    }

    public void setUser_comments(int user_comments) {
        this.user_comments = user_comments;
    }

    public String getMap_name() {
        return map_name;
    }

    public void setMap_name(String map_name) {
        this.map_name = map_name;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public List<CommentInfoBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentInfoBean> comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * Null or empty on a page past the last one. The dialog handles both the same way, ending
     * load-more.
     */
    private List<CommentInfoBean> comment_list;
}
