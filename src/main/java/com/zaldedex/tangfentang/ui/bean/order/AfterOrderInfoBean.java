/*
 * Holds one after-sale request: order status and refund type as int codes, then order number,
 * order-goods id, goods id, goods name, amount, reason, explanation and remark as strings. Every
 * field is read-only, and the two int codes read 0 when absent. The class is not Serializable, so
 * it cannot be a Serializable Intent extra.
 */
package com.zaldedex.tangfentang.ui.bean.order;

public class AfterOrderInfoBean {
    private int order_status;
    private int refund_type;
    private String order_num;
    private String order_goods_id;
    private String goods_id;
    private String goods_name;
    private String price_amount;
    private String reason;
    private String explain;
    private String remark;

    public int getOrder_status() {
        return order_status;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPrice_amount() {
        return price_amount;
    }

    public String getReason() {
        return reason;
    }

    public String getExplain() {
        return explain;
    }

    public String getRemark() {
        return remark;
    }
}
