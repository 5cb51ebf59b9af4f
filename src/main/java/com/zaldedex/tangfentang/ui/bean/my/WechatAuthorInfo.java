/*
 * Holds a login profile: name, gender, avatar URL, openid and unionId, all as strings with getters
 * and setters. It is Serializable, so a filled instance can be handed to another screen as one
 * Intent extra.
 */
package com.zaldedex.tangfentang.ui.bean.my;

import java.io.Serializable;

public class WechatAuthorInfo implements Serializable {
    private String name;
    private String gender;
    private String iconurl;
    private String openid;
    private String unionId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
