/*
 * Submits feedback text with the cached user id to the commitSuggestion endpoint and passes the
 * full response bean to SuggestionView.commitSuccess. Unlike the other presenters here, it has no
 * companion constant and hands onError the literal 1, which equals the 0x01 used elsewhere.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.cache.SPCacheUtils
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.v.SuggestionView

class SuggestionPresenter :BasePresenter<SuggestionView>() {

    fun commitSuggestion(content: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["content"] = content
        map["user_id"] = SPCacheUtils.getUserId()
        addDisposable(ApiConfig.getInstance().apiServer.commitSuggestion(MapParamsUtil.convertMapToBody(map)),
            object : BaseObserver<BaseBean<Any>>(view, true) {
                // onSuccess declares a non-null BaseBean, so the bean is passed on without a null
                // check.
                override fun onSuccess(o: BaseBean<Any>) {
                    if (isViewAttached) this@SuggestionPresenter.view.commitSuccess(o)
                }

                override fun onError(code: Int, msg: String?) {
                    if (isViewAttached) view.onError(
                        1,
                        code, msg)
                }
            })
    }
}
