/*
 * Runs the main screen's server calls and keeps the local login cache. Each network method builds
 * a request body with MapParamsUtil where one is needed, passes the API call and a BaseObserver to
 * addDisposable, and sends the result back to MainView. Integer tags let the view tell callers
 * apart: CREATE_AUTH_CODE and REFRESH_AUTH_CODE for video credentials, a tag the caller picks for
 * image credentials, and 3 for configuration and version errors. appVersion can lead on to
 * getSugarNotice. The two share the cached img_notice_time value, which stops the notice from
 * showing twice for the same today_time.
 */
package com.zaldedex.tangfentang.ui.p;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleImageUploadAuthInfo;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleVideoUploadAuthInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.bean.LoginUserInfo;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.GlobalConfig;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.circle.CirclePublishReq;
import com.zaldedex.tangfentang.ui.bean.home.CheckVersionBean;
import com.zaldedex.tangfentang.ui.bean.home.InitConfigureRep;
import com.zaldedex.tangfentang.ui.bean.home.NoticeBean;
import com.zaldedex.tangfentang.ui.v.MainView;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainView> {
    /**
     * Tags given to getVideoAuth and onError so the view can tell a new video credential (1) from
     * a refreshed one (2), since both requests use those same callbacks.
     */
    public static final int CREATE_AUTH_CODE = 1;
    public static final int REFRESH_AUTH_CODE = 2;

    /**
     * A null info returns before any write, so whatever session is already cached stays in place.
     */
    public void setLoginUserCache(LoginUserInfo info) {
        if (info == null) {
            return;
        }
        SPCacheUtils.saveUserInfo(info);
        SPCacheUtils.saveToken(info.getToken());
        SPCacheUtils.putString(SPCacheUtils.KEY_PHONE, info.getTel());
    }

    /**
     * Clears the cached user and overwrites the stored token with an empty string; the phone
     * number saved by setLoginUserCache is not cleared here.
     */
    public void clearLoginUserInfo() {
        SPCacheUtils.clearUserInfo();
        SPCacheUtils.saveToken("");
    }


    /**
     * Copies two server switches into the static GlobalConfig flags; when the response or its data
     * is null, the flags keep their earlier values.
     */
    public void initConfigure() {
        addDisposable(ApiConfig.getInstance().getApiServer().initConfigure(), new BaseObserver<BaseBean<InitConfigureRep>>(getView(), false) {
            @Override
            public void onSuccess(BaseBean<InitConfigureRep> bean) {
                if (bean != null && bean.getData() != null) {
                    GlobalConfig.isInviteCode = bean.getData().isInvite_necessary();
                    GlobalConfig.isVideoPlay = bean.getData().isVideo_is_play();//是否播放提醒视频 true 播放  false 不播放
                }

            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(3, code, msg);
                }
            }
        });
    }

    /**
     * Length of the window, counted from the stored ignore time, in which the optional update
     * dialog stays hidden: 1000*60*60*24 = 86,400,000 ms, one day. The product still fits in an
     * int before it widens to long.
     */
    private long intervalTime = 1000 * 60 * 60 * 24;

    /**
     * Sends the app version and acts on the returned status. Each status is compared as
     * "1".equals(...), so a null or unknown status matches no branch and nothing is shown.
     */
    public void appVersion() {
        Map<String, Object> params = new HashMap<>();
        params.put("version_number", GlobalConfig.APP_VERSION);
        addDisposable(ApiConfig.getInstance().getApiServer().appVersion(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean<CheckVersionBean>>(getView(), false) {
            @Override
            public void onSuccess(BaseBean<CheckVersionBean> bean) {
                if (bean != null && bean.getData() != null) {
                    //1 无弹窗  2 可忽略更新弹窗  3 强制更新弹窗
                    if ("1".equals(bean.getData().getStatus())) {
                        // A match means the notice was already shown for this today_time value, so
                        // the notice request is skipped.
                        String sugarTime = SPCacheUtils.getString("img_notice_time");
                        if (bean.getData().getToday_time().equals(sugarTime)) {
                            return;
                        }
                        getSugarNotice(bean.getData().getToday_time());
                    } else if ("2".equals(bean.getData().getStatus())) {
                        // Example: ignored at time T and checked at T+3h, T+86,400,000 >
                        // T+10,800,000, so the dialog is skipped; at T+25h the sum is no longer
                        // greater and the dialog shows. A stored time of 0 or less never hides it.
                        long versionTime = SPCacheUtils.getLong(SPCacheUtils.KEY_VERSION_IGONRE_TIME);
                        long curTime = System.currentTimeMillis();
                        if (versionTime > 0 && (versionTime + intervalTime) > curTime) {
                            return;
                        }
                        getView().showUpgradeDialog(false, bean.getData().getTitle(), bean.getData().getUpdate_info(), bean.getData().getUpdate_link().getUrl());
                    } else if ("3".equals(bean.getData().getStatus())) {
                        getView().showUpgradeDialog(true, bean.getData().getTitle(), bean.getData().getUpdate_info(), bean.getData().getUpdate_link().getUrl());
                    }
                }

            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(3, code, msg);
                }
            }
        });
    }


    /**
     * The notice is shown only when banner_id is positive and the view is attached. The time is
     * saved only after the dialog shows, so an empty banner or a failed request lets the next
     * appVersion call try again. Errors are dropped without telling the view.
     */
    public void getSugarNotice(String time) {
        addDisposable(ApiConfig.getInstance().getApiServer().sugarNotice(), new BaseObserver<BaseBean<NoticeBean>>(getView(), false) {
            @Override
            public void onSuccess(BaseBean<NoticeBean> bean) {
                if (bean != null && bean.getData() != null) {
                    if (bean.getData().getBanner_id() > 0 && isViewAttached()) {
                        getView().showNoticeDialog(bean.getData());
                        SPCacheUtils.putString("img_notice_time", time);
                    }
                }

            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }


    /**
     * The title and name sent are fixed values. The caller's tag comes back on both getImgAuth and
     * onError, so the view can match the reply to its request.
     */
    public void createUploadImage(int tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("imgTitle", "imgTitle");
        params.put("imgName", "cover");
        addDisposable(ApiConfig.getInstance().getApiServer().createUploadImage(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean<LittleImageUploadAuthInfo>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<LittleImageUploadAuthInfo> bean) {
                if (isViewAttached()) {
                    getView().getImgAuth(tag, bean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(tag, code, msg);
                }
            }
        });
    }


    /**
     * The title is also sent as the video name, along with a fixed videoTag.
     */
    public void createUploadVideo(String videoTitle, String videoDes) {
        Map<String, Object> params = new HashMap<>();
        params.put("videoTitle", videoTitle);
        params.put("videoDescription", videoDes);
        params.put("videoTag", "a1");
        params.put("videoName", videoTitle);
        addDisposable(ApiConfig.getInstance().getApiServer().createUploadVideo(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean<LittleVideoUploadAuthInfo>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<LittleVideoUploadAuthInfo> bean) {
                if (isViewAttached()) {
                    getView().getVideoAuth(CREATE_AUTH_CODE, bean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(CREATE_AUTH_CODE, code, msg);
                }
            }
        });
    }

    /**
     * Renews the credentials for a video that already exists, identified by videoId.
     */
    public void refreshUploadVideo(String videoId) {
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", videoId);
        addDisposable(ApiConfig.getInstance().getApiServer().refreshUploadVideo(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean<LittleVideoUploadAuthInfo>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<LittleVideoUploadAuthInfo> bean) {
                if (isViewAttached()) {
                    getView().getVideoAuth(REFRESH_AUTH_CODE, bean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(REFRESH_AUTH_CODE, code, msg);
                }
            }
        });
    }

    /**
     * upload_type becomes a string; the other fields, including location and video fields, go in
     * just as the getters return them.
     */
    public void addSugarArticle(CirclePublishReq reqBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", SPCacheUtils.getUserId());
        params.put("upload_type", reqBean.getUpload_type()+"");
        params.put("content", reqBean.getContent());
        params.put("map_name", reqBean.getMap_name());
        params.put("longitude", reqBean.getLongitude());
        params.put("latitude", reqBean.getLatitude());
        params.put("video_id", reqBean.getVideo_id());
        params.put("video_image_url", reqBean.getVideo_image_url());
        addDisposable(ApiConfig.getInstance().getApiServer().addSugarArticle(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached()) {
                    getView().publishSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The toast runs before the attachment check, so the message still appears when
                // the view has gone; only the dialogs need the view.
                ToastUtils.showShort(msg);
                if (isViewAttached()) {
                    // 999是被禁用
                    if (code == 999) {
                        getView().showAccountFrozenDialog();
                    } else {
                        getView().showPublishFailDialog();
                    }
                }
            }
        });

    }
}
