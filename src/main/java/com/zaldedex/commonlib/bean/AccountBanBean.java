/*
 * Plain data holder with two string fields, a contact phone value and a text content, exposed
 * through getters and setters.
 */
package com.zaldedex.commonlib.bean;

public class AccountBanBean {

    private String customer_tel;
    private String customer_content;

    public String getCustomer_tel() {
        return customer_tel;
    }

    public void setCustomer_tel(String customer_tel) {
        this.customer_tel = customer_tel;
    }

    public String getCustomer_content() {
        return customer_content;
    }

    public void setCustomer_content(String customer_content) {
        this.customer_content = customer_content;
    }
}
