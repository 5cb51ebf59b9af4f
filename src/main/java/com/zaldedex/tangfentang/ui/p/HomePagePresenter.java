/*
 * Loads the home page data, shows a cached copy of it, fetches paged goods by category and reads
 * the cart count, all for HomePageView. getHomeDatas saves each non-null response as JSON in
 * SPCacheUtils under "home_data". getCacheData parses that same key back, so the cache has content
 * only after one successful fetch. Failures are tagged 1 for home and goods data and 3 for the
 * cart count.
 */
package com.zaldedex.tangfentang.ui.p;

import com.blankj.utilcode.util.GsonUtils;
import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.home.HomeGoodsRep;
import com.zaldedex.tangfentang.ui.bean.home.HomePageRep;
import com.zaldedex.tangfentang.ui.bean.shops.CartNumRep;
import com.zaldedex.tangfentang.ui.v.HomePageView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class HomePagePresenter extends BasePresenter<HomePageView> {

    public static final int HOME_DATA_CODE = 0x01;

    public HomePagePresenter() {
    }

    /**
     * The parsed data is shown only when not null. Any exception thrown inside the try, including
     * from the view callback, is caught and dropped, so a missing or broken cache shows nothing.
     */
    public void getCacheData() {
        String home_data = SPCacheUtils.getString("home_data");
        try {
            HomePageRep data = GsonUtils.fromJson(home_data, (Type) HomePageRep.class);
            if (data != null)
                getView().getPageSuccess(data);
        } catch (Exception e) {
        }
    }

    public void getHomeDatas() {
        addDisposable(ApiConfig.getInstance().getApiServer().getHomePage(), new BaseObserver<BaseBean<HomePageRep>>() {
            @Override
            public void onSuccess(BaseBean<HomePageRep> t) {

                // The cache is written before the view is told. A null payload leaves the previous
                // cache in place while still reaching the view as null.
                if (t.getData() != null) {
                    SPCacheUtils.putString("home_data", GsonUtils.toJson(t.getData()));
                }

                if (isViewAttached())
                    getView().getPageSuccess(t.getData());
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached())
                    getView().onError(HOME_DATA_CODE, code, msg);
            }
        });
    }


    public void getHomeGoodsList(String categroy_id, int page) {

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("good_category_id", categroy_id);
        // Same request as HomeGoodsListPresenter: page 2 is sent as "2" under currentpage.
        hashMap.put("currentpage", page + "");
        addDisposable(ApiConfig.getInstance().getApiServer().getHomeGoodsList(MapParamsUtil.convertMapToBody(hashMap)), new BaseObserver<BaseBean<HomeGoodsRep>>() {
            @Override
            public void onSuccess(BaseBean<HomeGoodsRep> o) {
                getView().getGoodsListSuccess(o.getData());
            }

            @Override
            public void onError(int code, String e) {
                if (isViewAttached())
                    getView().onError(HOME_DATA_CODE, code, e);
            }
        });
    }

    /**
     * 获取购物车数量
     */
    public void getCartNum() {
        addDisposable(ApiConfig.getInstance().getApiServer().getCartNum(), new BaseObserver<BaseBean<CartNumRep>>(getView(), true) {
            @Override
            public void onSuccess(BaseBean<CartNumRep> t) {
                if (isViewAttached())
                    getView().getCartNum(t);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached())
                    getView().onError(3, code, msg);
            }
        });
    }

}
