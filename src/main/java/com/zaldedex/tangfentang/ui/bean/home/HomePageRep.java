/*
 * Gathers the whole home page into one object: a member level plus seven lists, four of BannerBean
 * and three of HomeCategoryBean, one per page section. Unlike HomeCategoryBean, this class is not
 * Serializable, so writing it through Java serialization throws NotSerializableException. Every
 * list is null until its setter runs, so each section must be null-checked separately.
 */
package com.zaldedex.tangfentang.ui.bean.home;

import java.util.List;

/**
 * 首页数据集合
 */
public class HomePageRep  {

    private int user_member_level;

    private List<BannerBean> one_advermsg; // 头部banner地址
    private List<BannerBean> two_advermsg; //  轮播banner地址
    /**
     * Typed as BannerBean rather than HomeCategoryBean, so middle-bar entries carry BannerBean
     * fields, including its category id and name.
     */
    private List<BannerBean> three_category; // 中间分类栏
    private List<HomeCategoryBean> four_good_recommend; // 底部 分类
    private List<HomeCategoryBean> five_good_recommend;  // 推荐
    /**
     * Hot-selling goods come grouped as HomeCategoryBean entries, each with its own good_msg list,
     * rather than as a flat goods list.
     */
    private List<HomeCategoryBean> goodList;  // 热销商品
    private List<BannerBean> six_advermsg; // 尾部


    public int getUser_member_level() {
        return user_member_level;
    }

    public void setUser_member_level(int user_member_level) {
        this.user_member_level = user_member_level;
    }

    public List<BannerBean> getOne_advermsg() {
        return one_advermsg;
    }

    public void setOne_advermsg(List<BannerBean> one_advermsg) {
        this.one_advermsg = one_advermsg;
    }

    public List<BannerBean> getTwo_advermsg() {
        return two_advermsg;
    }

    public void setTwo_advermsg(List<BannerBean> two_advermsg) {
        this.two_advermsg = two_advermsg;
    }

    public List<BannerBean> getThree_category() {
        return three_category;
    }

    public void setThree_category(List<BannerBean> three_category) {
        this.three_category = three_category;
    }

    public List<HomeCategoryBean> getFour_good_recommend() {
        return four_good_recommend;
    }

    public void setFour_good_recommend(List<HomeCategoryBean> four_good_recommend) {
        this.four_good_recommend = four_good_recommend;
    }

    public List<HomeCategoryBean> getFive_good_recommend() {
        return five_good_recommend;
    }

    public void setFive_good_recommend(List<HomeCategoryBean> five_good_recommend) {
        this.five_good_recommend = five_good_recommend;
    }

    public List<HomeCategoryBean> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<HomeCategoryBean> goodList) {
        this.goodList = goodList;
    }

    public List<BannerBean> getSix_advermsg() {
        return six_advermsg;
    }

    public void setSix_advermsg(List<BannerBean> six_advermsg) {
        this.six_advermsg = six_advermsg;
    }
}
