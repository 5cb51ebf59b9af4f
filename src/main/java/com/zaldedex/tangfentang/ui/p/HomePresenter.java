/*
 * Presenter for HomeView with one request code and no requests of its own.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.tangfentang.ui.v.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {

    public static final int HOME_DATA_CODE = 0x01;

    public HomePresenter() {
    }

}
