/*
 * Describes another user's profile as the viewer sees it: display fields, follow counts, relation
 * flags, an optional medal and that user's article list. Every field is stored and returned
 * unchanged. Unlike MineNotesRep, the class does not implement Serializable, so writing an
 * instance with Java serialization throws NotSerializableException.
 */
package com.zaldedex.tangfentang.ui.bean.my;

import com.zaldedex.tangfentang.ui.bean.circle.ArticleListBean;

import java.util.List;

public class OtherUserInfoRep {
    private String head_image;
    private String user_nickname;
    /**
     * The follow counts are Strings here, while UserInfoBean keeps fields with the same names as
     * ints. Convert them before comparing or adding.
     */
    private String follower_num;
    private String following_num;
    /**
     * Gender is a String here but an int in UserInfoBean, so a value cannot move between the two
     * classes without conversion.
     */
    private String gender;
    /**
     * Both this and is_pull_black are String flags, so compare them with equals rather than as
     * numbers.
     */
    private String is_attention;
    /**
     * Kept as a String; nothing here checks that it is present.
     */
    private String other_user_id;
    private String is_pull_black;
    /**
     * Null until set. is_medal is a separate field and nothing makes the two agree, so check this
     * for null before reading its fields, even when is_medal is "1".
     */
    private MedalMsgBean medal_msg;
    private String is_medal;//是否有勋章0无1有
    private String suo_image;//锁
    /**
     * An int count kept apart from sugar_list; it is not computed from the list's size.
     */
    private int sugar_total;
    private List<ArticleListBean> sugar_list;

    public String getIs_medal() {
        return is_medal;
    }

    public void setIs_medal(String is_medal) {
        this.is_medal = is_medal;
    }

    public String getSuo_image() {
        return suo_image;
    }

    public void setSuo_image(String suo_image) {
        this.suo_image = suo_image;
    }

    public MedalMsgBean getMedal_msg() {
        return medal_msg;
    }

    public void setMedal_msg(MedalMsgBean medal_msg) {
        this.medal_msg = medal_msg;
    }

    public String getIs_pull_black() {
        return is_pull_black;
    }

    public void setIs_pull_black(String is_pull_black) {
        this.is_pull_black = is_pull_black;
    }

    public String getOther_user_id() {
        return other_user_id;
    }

    public void setOther_user_id(String other_user_id) {
        this.other_user_id = other_user_id;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getFollower_num() {
        return follower_num;
    }

    public void setFollower_num(String follower_num) {
        this.follower_num = follower_num;
    }

    public String getFollowing_num() {
        return following_num;
    }

    public void setFollowing_num(String following_num) {
        this.following_num = following_num;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public int getSugar_total() {
        return sugar_total;
    }

    public void setSugar_total(int sugar_total) {
        this.sugar_total = sugar_total;
    }

    public List<ArticleListBean> getSugar_list() {
        return sugar_list;
    }

    public void setSugar_list(List<ArticleListBean> sugar_list) {
        this.sugar_list = sugar_list;
    }

    /**
     * Static nested, so it can be created without an OtherUserInfoRep instance. Its four Strings
     * are stored unchecked and are null until set.
     */
    public static class MedalMsgBean {
        private String medal_image;//勋章图片
        private String medal_name;//勋章名字
        private String medal_explain;//解释
        private String medal_url;//勋章详情网址

        public String getMedal_image() {
            return medal_image;
        }

        public void setMedal_image(String medal_image) {
            this.medal_image = medal_image;
        }

        public String getMedal_name() {
            return medal_name;
        }

        public void setMedal_name(String medal_name) {
            this.medal_name = medal_name;
        }

        public String getMedal_explain() {
            return medal_explain;
        }

        public void setMedal_explain(String medal_explain) {
            this.medal_explain = medal_explain;
        }

        public String getMedal_url() {
            return medal_url;
        }

        public void setMedal_url(String medal_url) {
            this.medal_url = medal_url;
        }
    }

}
