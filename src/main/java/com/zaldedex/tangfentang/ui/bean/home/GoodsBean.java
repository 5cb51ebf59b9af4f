/*
 * Holds one product's listing fields as strings: id, name, image, description, spec, price, and a
 * cost value with its icon. Prices stay as text, so any arithmetic needs parsing first; every
 * field is read-only and the class is Serializable.
 */
package com.zaldedex.tangfentang.ui.bean.home;

import java.io.Serializable;

public class GoodsBean implements Serializable {
    private String good_id;
    private String goods_name;
    private String goods_img;
    private String goods_desc;
    private String norms;
    private String price;
    private String cost;
    private String cost_icon;

    public String getGood_id() {
        return good_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getNorms() {
        return norms;
    }

    public String getPrice() {
        return price;
    }

    public String getCost() {
        return cost;
    }

    public String getCost_icon() {
        return cost_icon;
    }
}
