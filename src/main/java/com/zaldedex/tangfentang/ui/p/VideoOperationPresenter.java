/*
 * Sends share-count, like, unlike and follow requests and reports their outcomes to
 * VideoOperationView. Each method builds a form map, converts it with MapParamsUtil and registers
 * the call through addDisposable with an observer built with no arguments. Every callback checks
 * isViewAttached before using the view. Failure tags all come from FOLLOW_CODE: 1 for share count,
 * 2 for like and unlike, and 3 for follow.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.v.VideoOperationView;

import java.util.HashMap;
import java.util.Map;

public class VideoOperationPresenter extends BasePresenter<VideoOperationView> {
    /**
     * Base for every failure tag in this class: FOLLOW_CODE - 2 = 1 for share count, FOLLOW_CODE -
     * 1 = 2 for like and unlike, and FOLLOW_CODE = 3 for follow. Changing this value shifts all of
     * those tags together.
     */
    public static final int FOLLOW_CODE = 3;

    /**
     * 分享计数
     */
    public void shareCount(String articleId) {
        Map<String, String> map = new HashMap<String, String>();
        // Only the article id is sent, with no cached user id; on success the whole BaseBean goes
        // to shareCountSuccess.
        map.put("article_id", articleId);
        addDisposable(ApiConfig.getInstance().getApiServer().shareCount(MapParamsUtil.convertMapToBody(map)),
                new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().shareCountSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) {
                            // 3 - 2 = 1, the share-count tag.
                            getView().onError(VideoOperationPresenter.FOLLOW_CODE - 2, code, msg);
                        }
                    }
                });
    }
    /**
     * 点赞
     * @param articleId
     */
    public void userParise(String articleId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", SPCacheUtils.getUserId());
        map.put("article_id", articleId);
        addDisposable(ApiConfig.getInstance().getApiServer().userPraise(MapParamsUtil.convertMapToBody(map)),
                new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().pariseSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) {
                            // 3 - 1 = 2; cancelParise uses the same expression, so the view gets 2
                            // for a failed like and for a failed unlike.
                            getView().onError(VideoOperationPresenter.FOLLOW_CODE - 1, code, msg);
                        }
                    }
                });

    }

    /**
     * 取消点赞
     * @param articleId
     */
    public void cancelParise(String articleId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", SPCacheUtils.getUserId());
        map.put("article_id", articleId);
        addDisposable(ApiConfig.getInstance().getApiServer().cancelPraise(MapParamsUtil.convertMapToBody(map)),
                new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().cancelPariseSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) {
                            getView().onError(VideoOperationPresenter.FOLLOW_CODE - 1, code, msg);
                        }
                    }
                });

    }

    /**
     * 关注
     */
    public void followUser(String followId) {
        Map<String, String> map = new HashMap<String, String>();
        // Only the followed user's id is sent; unlike the like calls, no user_id from SPCacheUtils
        // is added.
        map.put("follow_id", followId);
        addDisposable(ApiConfig.getInstance().getApiServer().followUser(MapParamsUtil.convertMapToBody(map)),
                new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().followUserSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) {
                            // Uses FOLLOW_CODE itself, 3, as the follow-failure tag.
                            getView().onError(FOLLOW_CODE, code, msg);
                        }
                    }
                });

    }

}
