/*
 * Holds a bound card's holder name, identity number, card number, bank and branch as read-only
 * strings. It is not Serializable, so it cannot be passed as a Serializable extra.
 */
package com.zaldedex.tangfentang.ui.bean.my;

public class BankCardInfoBean {
    private String realname;
    private String id_card;
    private String bank_card;
    private String bank_name;
    private String bank_branch;

    public String getRealname() {
        return realname;
    }

    public String getId_card() {
        return id_card;
    }

    public String getBank_card() {
        return bank_card;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_branch() {
        return bank_branch;
    }
}
