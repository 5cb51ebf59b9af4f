/*
 * Holds one page of articles for either a category or a special topic, with the same shape for
 * both; topic-only fields stay empty for a category. article_total is stored apart from
 * articleList and nothing ties the two together, so the list may hold fewer items than the total.
 */
package com.zaldedex.tangfentang.ui.bean.home;

import com.zaldedex.tangfentang.ui.bean.circle.ArticleListBean;

import java.io.Serializable;
import java.util.List;

public class ClassifyArticleRep implements Serializable {

    private String name;  // 名称(分类，或者专题 相同）
    private String special_image;// 专题背景图，（分类传入空）
    private String special_color; // 专题颜色（分类传空）
    private String introduce;// 介绍
    /**
     * An int, so it reads 0 both when the count is zero and when it was never set.
     */
    private int article_total;
    /**
     * Null until setArticleList runs; callers must check before iterating.
     */
    private List<ArticleListBean> articleList;



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecial_image() {
        return special_image;
    }

    public void setSpecial_image(String special_image) {
        this.special_image = special_image;
    }

    public String getSpecial_color() {
        return special_color;
    }

    public void setSpecial_color(String special_color) {
        this.special_color = special_color;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getArticle_total() {
        return article_total;
    }

    public void setArticle_total(int article_total) {
        this.article_total = article_total;
    }

    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<ArticleListBean> articleList) {
        this.articleList = articleList;
    }

}
