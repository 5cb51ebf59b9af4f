/*
 * Fetches one page of goods for a category, gives it to the HomeGoodsListView, and tags failures
 * with HOME_DATA_CODE.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.home.HomeGoodsRep;
import com.zaldedex.tangfentang.ui.v.HomeGoodsListView;

import java.util.HashMap;
import java.util.Map;

public class HomeGoodsListPresenter extends BasePresenter<HomeGoodsListView> {

    public static final int HOME_DATA_CODE = 0x01;

    public HomeGoodsListPresenter() {
    }

    public void getHomeGoodsList(String categrory_id, int page) {

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("good_category_id", categrory_id);
        // The page number is sent as text under currentpage, so page 2 becomes "2"; the category
        // id goes under good_category_id.
        hashMap.put("currentpage", page + "");
        // The observer is built with no arguments, unlike the presenters that pass the view and
        // true.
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

}
