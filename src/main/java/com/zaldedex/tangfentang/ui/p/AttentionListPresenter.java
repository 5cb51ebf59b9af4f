/*
 * Requests one page of the follow list and hands the response data to the view's followList, or
 * passes failures to onError tagged FANS_LIST_CODE; both happen only while the view is attached.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.my.MineFansListRep;
import com.zaldedex.tangfentang.ui.v.AttentionListView;

import java.util.HashMap;
import java.util.Map;

public class AttentionListPresenter extends BasePresenter<AttentionListView> {
    public static final int FANS_LIST_CODE = 1;

    public void getFollowList(int currentPage) {
        Map<String, String> map = new HashMap<>();
        // The page number is sent as text under current_page.
        map.put("current_page", currentPage + "");
        addDisposable(ApiConfig.getInstance().getApiServer().getFollowList(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean<MineFansListRep>>(getView(),false) {
            @Override
            public void onSuccess(BaseBean<MineFansListRep> bean) {
                if (isViewAttached()) {
                    getView().followList(bean.getData());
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
