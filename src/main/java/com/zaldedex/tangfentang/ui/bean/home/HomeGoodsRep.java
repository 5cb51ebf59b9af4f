/*
 * Holds one goods-list response: an int total, the list of GoodsBean items, the user's member
 * level and a category image. The total is stored apart from the list and is not derived from its
 * size.
 */
package com.zaldedex.tangfentang.ui.bean.home;

import java.io.Serializable;
import java.util.List;

public class HomeGoodsRep implements Serializable {

    /**
     * 商品总数
     */
    private int goods_total;
    private List<GoodsBean> good_msg;


    /**
     * An int, so a missing level reads 0.
     */
    private int user_member_level;

    private String category_image;


    public int getGoods_total() {
        return goods_total;
    }

    public void setGoods_total(int goods_total) {
        this.goods_total = goods_total;
    }

    public List<GoodsBean> getGood_msg() {
        return good_msg;
    }

    public void setGood_msg(List<GoodsBean> good_msg) {
        this.good_msg = good_msg;
    }

    public int getUser_member_level() {
        return user_member_level;
    }

    public void setUser_member_level(int user_member_level) {
        this.user_member_level = user_member_level;
    }

    public String getCategory_image() {
        return category_image;
    }

    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }
}
