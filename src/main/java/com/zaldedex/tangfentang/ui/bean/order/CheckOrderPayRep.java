/*
 * Carries one int, result, which reads 0 until something fills it.
 */
package com.zaldedex.tangfentang.ui.bean.order;

public class CheckOrderPayRep {
    private int result;

    public int getResult() {
        return result;
    }
}
