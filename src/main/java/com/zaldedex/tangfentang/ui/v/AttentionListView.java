/*
 * A single callback that delivers the list of followed users, typed as MineFansListRep like
 * FansView.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.tangfentang.ui.bean.my.MineFansListRep;

public interface AttentionListView extends BaseView {
    void followList(MineFansListRep mineFansListRep);//用户关注列表
}
