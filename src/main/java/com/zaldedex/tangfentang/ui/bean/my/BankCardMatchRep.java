/*
 * Carries a single read-only bank name string.
 */
package com.zaldedex.tangfentang.ui.bean.my;

public class BankCardMatchRep {
    private String bank_name;

    public String getBank_name() {
        return bank_name;
    }
}
