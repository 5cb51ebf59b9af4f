/*
 * Fetches dealer detail data with a parameterless request and passes the result to the attached
 * DealerDetailV, or reports failure through its onError.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.bean.my.DealerDetailRep
import com.zaldedex.tangfentang.ui.v.DealerDetailV

class DealerDetailP: BasePresenter<DealerDetailV>() {

    /**
     * The payload t?.data may be null and is forwarded unchanged; both callbacks do nothing once
     * the view has detached.
     */
    fun agentUserData() {

        addDisposable(ApiConfig.getInstance().getApiServer().agentUserData(), object : BaseObserver<BaseBean<DealerDetailRep>?>(view, true) {
            override fun onSuccess(t: BaseBean<DealerDetailRep>?) {
                if(isViewAttached){
                    this@DealerDetailP.view.getDealerDetail(t?.data)
                }
            }

            override fun onError(code: Int, msg: String?) {
                if(isViewAttached){
                    view.onError(HOME_LIST_CODE,code,msg)
                }
            }

        })

    }

    companion object{
        /**
         * First argument of view.onError for this presenter's only request.
         */
        val HOME_LIST_CODE=1
    }


}
