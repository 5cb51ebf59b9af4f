/*
 * Holds one material post as CircleFriendAdapter reads it: author, relative time text, body, a
 * list of image URLs and a goods id. Every field has only a getter, and the class is Serializable,
 * so a post can be passed to another screen as one value.
 */
package com.zaldedex.tangfentang.ui.bean.circle;

import java.io.Serializable;
import java.util.List;

public class CircleFriendBean implements Serializable {
    private String article_id;
    private String user_id;
    private String user_nickname;
    private String head_image;
    private String time_ago;
    private String content;
    private List<String> image;
    private String goods_id;

    public String getArticle_id() {
        return article_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getTime_ago() {
        return time_ago;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImage() {
        return image;
    }

    public String getGoods_id() {
        return goods_id;
    }
}
