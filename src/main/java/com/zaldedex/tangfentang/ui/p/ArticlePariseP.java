/*
 * Sends a praise, or the cancelling of a praise, for an article and reports the result to an
 * ArticlePariseV. Each request body holds the cached user id and the article id. Both callbacks
 * use the view only while it is attached.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.v.ArticlePariseV;

import java.util.HashMap;
import java.util.Map;

public class ArticlePariseP extends BasePresenter<ArticlePariseV> {
    public static final int PRAISE_CODE = 100;
    public static final int CANCEL_PRAISE_CODE = 101;

    /**
     * Success delivers the whole response to pariseSuccess rather than its data field.
     */
    public void userParise(String articleId) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SPCacheUtils.getUserId());
        map.put("article_id", articleId);
        addDisposable(ApiConfig.getInstance().getApiServer().userPraise(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached()) {
                    getView().pariseSuccess(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    // PRAISE_CODE and CANCEL_PRAISE_CODE let the view's onError tell which of the
                    // two calls failed.
                    getView().onError(PRAISE_CODE, code, msg);
                }
            }
        });
    }

    public void cancelParise(String articleId) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SPCacheUtils.getUserId());
        // Same body as userParise; only the endpoint, the success callback and the error code
        // differ.
        map.put("article_id", articleId);
        addDisposable(ApiConfig.getInstance().getApiServer().cancelPraise(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached()) {
                    getView().cancelPariseSuccess(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(CANCEL_PRAISE_CODE, code, msg);
                }
            }
        });
    }
}
