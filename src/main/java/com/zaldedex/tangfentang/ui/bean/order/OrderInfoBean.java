/*
 * Holds one main order with its amounts, consignee, payment and shipping details, and a list of
 * child orders. The setters and getters store values exactly as given. getOrderStateStr is the
 * only computed member: it turns the int status into a display label.
 */
package com.zaldedex.tangfentang.ui.bean.order;

import java.io.Serializable;
import java.util.List;

public class OrderInfoBean  implements Serializable {
    /**
     * Kept as a String, and separate from order_num; the two values are not derived from each
     * other.
     */
    private String order_id; //订单ID //主订单
    private String order_num; //订单编号
    private String create_time; //下订单时间
    /**
     * Reads 0 when unset, which getOrderStateStr shows as 待付款. As a result, an order whose status
     * was never set looks like an unpaid one.
     */
    private int    zhu_order_status; //订单状态
    /**
     * This field, goods_price, express_freight and coupon_price are all Strings. Nothing here
     * checks that amount equals goods_price plus freight minus coupon_price.
     */
    private String amount; //订单金额
    private String goods_price; //商品金额
    private String express_freight; //运费
    private String coupon_price;//优惠多少钱
    private String consignee; //收货人
    private String mobile; //收货人电话
    /**
     * Stored apart from address_detail; nothing in this class combines the two.
     */
    private String receiving_address; //省市区
    private String address_detail; //详细地址
    private String pay_method; //支付方式
    private String pay_time; //付款时间
    /**
     * This field and express_name are Strings with no checks here.
     */
    private String express_num; //快递单号
    private String express_name; //快递名字
    /**
     * Null until set; each element describes one child order of this main order.
     */
    private List<ChildOrderInfoBean>  childOrderMsg; //子订单信息

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getZhu_order_status() {
        return zhu_order_status;
    }

    public void setZhu_order_status(int zhu_order_status) {
        this.zhu_order_status = zhu_order_status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReceiving_address() {
        return receiving_address;
    }

    public void setReceiving_address(String receiving_address) {
        this.receiving_address = receiving_address;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getExpress_freight() {
        return express_freight;
    }

    public void setExpress_freight(String express_freight) {
        this.express_freight = express_freight;
    }

    public List<ChildOrderInfoBean> getChildOrderMsg() {
        return childOrderMsg;
    }

    public void setChildOrderMsg(List<ChildOrderInfoBean> childOrderMsg) {
        this.childOrderMsg = childOrderMsg;
    }

    public String getExpress_num() {
        return express_num;
    }

    public void setExpress_num(String express_num) {
        this.express_num = express_num;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    /**
     * A switch maps zhu_order_status values 0 to 4 to fixed labels. Any other value, for example 5
     * or -1, falls to default and yields "". Every branch returns a literal, so the result is
     * never null and can be displayed directly.
     */
    public String getOrderStateStr() {
        switch (zhu_order_status) {
            case 0:
                return "待付款";
            case 1:
                return "待发货";
            case 2:
                return "待收货";
            case 3:
                return "交易成功";
            case 4:
                return "交易关闭";
            default:
                return "";
        }
    }
}
