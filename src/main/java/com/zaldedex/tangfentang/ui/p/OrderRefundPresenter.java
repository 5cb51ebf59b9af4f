/*
 * Drives the refund-application screen: it loads the refund reasons, compresses and uploads the
 * user's proof photos, and submits the refund request. Each request is registered through
 * addDisposable with a BaseObserver, and its result reaches OrderRefundView only while the view is
 * still attached. Failures go to the view's onError together with one of the three request codes,
 * so the view can tell which call failed. Photo upload is a two-step chain: compressImage collects
 * the compressed files in uploadFile and counts them in compressIndex. When the count reaches the
 * number of photos, it hands the whole list to imagesUpload, whose response reaches the view
 * through uploadImage.
 */
package com.zaldedex.tangfentang.ui.p;

import android.content.Context;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.order.ApplyRefundRep;
import com.zaldedex.tangfentang.ui.bean.order.RefundReasonRep;
import com.zaldedex.tangfentang.ui.bean.order.UploadImgRep;
import com.zaldedex.tangfentang.ui.v.OrderRefundView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OrderRefundPresenter extends BasePresenter<OrderRefundView> {

    /**
     * Request codes passed as the first argument of OrderRefundView.onError, so the view can tell
     * which of the three calls failed.
     */
    public static final int GET_REFUND_REASON_CODE = 1;     // 获取退款原因
    public static final int UPLOAD_IMG_CODE = 2;           // 图片上传
    public static final int REFUND_CODE = 3;              // 申请退款

    private Context context;

    public void refundReason() {
        // Fetches the refund reasons; the request sends no parameters.
        addDisposable(ApiConfig.getInstance().getApiServer().refundReason(), new BaseObserver<BaseBean<RefundReasonRep>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<RefundReasonRep> bean) {
                // The isViewAttached check keeps a response that arrives after the view has
                // detached from being delivered to it; every callback in these presenters follows
                // the same rule.
                if (isViewAttached()) {
                    getView().getRefundReason(bean.getData());
                }
            }

            @Override
            public void onError(int code, String message) {
                if (isViewAttached()) {
                    getView().onError(GET_REFUND_REASON_CODE, code, message);
                }
            }
        });
    }

    /**
     * Compressed files for the current batch, shared by all the compression callbacks and cleared
     * at the start of each compressImage call.
     */
    private List<File> uploadFile = new ArrayList<>();

    /**
     * Number of successful compressions in the current batch; the upload starts only when it
     * equals the number of photos.
     */
    int compressIndex = 0;


    /**
     * 压缩全部图片，全部完成后上传
     */
    public void compressImage(Context context, List<Photo> photos) {
        // In this method, hideDialog is called only from the compression error callback.
        getView().showDialog();
        // Both the counter and the file list are reset, so files and counts from an earlier batch
        // do not carry into this one.
        compressIndex = 0;
        uploadFile.clear();
        List<String> list = new ArrayList<>();
        for (Photo p : photos) {
            list.add(p.path);
        }
        for (String path : list) {
            // Each path gets its own Luban job. ignoreBy(100) leaves images below roughly 100 KB
            // uncompressed, and setFocusAlpha(true) keeps the alpha channel.
            Luban.with(context)
                    .load(path)
                    .ignoreBy(100)
                    .setFocusAlpha(true)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            uploadFile.add(file);
                            compressIndex++;
                            // Example: with three photos, the third onSuccess raises compressIndex
                            // to 3, and one upload of all three files follows.
                            if (compressIndex == photos.size()) {
                                imagesUpload(uploadFile);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed compression does not advance compressIndex, so the count
                            // cannot reach photos.size() and imagesUpload is not called for this
                            // batch.
                            getView().hideDialog();
                        }
                    }).launch();
        }

    }

    /**
     * 图片上传
     *
     * @param files
     */
    public void imagesUpload(List<File> files) {
        // The token goes as a text part beside the image parts in the same multipart request.
        Map<String, RequestBody> params = new HashMap<>();
        //1，转换参数
        params.put("token", MapParamsUtil.convertToRequestBody(SPCacheUtils.getToken()));
        //2，转换数据
        List<MultipartBody.Part> multipartBodyParts = new ArrayList<>(files.size());
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                // Every file is labelled image/png and added under the repeated field name
                // images[], with the file's own name as the part filename.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), files.get(i));
                MultipartBody.Part part = MultipartBody.Part.createFormData("images[]", files.get(i).getName(), requestBody);
                multipartBodyParts.add(part);
            }
        }

        addDisposable(ApiConfig.getInstance().getApiServer().imagesUpload(params, multipartBodyParts),
                new BaseObserver<BaseBean<UploadImgRep>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseBean<UploadImgRep> bean) {
                        if (isViewAttached()) {
                            // The uploaded-image data goes back to the view, which passes it on as
                            // the proof_imgs string when it calls applyForRefund.
                            getView().uploadImage(bean.getData());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (isViewAttached()) {
                            getView().onError(UPLOAD_IMG_CODE, code, message);
                        }
                    }
                });
    }

    /**
     * 申请退款
     * @param refundType
     * @param orderId
     * @param reasonId
     * @param explain
     * @param mobile
     * @param proofImgs
     */
    public void applyForRefund(int refundType, String orderId, String reasonId, String explain, String mobile, String proofImgs) {
        // refundType is converted to a decimal string, and every other argument is put into the
        // map as given.
        Map<String, String> params = new HashMap<>();
        params.put("refund_type", refundType + "");
        params.put("order_id", orderId);
        params.put("reason_id", reasonId);
        params.put("explain", explain);
        params.put("mobile", mobile);
        params.put("proof_imgs", proofImgs);
        addDisposable(ApiConfig.getInstance().getApiServer().applyForRefund(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean<ApplyRefundRep>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<ApplyRefundRep> bean) {
                if (isViewAttached()) {
                    getView().applyRefundOrder(bean.getData());
                }
            }

            @Override
            public void onError(int code, String message) {
                if (isViewAttached()) {
                    getView().onError(REFUND_CODE, code, message);
                }
            }
        });
    }


}
