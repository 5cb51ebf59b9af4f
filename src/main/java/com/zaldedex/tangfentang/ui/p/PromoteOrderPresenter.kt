/*
 * Loads one page of promotion orders, filtered by status and order type, and passes the response
 * data to PromoteOrderView.getPromoteOrderList. Numeric arguments are sent as strings, the page
 * size is fixed, and the city filter is attached for only one order type.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.bean.order.PromoteOrderRep
import com.zaldedex.tangfentang.ui.v.PromoteOrderView

class PromoteOrderPresenter : BasePresenter<PromoteOrderView>() {

    fun promoteOrderList(page: Int, status: Int, orderType: Int, cityId: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = "" + page
        map["status"] = "" + status
        map["ordersType"] = "" + orderType
        // Only order type 3 carries agentCity. For any other type the cityId argument is ignored,
        // so callers may pass any string there.
        if (orderType == 3) {
            map["agentCity"] = cityId
        }
        // Every request asks for the same row count; "" + 20 sends it as the string "20".
        map["listRows"] = "" + 20
        addDisposable(ApiConfig.getInstance().apiServer.getPromoteOrderList(MapParamsUtil.convertMapToBody(map)),
            object :BaseObserver<BaseBean<PromoteOrderRep>>(){
                override fun onSuccess(o: BaseBean<PromoteOrderRep>?) {
                    if (isViewAttached) this@PromoteOrderPresenter.view.getPromoteOrderList(o?.data)
                }

                override fun onError(code: Int, msg: String?) {
                    if (isViewAttached) {
                        this@PromoteOrderPresenter.view.onError(HOME_LIST_CODE, code, msg)
                    }
                }
            })
    }

    companion object {
        const val HOME_LIST_CODE = 0x01
    }

}
