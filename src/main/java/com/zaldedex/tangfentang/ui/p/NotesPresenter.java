/*
 * Loads another user's profile page for NotesView: it sends the cached user id, the viewed user's
 * id and the page number as a string, then passes the response data to getUserInfo.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.my.OtherUserInfoRep;
import com.zaldedex.tangfentang.ui.v.NotesView;

import java.util.HashMap;
import java.util.Map;

public class NotesPresenter extends BasePresenter<NotesView> {
    public static final int HOME_DATA_CODE = 1;

    /**
     * currentPage is sent under the lowercase key currentpage, the same key MineNotesPresenter
     * uses.
     */
    public void getOtherUserInfo(int currentPage, String other_user_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", SPCacheUtils.getUserId());
        params.put("other_user_id", other_user_id);
        params.put("currentpage", currentPage + "");
        addDisposable(ApiConfig.getInstance().getApiServer().getOtherUserInfo(MapParamsUtil.convertMapToBody(params)), new BaseObserver<BaseBean<OtherUserInfoRep>>() {

            @Override
            public void onSuccess(BaseBean<OtherUserInfoRep> bean) {
                getView().getUserInfo(bean.getData());
            }

            @Override
            public void onError(int code, String msg) {
                // Errors reach the view, tagged HOME_DATA_CODE, only while it is attached.
                if (isViewAttached()) {
                    getView().onError(HOME_DATA_CODE, code, msg);
                }
            }
        });
    }
}
