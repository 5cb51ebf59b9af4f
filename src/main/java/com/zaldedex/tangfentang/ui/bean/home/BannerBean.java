/*
 * Holds one entry for several home-page and splash-screen lists. The field comments show that
 * banner fields, splash advert fields and category fields all share this class, so an instance
 * fills only the fields its source sets and leaves the rest null. Every field is a String,
 * including codes and ids, so any comparison must be made on text. Getters and setters only read
 * and write the matching field, with no checks or conversion.
 */
package com.zaldedex.tangfentang.ui.bean.home;

public class BannerBean {

    /**
     * 首页顶部 banner_id
     */
    private String banner_id;
    /**
     * 首页顶部 home_type
     */
    private String home_type;

    /**
     * 首页顶部 标题
     */
    private String title;
    /**
     * 首页顶部 banner颜色
     */
    private String bg_color;

    /**
     * 开屏接口 广告图片
     */
    private String image_url;

    /**
     * Held as raw text with no parsing or check; this class does not fix its allowed values.
     */
    private String link_type;

    /**
     * 开屏接口 图片类型(1-图片 2-视频)
     */
    private String type;

    private String category_image;

    private String color_value;

    private String introduce;

    /**
     * 开屏接口 分类名称，或者 首页分类 三级标题（栏目）
     */
    private String good_category_name;

    /**
     *  开屏接口 分类id  首页三级 和 分类 id
     */
    private String good_category_id;

    /**
     * Plain text id with no format check; null when the source did not set it.
     */
    private String thing_id;

    public String getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public String getHome_type() {
        return home_type;
    }

    public void setHome_type(String home_type) {
        this.home_type = home_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    /**
     * The image/video code is text, so a check must compare strings: "2".equals(getType()) matches
     * a video, while a numeric comparison with 2 cannot compile against a String.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory_image() {
        return category_image;
    }

    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }

    public String getColor_value() {
        return color_value;
    }

    public void setColor_value(String color_value) {
        this.color_value = color_value;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getGood_category_name() {
        return good_category_name;
    }

    public void setGood_category_name(String good_category_name) {
        this.good_category_name = good_category_name;
    }

    public String getThing_id() {
        return thing_id;
    }

    public void setThing_id(String thing_id) {
        this.thing_id = thing_id;
    }

    /**
     * The category id stays a String here, so lookups keyed by a numeric id need an explicit
     * parse.
     */
    public String getGood_category_id() {
        return good_category_id;
    }

    public void setGood_category_id(String good_category_id) {
        this.good_category_id = good_category_id;
    }


    /**
     * 分类描述的介绍类型 2 文字 1 图片
     */
    private String category_description_type;


    /**
     * 分类描述的介绍图片
     */
    private String category_description_image;


    /**
     * 分类描述的文字内容
     */
    private String category_description;

    /**
     * Returns the description type as text, "1" for image or "2" for text per the field comment.
     * It returns null if never set, so "1".equals(...) is the null-tolerant way to test it.
     */
    public String getCategory_description_type() {
        return category_description_type;
    }

    public void setCategory_description_type(String category_description_type) {
        this.category_description_type = category_description_type;
    }

    public String getCategory_description_image() {
        return category_description_image;
    }

    public void setCategory_description_image(String category_description_image) {
        this.category_description_image = category_description_image;
    }

    public String getCategory_description() {
        return category_description;
    }

    public void setCategory_description(String category_description) {
        this.category_description = category_description;
    }


}
