/*
 * Holds a user's note summary: a total, an unread flag, an unread count and a list of article
 * beans. Each value is stored as given, and nothing here keeps the values consistent with one
 * another.
 */
package com.zaldedex.tangfentang.ui.bean.my;

import com.zaldedex.tangfentang.ui.bean.circle.ArticleListBean;

import java.io.Serializable;
import java.util.List;

public class MineNotesRep implements Serializable {
    /**
     * An int total that is not derived from sugar_list's size.
     */
    private int sugar_total;
    /**
     * A String flag, so test it with equals("1") rather than a numeric comparison.
     */
    private String is_newmessage;//是否有未读笔记0无1有
    /**
     * Also text, so parse it before doing any arithmetic.
     */
    private String new_number_message;//未读笔记数量
    private List<ArticleListBean> sugar_list;

    public String getIs_newmessage() {
        return is_newmessage;
    }

    public void setIs_newmessage(String is_newmessage) {
        this.is_newmessage = is_newmessage;
    }

    public int getSugar_total() {
        return sugar_total;
    }

    public void setSugar_total(int sugar_total) {
        this.sugar_total = sugar_total;
    }

    public String getNew_number_message() {
        return new_number_message;
    }

    public void setNew_number_message(String new_number_message) {
        this.new_number_message = new_number_message;
    }

    public List<ArticleListBean> getSugar_list() {
        return sugar_list;
    }

    public void setSugar_list(List<ArticleListBean> sugar_list) {
        this.sugar_list = sugar_list;
    }
}
