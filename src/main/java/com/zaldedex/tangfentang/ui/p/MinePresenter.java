/*
 * Fetches the personal-centre data with no parameters and gives it to getMineUserData, or reports
 * an error with HOME_DATA_CODE, only while the view is attached.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.my.UserCenterRep;
import com.zaldedex.tangfentang.ui.v.MineView;

public class MinePresenter extends BasePresenter<MineView> {
    public static final int HOME_DATA_CODE = 1;

    public void getUserCenterData(boolean isLoading) {
        // The caller's isLoading flag is passed unchanged as the observer's second argument, so
        // each caller picks it per request.
        addDisposable(ApiConfig.getInstance().getApiServer().personalCenter(), new BaseObserver<BaseBean<UserCenterRep>>(getView(), isLoading) {
            @Override
            public void onSuccess(BaseBean<UserCenterRep> bean) {
                if (isViewAttached()) {
                    getView().getMineUserData(bean.getData());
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
