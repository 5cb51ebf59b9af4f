/*
 * Holds one product category with its id, name, description, total and goods list, plus what to
 * show as its carousel: a type code and an image or video link. Fields are plain values behind
 * pass-through accessors, and nothing here checks that the link matches the type code.
 */
package com.zaldedex.tangfentang.ui.bean.home;

import java.io.Serializable;
import java.util.List;

public class HomeCategoryBean implements Serializable {

    /**
     * 分类id
     */
    private String good_category_id;
    /**
     * 分类名称
     */
    private String good_category_name;

    /**
     * 分类描述
     */
    private String good_category_describe;

    /**
     * 商品总数
     */
    private String goods_total;


    /**
     * 分类是否需要轮播 描述0无 1图片 2视频 3类型
     */
    private int good_category_describe_type;
    /**
     * 分类轮播地址 视频或者图片地址链接
     */
    private String good_category_describe_image;


    private List<GoodsBean> good_msg;


    public String getGood_category_id() {
        return good_category_id;
    }

    public void setGood_category_id(String good_category_id) {
        this.good_category_id = good_category_id;
    }

    public String getGood_category_name() {
        return good_category_name;
    }

    public void setGood_category_name(String good_category_name) {
        this.good_category_name = good_category_name;
    }

    public String getGood_category_describe() {
        return good_category_describe;
    }

    public void setGood_category_describe(String good_category_describe) {
        this.good_category_describe = good_category_describe;
    }

    /**
     * The total is text here, while HomeGoodsRep keeps its total as an int, so a caller must parse
     * this one before counting.
     */
    public String getGoods_total() {
        return goods_total;
    }

    public void setGoods_total(String goods_total) {
        this.goods_total = goods_total;
    }

    public List<GoodsBean> getGood_msg() {
        return good_msg;
    }

    public void setGood_msg(List<GoodsBean> good_msg) {
        this.good_msg = good_msg;
    }

    /**
     * An int, so an unset value reads 0, which the field comment defines as no carousel; a value
     * of 2 means the describe image field holds a video link.
     */
    public int getGood_category_describe_type() {
        return good_category_describe_type;
    }

    public void setGood_category_describe_type(int good_category_describe_type) {
        this.good_category_describe_type = good_category_describe_type;
    }

    public String getGood_category_describe_image() {
        return good_category_describe_image;
    }

    public void setGood_category_describe_image(String good_category_describe_image) {
        this.good_category_describe_image = good_category_describe_image;
    }
}
