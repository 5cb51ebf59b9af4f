/*
 * Sends follow and unfollow requests for a user id and reports each result to the attached
 * FollowUserV. Both methods wrap the id in a one-field body and register the call with
 * addDisposable. On failure they tag the error with a code naming which request failed.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.v.FollowUserV;

import java.util.HashMap;
import java.util.Map;

public class FollowUserP extends BasePresenter<FollowUserV> {

    /**
     * Request codes passed first to the view's onError, so one handler can tell a failed follow
     * (10) from a failed unfollow (11).
     */
    public static final int FOLLOW_CODE = 10;
    public static final int CANCEL_FOLLOW_CODE = 11;

    public FollowUserP() {
    }

    public void followUser(String follow_id) {

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("follow_id", follow_id);
        // Both callbacks check isViewAttached first, so a response arriving after the view
        // detaches is dropped.
        addDisposable(ApiConfig.getInstance().getApiServer().followUser(MapParamsUtil.convertMapToBody(hashMap)), new BaseObserver<BaseBean>(getView(), true) {
            @Override
            public void onSuccess(BaseBean t) {
                if (isViewAttached())
                    getView().followUserSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached())
                    getView().onError(FOLLOW_CODE, code, msg);
            }
        });
    }

    public void cancelFollowUser(String follow_id) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("follow_id", follow_id);
        // Same body shape as followUser; only the endpoint and the success and error callbacks
        // differ.
        addDisposable(ApiConfig.getInstance().getApiServer().cancelFollowUser(MapParamsUtil.convertMapToBody(hashMap)), new BaseObserver<BaseBean>(getView(), true) {
            @Override
            public void onSuccess(BaseBean t) {
                if (isViewAttached())
                    getView().cancelFollowUserSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached())
                    getView().onError(CANCEL_FOLLOW_CODE, code, msg);
            }
        });
    }
}
