/*
 * Loads another user's profile and blocks or unblocks that user for the current user, whose id is
 * read from SPCacheUtils on each call. Each method packs form fields into a map, converts it with
 * MapParamsUtil and registers the call with addDisposable. Results go to UserInfoView callbacks.
 * Failures go to onError tagged 1 for the profile load, 2 for blocking and 3 for unblocking.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.my.OtherUserInfoRep;
import com.zaldedex.tangfentang.ui.v.UserInfoView;

import java.util.HashMap;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {
    /**
     * Tag for failed profile loads; block and unblock pass the literals 2 and 3 instead of
     * constants.
     */
    public static final int HOME_DATA_CODE = 1;

    /**
     * 获取其他用户个人信息
     */
    public void getOtherUserInfo(String otherUserId, boolean isShow) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", SPCacheUtils.getUserId());
        map.put("other_user_id", otherUserId);
        // The target user goes under other_user_id, and the page number is fixed at "1".
        map.put("currentpage","1");
        addDisposable(ApiConfig.getInstance().getApiServer().getOtherUserInfo(MapParamsUtil.convertMapToBody(map)),
                new BaseObserver<BaseBean<OtherUserInfoRep>>(getView(), isShow) {
                    @Override
                    public void onSuccess(BaseBean<OtherUserInfoRep> userInfoRepBaseBean) {
                        // Only the data part of the response reaches getUserInfo.
                        getView().getUserInfo(userInfoRepBaseBean.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) {
                            getView().onError(HOME_DATA_CODE, code, msg);
                        }
                    }
                });

    }
    /**
     * 拉黑
     */
    public void pullBlack(String otherUserId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", SPCacheUtils.getUserId());
        // The target user goes under black_user_id; cancelPullBlack uses the same key, so both
        // calls name the user the same way.
        map.put("black_user_id", otherUserId);
        addDisposable(ApiConfig.getInstance().getApiServer().pullBlack(MapParamsUtil.convertMapToBody(map)),
                new BaseObserver<BaseBean>(getView(), true) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        getView().pullBlackSuccess(baseBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) {
                            getView().onError(2, code, msg);
                        }
                    }
                });

    }
    /**
     *取消拉黑
     */

    public void cancelPullBlack(String otherUserId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", SPCacheUtils.getUserId());
        map.put("black_user_id", otherUserId);
        addDisposable(ApiConfig.getInstance().getApiServer().cancelPullBlack(MapParamsUtil.convertMapToBody(map)),
                new BaseObserver<BaseBean<OtherUserInfoRep>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseBean<OtherUserInfoRep> userInfoRepBaseBean) {
                        getView().cancelBlackSuccess(userInfoRepBaseBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) {
                            getView().onError(3, code, msg);
                        }
                    }
                });

    }
}
