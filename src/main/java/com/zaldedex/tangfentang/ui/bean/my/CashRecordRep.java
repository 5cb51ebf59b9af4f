/*
 * Holds a count and a list of withdrawal records, each stored and returned unchanged by its getter
 * and setter.
 */
package com.zaldedex.tangfentang.ui.bean.my;

import java.util.List;

public class CashRecordRep {
    /**
     * Kept apart from the list: nothing here ties it to the list's size, and it reads 0 until set.
     */
    private int count;
    private List<CashRecordInfo> withdrawals_records;

    public List<CashRecordInfo> getWithdrawals_records() {
        return withdrawals_records;
    }

    public void setWithdrawals_records(List<CashRecordInfo> withdrawals_records) {
        this.withdrawals_records = withdrawals_records;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
