/*
 * Callbacks for the main screen: notice and upgrade dialogs, Aliyun upload authorization for
 * images and videos, and the result of publishing a note. The last three repeat the publish
 * outcomes of CirclePublishView.
 */
package com.zaldedex.tangfentang.ui.v;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleImageUploadAuthInfo;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleVideoUploadAuthInfo;
import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.tangfentang.ui.bean.home.NoticeBean;

public interface MainView extends BaseView {
    void showNoticeDialog(NoticeBean noticeBean);//显示公告

    /**
     * Upgrade details come as separate arguments instead of one bean: a mandatory flag, the
     * version name, the release text and the apk address.
     */
    void showUpgradeDialog(boolean mustUpgrade, String versionName, String updateContent, String apkUrl);//显示升级dialog

    /**
     * The int type is passed in alongside the image upload auth info; getVideoAuth follows the
     * same pattern for video.
     */
    void getImgAuth(int type,LittleImageUploadAuthInfo imageUploadAuthInfo);//获取上传图片权限

    void getVideoAuth(int type,LittleVideoUploadAuthInfo videoUploadAuthInfo);//获取上传视频权限

    void publishSuccess();//发布笔记成功

    void showAccountFrozenDialog();//账号被冻结

    void showPublishFailDialog();//上传失败
}
