/*
 * Holds one address: an int id, the recipient name, phone, region text, street detail, a top flag
 * and a county id, with the last two kept as strings. Every field is read-only and the class is
 * Serializable, so an address can travel to another screen whole.
 */
package com.zaldedex.tangfentang.ui.bean.order;

import java.io.Serializable;

public class AddressInfoBean implements Serializable {
    private int id;
    private String user_name;
    private String telphone;
    private String address;
    private String detail_address;
    private String is_top;
    private String county_id;

    public int getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getAddress() {
        return address;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getCounty_id() {
        return county_id;
    }
}
