/*
 * Loads one page of the recommended topic list for the cached user. It passes the result, or an
 * error tagged HOME_DATA_CODE, to the view, but only while a view is attached.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.circle.CircleRecommendRep;
import com.zaldedex.tangfentang.ui.v.CircleRecommendView;

import java.util.HashMap;
import java.util.Map;

public class CircleRecommendPresenter extends BasePresenter<CircleRecommendView> {

    /**
     * Tag passed as the first argument of onError when the list request fails.
     */
    public static final int HOME_DATA_CODE = 1;

    /**
     * 推荐专题列表
     * @param currentPage
     */
    public void getCircleRecommend(String currentPage) {
        Map<String, String> map = new HashMap<>();
        map.put("currentpage", currentPage);
        // The user id is read from SPCacheUtils at call time rather than taken from the caller.
        map.put("user_id", SPCacheUtils.getUserId());

        addDisposable(ApiConfig.getInstance().getApiServer().specialList(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean<CircleRecommendRep>>() {
            @Override
            public void onSuccess(BaseBean<CircleRecommendRep> bean) {
                // A response that arrives after the view detaches is dropped.
                if (isViewAttached()) {
                    getView().getCircleRecommendDatas(bean.getData());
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
