/*
 * A single callback that delivers another user's profile, with the same signature as
 * UserInfoView.getUserInfo.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.tangfentang.ui.bean.my.OtherUserInfoRep;

public interface NotesView extends BaseView {
    void getUserInfo(OtherUserInfoRep otherUserInfoRep);
}
