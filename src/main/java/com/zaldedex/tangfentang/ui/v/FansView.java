/*
 * A single callback that delivers the user's fans, typed as MineFansListRep like
 * AttentionListView.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.tangfentang.ui.bean.my.MineFansListRep;

public interface FansView extends BaseView {
    void fansList(MineFansListRep mineFansListRep);//用户粉丝列表
}
