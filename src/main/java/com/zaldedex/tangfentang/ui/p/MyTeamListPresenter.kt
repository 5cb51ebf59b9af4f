/*
 * Requests one page of the user's team list through the myFans endpoint and hands the response
 * data to MyTeamListView, or reports the failure with HOME_LIST_CODE.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.bean.my.FansListRep
import com.zaldedex.tangfentang.ui.v.MyTeamListView

class MyTeamListPresenter : BasePresenter<MyTeamListView>() {
    fun getTeamList(page:Int) {

        val map = HashMap<String, Any>()
        // user_level is sent empty and api_version is fixed, so only page changes between calls.
        map["page"] = page.toString()
        map["user_level"] = ""
        map["api_version"] = "2.0.0"

        val params = MapParamsUtil.convertMapToBody(map)

        // Unlike the other presenters here, this observer is built without the view or a flag, and
        // onSuccess accepts a null BaseBean.
        addDisposable(ApiConfig.getInstance().getApiServer().myFans(params), object : BaseObserver<BaseBean<FansListRep>>() {
            override fun onSuccess(t: BaseBean<FansListRep>?) {
                if(isViewAttached){
                    this@MyTeamListPresenter.view.teamList(t?.data)
                }
            }

            override fun onError(code: Int, msg: String?) {
                if(isViewAttached){
                    this@MyTeamListPresenter.view.onError(HOME_LIST_CODE, code, msg)
                }
            }
        })
    }

    companion object {
        const val HOME_LIST_CODE = 1
    }


}
