/*
 * Serializable holder for a logged-in user's token, id, phone, broadcast flag, nickname and
 * invitation code. SPCacheUtils stores it as JSON in the USER preferences file and rebuilds it on
 * read. The field names serve as the JSON keys, so renaming one leaves that field unread in data
 * stored earlier.
 */
package com.zaldedex.commonlib.bean;

import java.io.Serializable;

public class LoginUserInfo implements Serializable {

    private String token;
    /**
     * Stays 0 in a blank instance built when no user info is stored.
     */
    private long user_id;
    private String tel;
    private int is_broadcast;
    private String user_nickname;
    private String invitation_code;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getIs_broadcast() {
        return is_broadcast;
    }

    public void setIs_broadcast(int is_broadcast) {
        this.is_broadcast = is_broadcast;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
