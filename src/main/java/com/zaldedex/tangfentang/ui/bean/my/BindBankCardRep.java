/*
 * Carries a single int result, which is 0 when no value is filled in.
 */
package com.zaldedex.tangfentang.ui.bean.my;

public class BindBankCardRep {
    private int result;

    public int getResult() {
        return result;
    }
}
