/*
 * Loads one page of the current user's notes: it sends the cached user id plus the page number and
 * type as strings, then gives the response data to the view, or reports an error with
 * HOME_DATA_CODE, in both cases only while the view is attached.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.my.MineNotesRep;
import com.zaldedex.tangfentang.ui.v.MineNotesView;

import java.util.HashMap;
import java.util.Map;

public class MineNotesPresenter extends BasePresenter<MineNotesView> {
    public static final int HOME_DATA_CODE = 1;

    public void getNotesList(int currentpage, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", SPCacheUtils.getUserId());
        params.put("currentpage", currentpage + "");
        params.put("type", type + "");
        // Uses the no-argument BaseObserver, so no view or flag is passed, unlike the view-bound
        // observers in the other presenters.
        addDisposable(ApiConfig.getInstance().getApiServer().getNotesList(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean<MineNotesRep>>() {

            @Override
            public void onSuccess(BaseBean<MineNotesRep> bean) {
                if (isViewAttached()) {
                    getView().getNotesList(bean.getData());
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
