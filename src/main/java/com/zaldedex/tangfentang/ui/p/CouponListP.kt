/*
 * Requests one page of coupons for a given status and passes the result, or a LIST_TAG error, to
 * the view only while it is attached.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.bean.shops.CouponListRep
import com.zaldedex.tangfentang.ui.v.CouponListV

import java.util.HashMap

class CouponListP : BasePresenter<CouponListV>() {
    companion object {
        /**
         * CouponListFragment compares error tags against this value to reset its list.
         */
        const val LIST_TAG = 1
    }

    fun getCouponList(page: Int, status: Int) {//状态
        val map = HashMap<String, String>()
        // Page and status are turned into strings by concatenation, for example 3 becomes "3".
        map["page"] = "" + page
        map["status"] = "" + status
        addDisposable(ApiConfig.getInstance().apiServer
            .getCouponList(MapParamsUtil.convertMapToBody(map)),
            object : BaseObserver<BaseBean<CouponListRep>>() {
                override fun onSuccess(o: BaseBean<CouponListRep>) {
                    if (isViewAttached) this@CouponListP.view.getCouponList(o.data)
                }

                override fun onError(code: Int, msg: String?) {
                    if (isViewAttached) this@CouponListP.view.onError(LIST_TAG, code, msg)
                }
            })
    }
}
