/*
 * Serves the comments on the video detail screen: it pages through an article's comments, posts a
 * new comment, and likes or unlikes a comment. Every request carries the current user id read from
 * SPCacheUtils. Each result reaches ShowDetailView only while the view is attached. Liking and
 * unliking share the success callback pariseOrCancelPariseComment, so that callback alone does not
 * say which one happened. Their failures are told apart by the literal codes 3 and 4 passed to
 * onError.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.video.CommentLIstRep;
import com.zaldedex.tangfentang.ui.v.ShowDetailView;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频详情
 */
public class ShowDetailPresenter extends BasePresenter<ShowDetailView> {

    /**
     * Request codes for onError; the two like requests pass the literals 3 and 4 instead.
     */
    public static final int HOME_DATA_CODE = 1;     // 获取评论
    public static final int COMMENT_CODE = 2;     // 发表评论

    /**
     * 评论列表
     *
     * @param currentPage
     * @param article_id
     */
    public void commentList(int currentPage, String article_id) {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as a decimal string under currentpage, together with the user id
        // and the article id.
        params.put("currentpage", currentPage + "");
        params.put("user_id", SPCacheUtils.getUserId());
        params.put("article_id", article_id);
        // This observer and the two for likes are built without the view, whereas
        // addArticleComment's observer is given the view and true.
        addDisposable(ApiConfig.getInstance().getApiServer().commentList(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean<CommentLIstRep>>() {
            @Override
            public void onSuccess(BaseBean<CommentLIstRep> objectBaseBean) {
                if (isViewAttached()) {
                    getView().commentListSuccess(objectBaseBean.getData());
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

    public void addArticleComment(String articleId, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SPCacheUtils.getUserId());
        params.put("article_id", articleId);
        params.put("content", content);
        // The response is an untyped BaseBean, passed whole to commentSuccess.
        addDisposable(ApiConfig.getInstance().getApiServer().addArticleComment(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean>(getView(), true) {
            @Override
            public void onSuccess(BaseBean objectBaseBean) {
                if (isViewAttached()) {
                    getView().commentSuccess(objectBaseBean);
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
     * 点赞评论
     *  @param articleId
     * @param commentId
     */
    public void pariseComment(String articleId, String commentId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SPCacheUtils.getUserId());
        params.put("article_id", articleId);
        // Liking sends the user, the article and the comment ids, so the server can find the
        // comment within its article.
        params.put("comment_id", commentId);
        addDisposable(ApiConfig.getInstance().getApiServer().commentPraise(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean objectBaseBean) {
                if (isViewAttached()) {
                    getView().pariseOrCancelPariseComment(objectBaseBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    // Code 3 here and 4 in cancelPariseComment let the view's onError tell a
                    // failed like from a failed unlike.
                    getView().onError(3, code, msg);
                }
            }
        });
    }

    /**
     * 取消点赞评论
     *  @param articleId
     * @param commentId
     */
    public void cancelPariseComment(String articleId, String commentId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SPCacheUtils.getUserId());
        params.put("article_id", articleId);
        params.put("comment_id", commentId);
        // Unliking calls the cancelReplyPraise endpoint with the same three fields as
        // pariseComment, and its success goes to the same view callback.
        addDisposable(ApiConfig.getInstance().getApiServer().cancelReplyPraise(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean objectBaseBean) {
                if (isViewAttached()) {
                    getView().pariseOrCancelPariseComment(objectBaseBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(4, code, msg);
                }
            }
        });
    }



}
