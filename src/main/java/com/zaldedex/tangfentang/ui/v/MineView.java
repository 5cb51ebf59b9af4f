/*
 * A single callback that delivers the current user's center data as one UserCenterRep.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.tangfentang.ui.bean.my.UserCenterRep;

public interface MineView extends BaseView {
    void getMineUserData(UserCenterRep userCenterRep);//获取我的个人数据
}
