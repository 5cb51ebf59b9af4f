/*
 * Sends requests for article details, favourites, share counts and dislikes, and passes each
 * result to the attached ShowView. Each method packs form fields into a string map and converts it
 * to a request body with MapParamsUtil. It then hands the API call and a BaseObserver to
 * addDisposable from BasePresenter. Most methods read the user id from SPCacheUtils when they are
 * called, so that id must be cached before they run. Callbacks check isViewAttached before using
 * the view. Failures reach onError with a leading tag: 1 for detail loads, 2 for favourite changes
 * and 3 for dislike.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.circle.ShowDetailRep;
import com.zaldedex.tangfentang.ui.v.ShowView;

import java.util.HashMap;
import java.util.Map;

public class ShowPresenter extends BasePresenter<ShowView> {


    /**
     * Tag passed as the first argument of onError by both detail loads, so the view can tell a
     * failed detail load from favourite failures (2) and dislike failures (3).
     */
    public static final int HOME_DATA_CODE = 1;

    /**
     * Loads one article's details for the cached user, with the page number fixed at "1", and
     * passes only the data part of the response to getShowSuccess.
     */
    public void articleInfo(String articleId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", SPCacheUtils.getUserId());
        map.put("article_id", articleId);
        map.put("currentpage","1");
        // This observer gets the view and true, while the favourite, share and dislike observers
        // below are built with no arguments.
        addDisposable(ApiConfig.getInstance().getApiServer().articleInfo(MapParamsUtil.convertMapToBody(map)),
                new BaseObserver<BaseBean<ShowDetailRep>>(getView(),true) {
                    @Override
                    public void onSuccess(BaseBean<ShowDetailRep> showDetailRepBaseBean) {
                        if (isViewAttached()) {
                            getView().getShowSuccess(showDetailRepBaseBean.getData());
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
     * Builds the same map and callbacks as articleInfo but calls the goodArticleInfo endpoint;
     * both methods report success through getShowSuccess, so the callback alone does not show
     * which endpoint answered.
     */
    public void goodArticleInfo(String articleId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", SPCacheUtils.getUserId());
        map.put("article_id", articleId);
        map.put("currentpage","1");
        addDisposable(ApiConfig.getInstance().getApiServer().goodArticleInfo(MapParamsUtil.convertMapToBody(map)),
                new BaseObserver<BaseBean<ShowDetailRep>>(getView(),true) {
                    @Override
                    public void onSuccess(BaseBean<ShowDetailRep> showDetailRepBaseBean) {
                        if (isViewAttached()) {
                            getView().getShowSuccess(showDetailRepBaseBean.getData());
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
     * 收藏
     * @param articleId
     */
    public void addCollect(String articleId){
            Map<String, String> map = new HashMap<String, String>();
            map.put("user_id", SPCacheUtils.getUserId());
            map.put("article_id", articleId);
            // The observer uses the raw BaseBean type, so on success the whole response, not a
            // data field, goes to addCollectSuccess.
            addDisposable(ApiConfig.getInstance().getApiServer().addCollect(MapParamsUtil.convertMapToBody(map)),
                    new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (isViewAttached()) {
                                getView().addCollectSuccess(baseBean);
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            if (isViewAttached()) {
                                // Tag 2 is also used by cancelCollect, so the view gets the same
                                // tag for a failed add and a failed removal.
                                getView().onError(2, code, msg);
                            }
                        }
                    });

    }
    /**
     * 取消收藏
     * @param articleId
     */
    public void cancelCollect(String articleId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", SPCacheUtils.getUserId());
        map.put("article_id", articleId);
        // Sends the same two fields as addCollect; only the endpoint and the success callback,
        // cancelCollectSuccess, differ.
        addDisposable(ApiConfig.getInstance().getApiServer().cancelCollect(MapParamsUtil.convertMapToBody(map)),
                new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().cancelCollectSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) {
                            getView().onError(2, code, msg);
                        }
                    }
                });

    }

    /**
     * 转发次数统计
     */
    public void shareCount(String articleId) {
        Map<String, String> map = new HashMap<String, String>();
        // Only the article id is sent; this is the one request in this class that carries no
        // user_id.
        map.put("article_id", articleId);
        addDisposable(ApiConfig.getInstance().getApiServer().shareCount(MapParamsUtil.convertMapToBody(map)),
                new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) {
                        }
                    }
                });
    }

    /**
     * 不喜欢
     * @param articleId
     */
    public void dislikeArticle(String articleId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", SPCacheUtils.getUserId());
        map.put("article_id", articleId);
        // The body holds the cached user id and the article id, and the whole BaseBean goes to the
        // view's dislikeArticle on success.
        addDisposable(ApiConfig.getInstance().getApiServer().dislikeArticle(MapParamsUtil.convertMapToBody(map)),
                new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().dislikeArticle(baseBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) {
                            // Tag 3 keeps dislike failures apart from detail failures (1) and
                            // favourite failures (2) in the view's onError.
                            getView().onError(3, code, msg);
                        }
                    }
                });
    }

}
