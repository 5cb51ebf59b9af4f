/*
 * Read-only carrier of one string, customer_service; nothing here sets it.
 */
package com.zaldedex.tangfentang.ui.bean.order;

public class ApplyRefundRep {
    private String customer_service;

    public String getCustomer_service() {
        return customer_service;
    }
}
