/*
 * A count and a list of EarnInfoBean entries; count is an int, so it is 0 when absent.
 */
package com.zaldedex.tangfentang.ui.bean.my;

import java.util.List;

public class EarnInfoRep {
    private int count;
    private List<EarnInfoBean> data;

    public int getCount() {
        return count;
    }

    public List<EarnInfoBean> getData() {
        return data;
    }
}
