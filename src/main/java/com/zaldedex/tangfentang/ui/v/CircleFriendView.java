/*
 * Callbacks for a friend's circle page: the friend's articles arrive as CircleFriendRep, and a QR
 * code image arrives separately as QrcodeImgRep.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.tangfentang.ui.bean.circle.CircleFriendRep;
import com.zaldedex.tangfentang.ui.bean.my.QrcodeImgRep;

public interface CircleFriendView extends BaseView {
    void getArticleData(CircleFriendRep circleFriendRep);//获取好友的文章列表
    void getQrcodeImg(QrcodeImgRep qrcodeImgRep);//获取二维码
}
