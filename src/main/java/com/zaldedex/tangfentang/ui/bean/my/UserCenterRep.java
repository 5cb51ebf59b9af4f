/*
 * Bundles the user-center data: a nested UserInfoBean plus int flags and counts. Each int reads 0
 * and info reads null until its setter runs.
 */
package com.zaldedex.tangfentang.ui.bean.my;

public class UserCenterRep {
    private int is_show;//0隐藏1显示
    private int message;
    private int article_num;
    /**
     * Null until setInfo runs, so check it before reading nested fields.
     */
    private UserInfoBean info;
    /**
     * Both this and is_bind_bank are ints, so an unset value reads as 0, the same as an explicit
     * 0.
     */
    private int is_withdraw;
    private int is_bind_bank; //是否绑定银行卡

    public UserInfoBean getInfo() {
        return info;
    }

    public void setInfo(UserInfoBean info) {
        this.info = info;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getIs_withdraw() {
        return is_withdraw;
    }

    public void setIs_withdraw(int is_withdraw) {
        this.is_withdraw = is_withdraw;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getIs_bind_bank() {
        return is_bind_bank;
    }

    public void setIs_bind_bank(int is_bind_bank) {
        this.is_bind_bank = is_bind_bank;
    }

    public int getArticle_num() {
        return article_num;
    }

    public void setArticle_num(int article_num) {
        this.article_num = article_num;
    }
}
