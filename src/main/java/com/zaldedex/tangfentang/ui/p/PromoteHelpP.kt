/*
 * Fetches promotion help content with no request parameters and hands its data field to
 * PromoteHelpV.promoteHelpData. Both callbacks check isViewAttached first, so a response that
 * arrives after the view is detached is dropped. Errors are reported with HOME_LIST_CODE.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.bean.member.PromoteHelpRep
import com.zaldedex.tangfentang.ui.v.PromoteHelpV

class PromoteHelpP : BasePresenter<PromoteHelpV>() {

    fun promotionHelp() {
        addDisposable(ApiConfig.getInstance().apiServer.promotionHelp(),
            object : BaseObserver<BaseBean<PromoteHelpRep>>(view,true) {
                override fun onSuccess(t: BaseBean<PromoteHelpRep>?) {
                    if (isViewAttached) this@PromoteHelpP.view.promoteHelpData(t?.data)
                }

                override fun onError(code: Int, msg: String?) {
                    if (isViewAttached) view.onError(HOME_LIST_CODE, code, msg)
                }
            })
    }

    companion object {
        const val HOME_LIST_CODE = 0x01
    }
}
