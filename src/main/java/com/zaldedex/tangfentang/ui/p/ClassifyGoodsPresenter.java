/*
 * Loads one page of goods for one category on behalf of the cached user. It reports the result to
 * the attached view, or calls onError tagged HOME_DATA_CODE when the request fails.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.home.HomeGoodsRep;
import com.zaldedex.tangfentang.ui.v.ClassifyGoodsView;

import java.util.HashMap;
import java.util.Map;

public class ClassifyGoodsPresenter extends BasePresenter<ClassifyGoodsView> {

    /**
     * Tag passed as the first argument of onError when the goods request fails.
     */
    public static final int HOME_DATA_CODE = 1;

    public void getClassifyGoods(String currentpage, String subclassId) {
        Map<String, String> map = new HashMap<>();
        map.put("currentpage", currentpage);
        // The caller's subclassId is sent under the key good_category_id.
        map.put("good_category_id", subclassId);
        map.put("user_id", SPCacheUtils.getUserId());

        // This request uses the getHomeGoodsList endpoint and the HomeGoodsRep type; the category
        // id is what narrows the list.
        addDisposable(ApiConfig.getInstance().getApiServer().getHomeGoodsList(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean<HomeGoodsRep>>() {
            @Override
            public void onSuccess(BaseBean<HomeGoodsRep> bean) {
                if (isViewAttached()) {
                    getView().getClassifyGoodsSuccess(bean.getData());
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
