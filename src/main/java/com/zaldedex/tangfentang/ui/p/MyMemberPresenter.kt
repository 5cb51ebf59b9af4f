/*
 * Loads the user's VIP earnings summary and triggers a VIP upgrade, each as a parameterless
 * request whose result goes to MyMemberView. The first onError argument tells the failures apart:
 * HOME_LIST_CODE (1) for earnings, 2 for the upgrade.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.bean.member.MyMemberVipRep
import com.zaldedex.tangfentang.ui.v.MyMemberView

class MyMemberPresenter : BasePresenter<MyMemberView>() {

    /**
     * t?.data may be null and is forwarded unchanged to getVipData.
     */
    fun myEarnings() {

        addDisposable(ApiConfig.getInstance().getApiServer().myEarnings(), object : BaseObserver<BaseBean<MyMemberVipRep>?>(view, false) {
            override fun onSuccess(t: BaseBean<MyMemberVipRep>?) {
                if(isViewAttached){
                    this@MyMemberPresenter.view.getVipData(t?.data)
                }
            }

            override fun onError(code: Int, msg: String?) {
               if(isViewAttached){
                   view.onError(HOME_LIST_CODE, code, msg)
               }
            }

        })

    }

    fun vipUpgrade() {

        // The whole BaseBean is forwarded to vipUpgradeSuccess, not only its data field.
        addDisposable(ApiConfig.getInstance().getApiServer().vipUpgrade(), object : BaseObserver<BaseBean<Any>?>(view, false) {
            override fun onSuccess(t: BaseBean<Any>?) {
                if(isViewAttached){
                    this@MyMemberPresenter.view.vipUpgradeSuccess(t)
                }
            }

            override fun onError(code: Int, msg: String?) {
                if(isViewAttached){
                    view.onError(2, code, msg)
                }
            }

        })

    }

    companion object {
        const val HOME_LIST_CODE = 1
    }


}
