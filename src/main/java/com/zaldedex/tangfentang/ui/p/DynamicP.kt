/*
 * Builds a paged message-list request for the cached user and delivers the response data to
 * DynamicV, routing failures to the view's onError with a fixed request code.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.cache.SPCacheUtils
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.bean.my.MineDynamicRep
import com.zaldedex.tangfentang.ui.v.DynamicV

class DynamicP : BasePresenter<DynamicV>() {

    /**
     * The page number goes out under the key currentpage and the type under message_type, both
     * turned into strings before MapParamsUtil converts the map into the request body.
     */
    fun myMessageList(page:Int,type:Int) {
        val map = HashMap<String, Any>()
        map["user_id"] = SPCacheUtils.getUserId()
        map["currentpage"] = page.toString()
        map["message_type"] = type.toString()

        val params = MapParamsUtil.convertMapToBody(map)

        addDisposable(ApiConfig.getInstance().getApiServer().myMessageList(params), object : BaseObserver<BaseBean<MineDynamicRep>?>(view, false) {

            override fun onSuccess(t: BaseBean<MineDynamicRep>?) {
                // This guard keeps a response that arrives after the view detaches from reaching
                // it.
                if(isViewAttached){
                    this@DynamicP.view.getDynamicList(t?.data)
                }
            }

            override fun onError(code: Int, msg: String?) {
                if(isViewAttached){
                    view.onError(HOME_LIST_CODE,code,msg)
                }
            }
        })

    }

    companion object {
        val HOME_LIST_CODE = 1
    }
}
