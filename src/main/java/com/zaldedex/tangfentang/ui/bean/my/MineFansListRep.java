/*
 * Holds a list of FansInfoBean rows and total_pages as an int, which is 0 when absent.
 */
package com.zaldedex.tangfentang.ui.bean.my;

import java.util.List;

public class MineFansListRep {
    private int total_pages;
    private List<FansInfoBean> data;

    public int getTotal_pages() {
        return total_pages;
    }

    public List<FansInfoBean> getData() {
        return data;
    }
}
