/*
 * Wraps a count and a list of OrderInfoBean. ordersCount is kept apart from the list and is not
 * derived from its size, so the two can differ.
 */
package com.zaldedex.tangfentang.ui.bean.order;

import java.io.Serializable;
import java.util.List;

public class OrderListRep implements Serializable {
    private int ordersCount;
    private List<OrderInfoBean> ordersData;

    public int getOrdersCount() {
        return ordersCount;
    }

    public void setOrdersCount(int ordersCount) {
        this.ordersCount = ordersCount;
    }

    public List<OrderInfoBean> getOrdersData() {
        return ordersData;
    }

    public void setOrdersData(List<OrderInfoBean> ordersData) {
        this.ordersData = ordersData;
    }
}
