/*
 * Loads one page of the article feed, requests a mini-program code image for one article, and
 * downloads a batch of images into a local folder. The two network calls are registered through
 * addDisposable, and each callback checks isViewAttached before it uses the view, so a detached
 * view receives nothing. Failures reach the view's onError with a first argument that tells the
 * requests apart: HOME_DATA_CODE (1) for the feed and 2 for the code image. Downloads never touch
 * the view. Each completed file is handed to LocalFileUtil together with the caller's Context.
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
import com.zaldedex.tangfentang.ui.bean.circle.CircleFriendRep;
import com.zaldedex.tangfentang.ui.bean.my.QrcodeImgRep;
import com.zaldedex.tangfentang.ui.v.CircleFriendView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleFriendPresenter extends BasePresenter<CircleFriendView> {

    /**
     * Request tag passed as the first argument of onError when the feed fails, so the view can
     * tell it apart from a code-image failure, which uses 2.
     */
    public static final int HOME_DATA_CODE = 1;

    /**
     * 文章分页
     *
     * @param currentPage
     */
    public void getCircleFriend(String currentPage, int articleType) {
        // Both values are sent as strings; articleType becomes text by concatenation, so type 3 is
        // sent as "3". MapParamsUtil then turns the map into the request body.
        Map<String, String> map = new HashMap<>();
        map.put("currentpage", currentPage);
        map.put("type", articleType+"");
        addDisposable(ApiConfig.getInstance().getApiServer().article(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean<CircleFriendRep>>() {
            @Override
            public void onSuccess(BaseBean<CircleFriendRep> bean) {
                // The response can arrive after the view has gone, and this check drops the data
                // instead of calling a detached view.
                if (isViewAttached()) {
                    getView().getArticleData(bean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(HOME_DATA_CODE, code, msg);
                }
            }
        });
    }

    /**
     * 生成小程序码
     */
    public void qrcodeImg(String id) {
        Map<String, String> params = new HashMap<>();
        // The page value is fixed for every request; only the scene below changes.
        params.put("page", "pages/main/detail/index");
        // The scene packs the article id and the cached user's invitation code into one
        // query-style string; for example, id 42 and code AB12 give "id=42&invitation_code=AB12".
        params.put("scene", "id=" + id + "&invitation_code=" + SPCacheUtils.getUserInfo().getInvitation_code());
        addDisposable(ApiConfig.getInstance().getApiServer().qrcodeImg(MapParamsUtil.convertMapToBody(params)),
                new BaseObserver<BaseBean<QrcodeImgRep>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseBean<QrcodeImgRep> bean) {
                        if (isViewAttached()) {
                            getView().getQrcodeImg(bean.getData());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) {
                            // Error tag 2 marks code-image failures, kept separate from
                            // HOME_DATA_CODE used by the feed.
                            getView().onError(2, code, msg);
                        }
                    }
                });
    }

    /**
     * 下载图片
     *
     * @param picUrls
     */
    public void downloadImg(Context context, List<String> picUrls) {
        // Every file goes into the single folder from FilePathConfig, and the task array has one
        // slot per URL, so an empty list enqueues an empty array.
        String path = FilePathConfig.Companion.getImagePath();
        DownloadTask[] tasks = new DownloadTask[picUrls.size()];
        for (int i = 0; i < picUrls.size(); i++) {
            String url = picUrls.get(i);
            String fileName = url.substring(url.lastIndexOf("/"), url.length());
            //以文件名存储
            tasks[i] = new DownloadTask.Builder(picUrls.get(i), path, fileName)
                    .build();
        }

        // One listener serves every task in the batch, and all of its callbacks except taskEnd
        // only log under the tag "test". enqueue schedules the tasks and returns, so this method
        // finishes before any file is written.
        DownloadTask.enqueue(tasks, new DownloadListener() {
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
                Log.i("test", "taskEnd");
                // taskEnd fires once per task whatever its EndCause; only a completed file is
                // passed on.
                if (cause == EndCause.COMPLETED) LocalFileUtil.Companion.sendFileToPublic(context, task.getFile());
            }
        });
    }
}
