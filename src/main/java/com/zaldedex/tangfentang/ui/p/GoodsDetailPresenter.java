/*
 * Loads a product's details, the cart count and a mini-program QR code image, adds items to the
 * cart, and downloads a list of images to local storage. Each network method builds a form body,
 * registers the call with addDisposable and forwards the result to the attached GoodsDetailView.
 * Failures are tagged with a request code: 1 for details, 2 for the QR code and 3 for both cart
 * calls. downloadImg works apart from the view, queuing one download per URL and copying each
 * completed file to public storage with the given Context.
 */
package com.zaldedex.tangfentang.ui.p;

import android.content.Context;
import android.util.Log;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.commonlib.utils.LocalFileUtil;
import com.zaldedex.tangfentang.config.FilePathConfig;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.home.GoodsDetailBean;
import com.zaldedex.tangfentang.ui.bean.my.QrcodeImgRep;
import com.zaldedex.tangfentang.ui.bean.shops.CartNumRep;
import com.zaldedex.tangfentang.ui.v.GoodsDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    /**
     * Request code for a failed details load; the QR code and cart calls pass the literals 2 and 3
     * instead.
     */
    public static final int HOME_DATA_CODE = 0x01;

    public GoodsDetailPresenter() {
    }

    /**
     * 商品详情
     */
    public void getGoodsDetail(String goods_id) {

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("goods_id", goods_id);
        // The details reach the view as t.getData() with no null check on the payload.
        addDisposable(ApiConfig.getInstance().getApiServer().getGoodsDetail(MapParamsUtil.convertMapToBody(hashMap)), new BaseObserver<BaseBean<GoodsDetailBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<GoodsDetailBean> t) {
                if (isViewAttached())
                    getView().getGoodsDetailSuccess(t.getData());
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached())
                    getView().onError(HOME_DATA_CODE, code, msg);
            }
        });
    }

    /**
     * 获取购物车数量
     */
    public void getCartNum() {
        // Unlike the other requests here, this observer is built with no arguments rather than
        // with the view and true. The count arrives through addCartSuccess, the same callback
        // addCart uses, so the view handles both results in one place.
        addDisposable(ApiConfig.getInstance().getApiServer().getCartNum(), new BaseObserver<BaseBean<CartNumRep>>() {
            @Override
            public void onSuccess(BaseBean<CartNumRep> t) {
                if (isViewAttached())
                    getView().addCartSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached())
                    getView().onError(3, code, msg);
            }
        });
    }


    /**
     * 添加商品到购物车
     */
    public void addCart(String skuId, int orderNum) {

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("sku_id", skuId);
        // The quantity is sent as text, so 3 becomes "3".
        hashMap.put("order_num", orderNum + "");
        addDisposable(ApiConfig.getInstance().getApiServer().addCart(MapParamsUtil.convertMapToBody(hashMap)), new BaseObserver<BaseBean<CartNumRep>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<CartNumRep> t) {
                // A successful add returns a CartNumRep, so the view can refresh its cart count
                // from the same response.
                if (isViewAttached())
                    getView().addCartSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached())
                    getView().onError(3, code, msg);
            }
        });
    }

    /**
     * 获取小程序二维码图片
     */
    public void qrcodeImg(String goodsId) {

        Map<String, String> hashMap = new HashMap<>();
        // The page path is a fixed constant; only the scene varies per call.
        hashMap.put("page", "pages/main/detail/index");
        // The scene joins the goods id and the current user's invitation code: goods "42" with
        // code "AB12" gives "id=42&invitation_code=AB12".
        hashMap.put("scene", "id=" + goodsId + "&invitation_code=" + SPCacheUtils.getUserInfo().getInvitation_code());
        addDisposable(ApiConfig.getInstance().getApiServer().qrcodeImg(MapParamsUtil.convertMapToBody(hashMap)), new BaseObserver<BaseBean<QrcodeImgRep>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<QrcodeImgRep> t) {
                if (isViewAttached())
                    getView().getQrcodeImg(t.getData());
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached())
                    getView().onError(2, code, msg);
            }
        });
    }

    public void downloadImg(Context context, List<String> imgs) {
        // Every downloaded file goes into the directory returned by FilePathConfig.getImagePath.
        String imagePath = FilePathConfig.Companion.getImagePath();

        int length = imgs.size();
        // There is one task per URL, so the array is sized to the list, and an empty list yields
        // an empty array.
        DownloadTask task[] = new DownloadTask[length];

        int i = 0;
        while (i < imgs.size()) {
            String img = imgs.get(i);
            // The name runs from the last "/" to the end and keeps that slash, so "a/b/c.jpg"
            // gives "/c.jpg"; it is then used as the file name under imagePath.
            String fileName = img.substring(img.lastIndexOf("/"), img.length());

            task[i] = new DownloadTask.Builder(imgs.get(i), imagePath, fileName).build();
            i++;
        }

        // All tasks are queued together with one shared listener. Every callback except taskEnd
        // only logs its own name under the tag "test".
        DownloadTask.enqueue(task, new DownloadListener() {
            @Override
            public void taskStart(DownloadTask task) {
                Log.i("test", "taskStart");
            }

            @Override
            public void connectTrialStart(DownloadTask task, Map<String, List<String>> requestHeaderFields) {
                Log.i("test", "connectTrialStart");
            }

            @Override
            public void connectTrialEnd(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields) {
                Log.i("test", "connectTrialEnd");
            }

            @Override
            public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
                Log.i("test", "downloadFromBeginning");
            }

            @Override
            public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
                Log.i("test", "downloadFromBreakpoint");
            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
                Log.i("test", "connectStart");
            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
                Log.i("test", "connectEnd");
            }

            @Override
            public void fetchStart(DownloadTask task, int blockIndex, long contentLength) {
                Log.i("test", "fetchStart");
            }

            @Override
            public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
                Log.i("test", "fetchProgress");
            }

            @Override
            public void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {
                Log.i("test", "fetchEnd");
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                // taskEnd is called per task, so each image is handled as its own download ends.
                Log.i("test", "taskEnd");
                // Runs for every end cause; only a completed file is passed on.
                if (cause == EndCause.COMPLETED) LocalFileUtil.Companion.sendFileToPublic(context, task.getFile());
            }
        });
    }
}
