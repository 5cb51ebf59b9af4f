/*
 * Sends the user's WeChat ID and the cached user id to the saveWeixin endpoint, and reports the
 * result to the attached MyWechatView. The request body is built from a map. The whole response
 * bean goes to saveSuccess, and failures go to onError tagged with HOME_LIST_CODE.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.cache.SPCacheUtils
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.v.MyWechatView

class MyWechatP : BasePresenter<MyWechatView>() {

    fun saveWeixin(wechat: String) {
        var map = HashMap<String, Any>()
        map["wechat"] = wechat
        // user_id is read from SPCacheUtils at call time, so it is whatever id is cached when the
        // save is triggered.
        map["user_id"] = SPCacheUtils.getUserId()
        addDisposable(
            ApiConfig.getInstance().apiServer.saveWeixin(MapParamsUtil.convertMapToBody(map)),
            object : BaseObserver<BaseBean<Any>>(view, true) {
                override fun onSuccess(o: BaseBean<Any>) {
                    if (isViewAttached) this@MyWechatP.view.saveSuccess(o)
                }

                override fun onError(code: Int, msg: String?) {
                    if (isViewAttached) view.onError(
                        HOME_LIST_CODE, code, msg
                    )
                }
            })
    }

    companion object {
        const val HOME_LIST_CODE = 0x01
    }
}
