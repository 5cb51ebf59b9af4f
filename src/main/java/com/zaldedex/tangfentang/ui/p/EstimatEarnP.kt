/*
 * Loads one page of estimated earnings for the cached user within a given agent city and passes
 * the response data, which may be null, to EstimatEarnV.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.cache.SPCacheUtils
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.bean.my.EstimatEarnRep
import com.zaldedex.tangfentang.ui.v.EstimatEarnV

class EstimatEarnP: BasePresenter<EstimatEarnV>() {

    /**
     * cityId is sent unchanged as agentCity, and listRows is fixed at "20", the same page size as
     * the order award list request.
     */
    fun getEstimatEarnList(page:Int,cityId:String) {
        val map = HashMap<String, Any>()
        map["user_id"] = SPCacheUtils.getUserId()
        map["page"] = page.toString()
        map["agentCity"] = cityId
        map["listRows"] = "20"

        val params = MapParamsUtil.convertMapToBody(map)

        addDisposable(ApiConfig.getInstance().getApiServer().getEstimatEarnList(params), object : BaseObserver<BaseBean<EstimatEarnRep>?>(view, false) {

            override fun onSuccess(t: BaseBean<EstimatEarnRep>?) {
                if(isViewAttached){
                    this@EstimatEarnP.view.getDatas(t?.data)
                }
            }

            // Errors go to the view with HOME_LIST_CODE as the request code; nothing is delivered
            // once the view has detached.
            override fun onError(code: Int, msg: String?) {
                if(isViewAttached){
                    view.onError(HOME_LIST_CODE,code,msg)
                }
            }

        })

    }

    companion object{
        val HOME_LIST_CODE=1
    }


}
