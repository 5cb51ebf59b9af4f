/*
 * Requests one page of withdrawal records filtered by a state value and hands the response data to
 * the view's cashRecordList, or reports failures to onError tagged CASH_RECORD_CODE. Both happen
 * only while the view is attached.
 */
package com.zaldedex.tangfentang.ui.p;

import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.BaseObserver;
import com.zaldedex.commonlib.http.MapParamsUtil;
import com.zaldedex.tangfentang.http.ApiConfig;
import com.zaldedex.tangfentang.ui.bean.my.CashRecordRep;
import com.zaldedex.tangfentang.ui.v.CashRecordView;

import java.util.HashMap;
import java.util.Map;

public class CashRecordPresenter extends BasePresenter<CashRecordView> {
    public static final int CASH_RECORD_CODE = 1;

    public void withdrawalsRecords(int currentPage,int state) {
        Map<String, String> map = new HashMap<>();
        // The page and state are sent as text under the page and type keys.
        map.put("page", currentPage+"");
        map.put("type", state+"");
        addDisposable(ApiConfig.getInstance().getApiServer().withdrawalsRecords(MapParamsUtil.convertMapToBody(map)), new BaseObserver<BaseBean<CashRecordRep>>(getView(),false) {
            @Override
            public void onSuccess(BaseBean<CashRecordRep> bean) {
                if (isViewAttached()) {
                    getView().cashRecordList(bean.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onError(CASH_RECORD_CODE, code, msg);
                }
            }
        });
    }
}
