/*
 * Requests one page of earning details of a given type from the earningDetails endpoint and
 * forwards the response data to PullNewAwardView.pullNewList. Page and type are converted to
 * strings before they go into the body, so page 1 and type 2 become "1" and "2".
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.bean.my.EarnInfoRep
import com.zaldedex.tangfentang.ui.v.PullNewAwardView

class PullNewAwardPresenter :BasePresenter<PullNewAwardView>() {

    fun getPullNewList(page: Int, type: Int) {
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = "" + page
        map["type"] = "" + type
        addDisposable(ApiConfig.getInstance().apiServer.earningDetails(MapParamsUtil.convertMapToBody(map)),
            object : BaseObserver<BaseBean<EarnInfoRep>>(){

                override fun onSuccess(o: BaseBean<EarnInfoRep>?) {
                    if (isViewAttached) this@PullNewAwardPresenter.view.pullNewList(o?.data)
                }

                override fun onError(code: Int, msg: String?) {
                    if (isViewAttached) this@PullNewAwardPresenter.view.onError(
                        HOME_LIST_CODE,
                        code, msg
                    )
                }
            })
    }


    companion object {
        const val HOME_LIST_CODE = 0x01
    }
}
