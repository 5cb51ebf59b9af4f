/*
 * One int, result, readable by getter only and 0 when unset.
 */
package com.zaldedex.tangfentang.ui.bean.order;

public class ConfirmTakeRep {
    private int result;

    public int getResult() {
        return result;
    }
}
