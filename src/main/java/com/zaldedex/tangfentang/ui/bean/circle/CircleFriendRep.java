/*
 * Holds one response that carries an article count, a list of article entries and a block of user
 * info. It is Serializable, so Java serialization can write it as long as every CircleFriendBean
 * in the list is serializable too. The getters return the stored objects themselves.
 */
package com.zaldedex.tangfentang.ui.bean.circle;

import java.io.Serializable;
import java.util.List;

public class CircleFriendRep implements Serializable{

    /**
     * articleCount : 数字
     * articleData : [{
     * "article_id": "内容id",
     * "article_type": "内容类型1文章，2视频",
     * "auditing_status": "审核状态 1待审核  2审核通过 3审核不通过",
     * "content": "内容简要描述",
     * "img_url": "封面图片，文章为数组",
     * "praise_num": "点赞数",
     * "reply_num": "回复数",
     * "collect_num": "收藏数",
     * "share_num": "分享数",
     * "is_praise": "0未点赞  1点赞"
     * }]
     * userData : {"user_nickname":"微商达人","invitation_code":"邀请码","head_image":"头像URL"}
     */

    private int articleCount;
    /**
     * Stays null until it is set. Nothing here keeps its size equal to articleCount.
     */
    private List<CircleFriendBean> articleData;
    private UserData userData;

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object.
     */
    public List<CircleFriendBean> getArticleData() {
        return articleData;
    }

    public void setArticleData(List<CircleFriendBean> articleData) {
        this.articleData = articleData;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    /**
     * UserData is a non-static inner class. It can only be created through an enclosing
     * CircleFriendRep, and serializing a UserData on its own also writes that outer instance.
     */
    public class UserData implements Serializable {
        /**
         * user_nickname : 微商达人
         * invitation_code : 邀请码
         * head_image : 头像URL
         */

        private String user_nickname;
        private String invitation_code;
        private String head_image;

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public String getHead_image() {
            return head_image;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }
    }
}
