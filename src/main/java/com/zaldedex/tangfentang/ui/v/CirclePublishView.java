/*
 * Callbacks for publishing a note: image compression reports either a list of compressed Files or
 * a failure with no data, and publishing ends in success or one of two dialogs.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;

import java.io.File;
import java.util.List;

public interface CirclePublishView extends BaseView {
    void publishSuccess();//发布笔记成功

    void compressImgSucess(List<File> list);//压缩图片成功

    void compressImgFail();//压缩图片失败

    void showAccountFrozenDialog();//账号被冻结

    void showPublishFailDialog();//发布失败，图片审核不通过
}
