/*
 * Requests one page of order award records for the cached user, filtered by a time type and a
 * search type, and hands the response data to EarnInfoListV.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.cache.SPCacheUtils
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.bean.my.EarnInfoListRep
import com.zaldedex.tangfentang.ui.v.EarnInfoListV

class EarnInfoListP: BasePresenter<EarnInfoListV>() {

    /**
     * sortType is sent under the key timeType, not sortType, and listRows is fixed at "20", so
     * callers cannot change the page size.
     */
    fun getOrderAwardList(page:Int,sortType:String,searchType:Int) {
        val map = HashMap<String, Any>()
        map["user_id"] = SPCacheUtils.getUserId()
        map["page"] = page.toString()
        map["timeType"] = sortType
        map["searchType"] = searchType.toString()
        map["listRows"] = "20"

        val params = MapParamsUtil.convertMapToBody(map)

        addDisposable(ApiConfig.getInstance().getApiServer().getOrderAwardList(params), object : BaseObserver<BaseBean<EarnInfoListRep>?>(view, false) {
            override fun onSuccess(t: BaseBean<EarnInfoListRep>?) {
                if(isViewAttached){
                    this@EarnInfoListP.view.getDatas(t?.data)
                }
            }

            // Failures reach the view with HOME_LIST_CODE as the first argument, and only while it
            // is still attached.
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
