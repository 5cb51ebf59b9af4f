/*
 * Loads one page of goods for a user coupon. It passes the result to the attached view through
 * getClassifyGoodsSuccess, or calls onError tagged HOME_DATA_CODE when the request fails.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.home.HomeGoodsRep;
import com.zaldedex.tangfentang.ui.v.CouponGoodsV;

import java.util.HashMap;
import java.util.Map;

public class CouponGoodsP extends BasePresenter<CouponGoodsV> {

    /**
     * Tag passed as the first argument of onError when the request fails.
     */
    public static final int HOME_DATA_CODE = 1;

    public void getCouponGoods(String currentpage, String couponId) {
        Map<String, String> map = new HashMap<>();
        map.put("currentpage", currentpage);
        // The caller's couponId is sent under the key user_coupon_id; unlike the category lists,
        // no user id is added here.
        map.put("user_coupon_id", couponId);
        addDisposable(ApiConfig.getInstance().getApiServer().getCouponGoodsList(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean<HomeGoodsRep>>() {
            @Override
            public void onSuccess(BaseBean<HomeGoodsRep> bean) {
                // Results that arrive after the view detaches are dropped.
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
