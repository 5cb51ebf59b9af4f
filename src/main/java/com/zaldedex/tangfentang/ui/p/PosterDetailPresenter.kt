/*
 * Requests a QR code image for an invite code and passes the result to PosterDetailView. The
 * request names a fixed page path and a scene string that carries the invite code. Only the
 * response's data field, which may be null, reaches getQrcodeImg.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.bean.my.QrcodeImgRep
import com.zaldedex.tangfentang.ui.v.PosterDetailView

class PosterDetailPresenter : BasePresenter<PosterDetailView>() {

    fun qrcodeImg(inviteCode: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = "pages/main/index/index"
        // The scene value starts with an ampersand, so inviteCode "ABC" becomes
        // "&invitation_code=ABC". An empty code still sends the key, with nothing after the equals
        // sign.
        map["scene"] = "&invitation_code=${inviteCode}"
        addDisposable(
            ApiConfig.getInstance().apiServer.qrcodeImg(MapParamsUtil.convertMapToBody(map)),
            object : BaseObserver<BaseBean<QrcodeImgRep>>(view, true) {
                override fun onSuccess(o: BaseBean<QrcodeImgRep>?) {
                    if (isViewAttached) this@PosterDetailPresenter.view.getQrcodeImg(o?.data)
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
