/*
 * Describes one product for a detail view: ids, name, description, price and cost as text,
 * carousel image urls, detail images with sizes, earnings figures, a spec list, and the sharer's
 * nickname and avatar. Three inner classes model a detail image, the money figures and one spec
 * entry. Fields and accessors are interleaved, which Java allows, so a getter may read a field
 * declared below it.
 */
package com.zaldedex.tangfentang.ui.bean.home;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailBean implements Serializable {

    private String goods_id;
    private String category_platform;

    private String goods_name;

    private String goods_desc;

    /**
     * Price and cost are strings, so any arithmetic or comparison needs parsing first; for
     * example, "19.90" must become a number before it can be compared with cost.
     */
    private String price;

    private String cost;

    private List<String> goods_carousel_imgs;

    private String goods_img;

    private GoodsDetailMoneyBean earn_money;


    private String good_category_id;

    private String user_nickname;  // 分享者的昵称
    private String head_image; // 分享者的头像


    public String getGoods_id() {
        return goods_id;
    }

    /**
     * Reads norms, which is declared further down; it returns null until setNorms is called.
     */
    public String getNorms() {
        return norms;
    }

    public void setNorms(String norms) {
        this.norms = norms;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCategory_platform() {
        return category_platform;
    }

    public void setCategory_platform(String category_platform) {
        this.category_platform = category_platform;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public List<String> getGoods_carousel_imgs() {
        return goods_carousel_imgs;
    }

    public void setGoods_carousel_imgs(List<String> goods_carousel_imgs) {
        this.goods_carousel_imgs = goods_carousel_imgs;
    }

    public List<GoodsDetailImgBean> getGoods_detail_imgs() {
        return goods_detail_imgs;
    }

    public void setGoods_detail_imgs(List<GoodsDetailImgBean> goods_detail_imgs) {
        this.goods_detail_imgs = goods_detail_imgs;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public GoodsDetailMoneyBean getEarn_money() {
        return earn_money;
    }

    public void setEarn_money(GoodsDetailMoneyBean earn_money) {
        this.earn_money = earn_money;
    }

    private String norms;
    /**
     * Each entry is one variant with its own id, price, cost, norms and stock; the list is null
     * until set.
     */
    private List<GoodsDetailSpecsBean> specs;
    public List<GoodsDetailSpecsBean> getSpecs() {
        return specs;
    }

    public void setSpecs(List<GoodsDetailSpecsBean> specs) {
        this.specs = specs;
    }

    private List<GoodsDetailImgBean> goods_detail_imgs;


    public String getGood_category_id() {
        return good_category_id;
    }

    public void setGood_category_id(String good_category_id) {
        this.good_category_id = good_category_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    /**
     * A non-static inner class, so every instance holds a reference to an enclosing
     * GoodsDetailBean and must be created as outer.new GoodsDetailImgBean(). Serializing one also
     * writes that enclosing object.
     */
    public class GoodsDetailImgBean implements Serializable{

        /**
         *   具体的图片地址
         */
        private String url;

        /**
         * 相对地址
         */
        private String address;

        /**
         *  图片宽
         */
        private int width;

        /**
         * 图片高
         */
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Width and height are ints, so an unset size reads 0; computing width divided by height
         * needs a guard for a zero height.
         */
        public int getWidth() {
            return width;
        }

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


    /**
     * Also non-static and Serializable; its four money figures are public String fields, read and
     * written directly without accessors.
     */
    public class GoodsDetailMoneyBean implements Serializable{
        public String top_eran_money;
        public String sup_eran_money;
        public String share_eran_money;
        public String save_money;
    }

    /**
     * One spec entry with public fields and no accessors; like the other inner classes, it needs
     * an enclosing GoodsDetailBean to be created.
     */
    public class GoodsDetailSpecsBean implements Serializable{

        public String goods_id;
        public String cost;
        public String price;
        public String norms;
        /**
         * An int, so a missing value reads 0 and cannot be told apart from a stock of zero.
         */
        public int stock;
        public String goods_specs_id;

        /**
         * Starts false, and nothing in this class changes it.
         */
        public boolean isChecked;



    }


}
