/*
 * Loads one page of articles for a subclass on behalf of the cached user. It hands the result to
 * the attached view, or calls onError tagged HOME_DATA_CODE when the request fails.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.home.ClassifyArticleRep;
import com.zaldedex.tangfentang.ui.v.ClassifyArticleView;

import java.util.HashMap;
import java.util.Map;

public class ClassifyArticlePresenter extends BasePresenter<ClassifyArticleView> {

    /**
     * Tag passed as the first argument of onError when this request fails.
     */
    public static final int HOME_DATA_CODE = 1;

    /**
     * 分类文章
     * @param currentPage
     */
    public void getClassifyArticle(String currentPage,String subclassId) {
        Map<String, String> map = new HashMap<>();
        map.put("currentpage", currentPage);
        // The caller's subclassId is sent under the key "subclass".
        map.put("subclass", subclassId);
        map.put("user_id", SPCacheUtils.getUserId());

        addDisposable(ApiConfig.getInstance().getApiServer().getClassifyArticle(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean<ClassifyArticleRep>>() {
            @Override
            public void onSuccess(BaseBean<ClassifyArticleRep> bean) {
                // The attach check drops results that arrive after the view is gone.
                if (isViewAttached()) {
                    getView().getClassifyArticleData(bean.getData());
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
}
