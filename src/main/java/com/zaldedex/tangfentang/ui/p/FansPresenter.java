/*
 * Loads one page of the fans list and hands the result to the attached view. A failure calls
 * onError tagged FANS_LIST_CODE.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.my.MineFansListRep;
import com.zaldedex.tangfentang.ui.v.FansView;

import java.util.HashMap;
import java.util.Map;

public class FansPresenter extends BasePresenter<FansView> {
    /**
     * Tag passed as the first argument of onError when the fans list fails.
     */
    public static final int FANS_LIST_CODE = 1;
    public static final int CREATE_ORDER_TAG = 2;

    /**
     * 粉丝列表
     */
    public void getFansList(int currentPage) {
        Map<String, String> map = new HashMap<>();
        // The page is sent under the key "current_page" as text, so page 1 is sent as "1".
        map.put("current_page", currentPage + "");
        addDisposable(ApiConfig.getInstance().getApiServer().getFansList(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean<MineFansListRep>>(getView(),false) {
            @Override
            public void onSuccess(BaseBean<MineFansListRep> bean) {
                // The attach check drops results that arrive after the view is gone.
                if (isViewAttached()) {
                    getView().fansList(bean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(FANS_LIST_CODE, code, msg);
                }
            }
        });
    }
}
