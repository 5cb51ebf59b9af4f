/*
 * Holds one follower row: id, avatar, nickname, follower and note totals, status, phone number,
 * registration time, balance and member level. The totals and the balance are strings, while id
 * and level are ints that read 0 when absent. Only status can change after the bean is filled,
 * through its setter.
 */
package com.zaldedex.tangfentang.ui.bean.my;

public class FansInfoBean {
    private int id;
    private String head_image;
    private String user_nickname;
    private String fans_total;
    private String notes_total;
    private String status;
    private String mobile;
    private String register_time;
    private String balance;
    private int user_member_level;

    public int getId() {
        return id;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getFans_total() {
        return fans_total;
    }

    public String getNotes_total() {
        return notes_total;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegister_time() {
        return register_time;
    }

    public String getBalance() {
        return balance;
    }

    public int getUser_member_level() {
        return user_member_level;
    }
}
