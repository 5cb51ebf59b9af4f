/*
 * One record row: amount, creation time and a status kept as ready text, all as read-only strings.
 */
package com.zaldedex.tangfentang.ui.bean.my;

public class CashRecordInfo {
    private String amount;
    private String create_time;
    private String statusStr;

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStatusStr() {
        return statusStr;
    }
}
