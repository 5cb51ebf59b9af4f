/*
 * Callbacks for a refund or exchange request: loading the reason options, uploading an image, and
 * submitting the application, each with its own response type.
 */
package com.zaldedex.tangfentang.ui.v;

import com.zaldedex.commonlib.base.mvp.BaseView;
import com.zaldedex.tangfentang.ui.bean.order.ApplyRefundRep;
import com.zaldedex.tangfentang.ui.bean.order.RefundReasonRep;
import com.zaldedex.tangfentang.ui.bean.order.UploadImgRep;

public interface OrderRefundView extends BaseView {
    void getRefundReason(RefundReasonRep refundReasonRep);//获取退换货原因

    void uploadImage(UploadImgRep uploadImgRep);//上传图片

    void applyRefundOrder(ApplyRefundRep applyRefundRep);//申请换货
}
