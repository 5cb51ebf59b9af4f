/*
 * Handles an article's comments: it loads a page of comments, posts a new comment, and likes or
 * unlikes a comment, each for the cached user. Each request reports to the view only while one is
 * attached. Each error carries its own tag so the view can tell which call failed: 1 for the list,
 * 2 for posting, 3 for a like and 4 for an unlike. Likes and unlikes report success through the
 * same view method.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.video.CommentLIstRep;
import com.zaldedex.tangfentang.ui.v.CommentListView;

import java.util.HashMap;
import java.util.Map;

public class CommentListPresenter extends BasePresenter<CommentListView> {

    /**
     * Error tag used when the comment list fails to load.
     */
    public static final int HOME_DATA_CODE = 1;
    /**
     * Error tag used when posting a comment fails.
     */
    public static final int COMMENT_CODE = 2;

    /**
     * 加载评论
     * @param page
     * @param id
     */
    public void commentList(int page, String id) {
        Map<String, String> map = new HashMap<>();
        // The page number is converted to text by concatenation, so page 2 is sent as "2".
        map.put("currentpage", page + "");
        map.put("user_id", SPCacheUtils.getUserId());
        map.put("article_id", id);

        addDisposable(ApiConfig.getInstance().getApiServer().commentList(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean<CommentLIstRep>>() {
            @Override
            public void onSuccess(BaseBean<CommentLIstRep> bean) {
                if (isViewAttached()) {
                    getView().commentListSuccess(bean.getData());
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
     * 评论
     *
     * @param id
     */
    public void addArticleComment(String id,String content) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SPCacheUtils.getUserId());
        map.put("article_id", id);
        map.put("content", content);

        // This observer is built with the view and true, while the list, like and unlike calls use
        // the no-argument observer.
        addDisposable(ApiConfig.getInstance().getApiServer().addArticleComment(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean>(getView(), true) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached()) {
                    getView().commentSuccess(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(COMMENT_CODE, code, msg);
                }
            }
        });
    }

    /**
     * 点赞
     */
    public void pariseComment(String articleId, String commentId) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SPCacheUtils.getUserId());
        map.put("article_id",articleId);
        map.put("comment_id", commentId);

        addDisposable(ApiConfig.getInstance().getApiServer().commentPraise(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached()) {
                    getView().pariseOrCancelPariseComment(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    // Tag 3 marks a failed like.
                    getView().onError(3,code, msg);
                }
            }
        });
    }

    /**
     * 点赞取消
     */
    public void cancelPariseComment(String articleId, String commentId) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SPCacheUtils.getUserId());
        map.put("article_id",articleId);
        map.put("comment_id", commentId);

        // Unlike uses the cancelReplyPraise endpoint but reports through
        // pariseOrCancelPariseComment, the same view method as a like.
        addDisposable(ApiConfig.getInstance().getApiServer().cancelReplyPraise(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (isViewAttached()) {
                    getView().pariseOrCancelPariseComment(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    // Tag 4 marks a failed unlike.
                    getView().onError(4,code, msg);
                }
            }
        });
    }
}
