/*
 * Fetches pages of the video feed for the cached user and sends dislike requests, passing results
 * to VideoListView. Both methods build a form map, convert it with MapParamsUtil and register the
 * call through addDisposable. Failures reach onError tagged 1 for the list and 3 for dislike.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.video.VideoListRep;
import com.zaldedex.tangfentang.ui.v.VideoListView;

import java.util.HashMap;
import java.util.Map;

public class VideoListPresenter extends BasePresenter<VideoListView> {
    /**
     * Tag for failed list loads in onError; dislike failures use the literal 3.
     */
    public static final int HOME_DATA_CODE = 1;
    /**
     * Asks for one page of the video list; only the data part of the response goes to
     * videoListSuccess.
     */
    public void getVideoList(int page){
        Map<String, String> map = new HashMap<String, String>();
        // The page is sent as a decimal string built by concatenation, so 2 becomes "2".
        map.put("current_page",""+page);
        map.put("user_id", SPCacheUtils.getUserId());
        addDisposable(ApiConfig.getInstance().getApiServer().showVideoList(MapParamsUtil.convertMapToBody(map)),
                new BaseObserver<BaseBean<VideoListRep>>(getView(),page==1) {
                    @Override
                    public void onSuccess(BaseBean<VideoListRep> videoListRepBaseBean) {
                        getView().videoListSuccess(videoListRepBaseBean.getData());
                    }
                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) {
                            getView().onError(HOME_DATA_CODE, code, msg);
                        }
                    }
                    });
    }

    public void dislikeArticle(String articleId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", SPCacheUtils.getUserId());
        map.put("article_id", articleId);
        // Sends the same fields as ShowPresenter.dislikeArticle, but this observer gets the view
        // and true, while that one is built with no arguments.
        addDisposable(ApiConfig.getInstance().getApiServer().dislikeArticle(MapParamsUtil.convertMapToBody(map)),
                new BaseObserver<BaseBean>(getView(),true) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().dislikeArticle(baseBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) {
                            // Tag 3 matches the dislike tag in ShowPresenter.
                            getView().onError(3, code, msg);
                        }
                    }
                });

    }

}
