/*
 * Holds a recommendation response with a total article count, a list of chosen articles and a list
 * of category entries. The category type is a static nested class, so it can be built and
 * serialized without an enclosing response.
 */
package com.zaldedex.tangfentang.ui.bean.circle;

import java.io.Serializable;
import java.util.List;

public class CircleRecommendRep implements Serializable {
    /**
     * This count is stored apart from the lists, and nothing here ties it to their sizes.
     */
    private int total_article;
    private List<ArticleListBean> choice_article;
    private List<CircleTypeBean> goodmsg;

    public int getTotal_article() {
        return total_article;
    }

    public void setTotal_article(int total_article) {
        this.total_article = total_article;
    }

    /**
     * Returns the stored list rather than a copy, and it is null until set.
     */
    public List<ArticleListBean> getChoice_article() {
        return choice_article;
    }

    public void setChoice_article(List<ArticleListBean> choice_article) {
        this.choice_article = choice_article;
    }

    public List<CircleTypeBean> getGoodmsg() {
        return goodmsg;
    }

    public void setGoodmsg(List<CircleTypeBean> goodmsg) {
        this.goodmsg = goodmsg;
    }

    /**
     * Unlike CircleFriendRep.UserData, this class is static, so instances need no outer object and
     * serialize on their own.
     */
    public static class CircleTypeBean implements Serializable {

        /**
         * id : 分类id
         * name : 分类名称
         * special_color : 字体颜色
         * logo : 底图
         */

        private String id;
        private String name;
        /**
         * The colour is kept as raw text, and nothing here parses or checks it.
         */
        private String special_color;
        private String logo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpecial_color() {
            return special_color;
        }

        public void setSpecial_color(String special_color) {
            this.special_color = special_color;
        }
    }

}
