/*
 * Holds one article list entry with its author, text, optional video id, like state and
 * first-image descriptor. It is Serializable, as is its nested image class, so an entry can pass
 * through an Intent or Bundle as one value. Only the two like fields and the image's width and
 * height have setters; every other field is read-only once filled.
 */
package com.zaldedex.tangfentang.ui.bean.circle;

import java.io.Serializable;

public class ArticleListBean implements Serializable {
    private String article_id;
    private String article_type;
    private String user_id;
    private String user_nickname;
    private String head_image;
    private String title;
    private String describe;
    private String video_id;
    private String praise_num;
    /**
     * Kept as a string, not a boolean.
     */
    private String is_praise;
    /**
     * A primitive int, so it is 0 when no value is filled in.
     */
    private int auditing_status;
    private FirstImagesBean first_images;

    public String getArticle_id() {
        return article_id;
    }

    public String getArticle_type() {
        return article_type;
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

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public int getAuditing_status() {
        return auditing_status;
    }

    public FirstImagesBean getFirst_images() {
        return first_images;
    }

    /**
     * Must also be Serializable, or serializing the outer bean with first_images set would throw
     * NotSerializableException.
     */
    public static class FirstImagesBean implements Serializable {
        private String image_url;
        private int width;
        private int height;

        public String getImage_url() {
            return image_url;
        }

        public int getWidth() {
            return width;
        }

        /**
         * Width and height start at 0 and can be overwritten, for example with a measured size.
         */
        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
