/*
 * Publishes a post in two steps: it compresses the picked photos with Luban, then sends the text
 * fields and the compressed files as one multipart request. compressImages resets the shared
 * compressNum and fileList and fills them from Luban callbacks. It reports to the view once the
 * number of successes equals the number of photos, and that list is what addSugarArticle expects
 * back as its images. A server error of 999 opens an account-frozen dialog; any other error opens
 * a publish-failed dialog.
 */
package com.zaldedex.tangfentang.ui.p;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.circle.CirclePublishReq;
import com.zaldedex.tangfentang.ui.v.CirclePublishView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CirclePublishPresenter extends BasePresenter<CirclePublishView> {

    /**
     * Successes counted in the current compressImages run; it is compared with the number of input
     * paths to decide when the batch is done.
     */
    private int compressNum = 0;
    /**
     * Compressed files collected by the current run and handed to the view. The same list object
     * is cleared and reused on every run.
     */
    private List<File> fileList = new ArrayList<>();

    /**
     * 压缩文件
     *
     * @param context
     * @param tempFileList
     */
    public void compressImages(Context context, List<Photo> tempFileList) {
        // Both pieces of state are reset first so that files and counts from an earlier batch do
        // not mix into this one.
        compressNum = 0;
        fileList.clear();
        List<String> imageList = new ArrayList<>();
        for (Photo media : tempFileList) {
            imageList.add(media.path);
        }
        // In Luban, ignoreBy(100) leaves files of 100 KB or less uncompressed. The filter rejects
        // empty paths and any path ending in .gif, ignoring case, so "A.GIF" is not compressed
        // either.
        Luban.with(context)
                .load(imageList)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        compressNum++;
                        fileList.add(file);
                        // Completion is judged by count alone: with 3 photos, the view is called
                        // on the third success. An empty photo list produces no success callbacks,
                        // so the view is never told in that case.
                        if(compressNum ==imageList.size() && isViewAttached()) {
                            getView().compressImgSucess(fileList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each failing image triggers its own compressImgFail. After a failure,
                        // the success count for this run can no longer reach the total.
                        if(isViewAttached()) {
                            getView().compressImgFail();
                        }
                    }
                }).launch();
    }

    /**
     * 发表
     */
    public void addSugarArticle(CirclePublishReq req,List<File> imageList) {
        Map<String, RequestBody> params = new HashMap<>();
        List<MultipartBody.Part> partList = new ArrayList<>();

        // Files are sent as parts named picture_1, picture_2 and so on, in list order. Each part
        // is typed image/png and carries the file's own name. A null or empty list sends no parts.
        if(imageList != null && imageList.size()>0){
            for (int i = 0; i < imageList.size(); i++) {
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("image/png"), imageList.get(i));
                partList.add(MultipartBody.Part.createFormData("picture_"+(i+1), imageList.get(i).getName(), requestFile));
            }
        }


        Map<String, Object> map = new HashMap<>();
        map.put("user_id", SPCacheUtils.getUserId());
        map.put("upload_type", req.getUpload_type()+"");
        map.put("content", req.getContent());
        map.put("map_name", req.getMap_name());
        map.put("longitude", req.getLongitude());
        map.put("latitude", req.getLatitude());
        // The map returned by addPublishParam is the one read below. Any key it lacks, like any
        // null value, becomes the text "null" through string concatenation.
        map= MapParamsUtil.addPublishParam(map);

        // Every field, coordinates included, is sent as a text/plain part built by
        // convertToRequestBody.
        params.put("user_id", convertToRequestBody(map.get("user_id")+""));
        params.put("upload_type", convertToRequestBody(map.get("upload_type")+""));
        params.put("content", convertToRequestBody(map.get("content")+""));
        params.put("map_name", convertToRequestBody(map.get("map_name")+""));
        params.put("longitude", convertToRequestBody(map.get("longitude")+""));
        params.put("latitude", convertToRequestBody(map.get("latitude")+""));
        params.put("version", convertToRequestBody(map.get("version")+""));
        params.put("equipmentCode", convertToRequestBody(map.get("equipmentCode")+""));
        params.put("device_type", convertToRequestBody(map.get("device_type")+""));
        params.put("token", convertToRequestBody(map.get("token")+""));
        params.put("verifyCode", convertToRequestBody(map.get("verifyCode")+""));

        addDisposable(ApiConfig.getInstance().getApiServer().addSugarArticle(params,partList), new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached()) {
                    getView().publishSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The server's message is toasted even when the view has already detached.
                ToastUtils.showShort(msg);
                if (isViewAttached()) {
                    // Code 999 is treated as a frozen account; every other code shows the generic
                    // publish-failed dialog.
                    if (code == 999) {
                        getView().showAccountFrozenDialog();
                    }else {
                        getView().showPublishFailDialog();
                    }

                }
            }
        });
    }

    /**
     * Wraps a string as a text/plain body for one multipart form field.
     */
    private RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }
}
