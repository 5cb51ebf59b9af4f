/*
 * Updates the user's profile: upImageHeader uploads a head image as a multipart request with
 * public parameters, and editInfo sends one birthday or sex field. Both report to MineInfoV only
 * while it is attached.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.v.MineInfoV

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MineInfoP : BasePresenter<MineInfoV>() {

    fun upImageHeader(image: File) {
        // The file is declared as image/png whatever its real format, and it is sent as form field
        // head_img under its own file name.
        val requestImgBody: RequestBody = RequestBody.create(MediaType.parse("image/png"), image)
        val imgPart: MultipartBody.Part = MultipartBody.Part.createFormData("head_img", image.name, requestImgBody)

        val params: MutableMap<String, RequestBody> = HashMap()
        // The five public fields are copied one by one from MapParamsUtil.addPublishParam(null)
        // into text parts, because updateImageHeader takes them as a map of RequestBody next to
        // the image part.
        val map = MapParamsUtil.addPublishParam(null)
        params["version"] = MapParamsUtil.convertToRequestBody(map["version"].toString())
        params["equipmentCode"] = MapParamsUtil.convertToRequestBody(map["equipmentCode"].toString())
        params["device_type"] = MapParamsUtil.convertToRequestBody(map["device_type"].toString())
        params["token"] = MapParamsUtil.convertToRequestBody(map["token"].toString())
        params["verifyCode"] = MapParamsUtil.convertToRequestBody(map["verifyCode"].toString())


        addDisposable(ApiConfig.getInstance().getApiServer().updateImageHeader(params, imgPart), object : BaseObserver<BaseBean<Any>>(view, true) {
            override fun onSuccess(t: BaseBean<Any>) {
                if(isViewAttached){
                    this@MineInfoP.view.updateHeaderSuccess(t)
                }
            }

            override fun onError(code: Int, msg: String?) {
                if(isViewAttached){
                    // The fixed request code 1 here equals editInfo's code for a birthday edit, so
                    // the view receives the same first argument for both failures.
                    view.onError(1, code, msg)
                }
            }
        })

    }

    fun editInfo(type:Int,editContent:String) {
        val map = HashMap<String, Any>()
        // Only types 1 and 2 add a field; any other type sends an empty map, and the type is
        // passed back to the view in both the success and the error callback.
        if(type==1){//生日
            map["birth"] = editContent
        }
        if(type==2){//性别
            map["sex_type"] = editContent
        }
        val params = MapParamsUtil.convertMapToBody(map)

        addDisposable(ApiConfig.getInstance().getApiServer().editInfo(params), object : BaseObserver<BaseBean<Any>?>(view, false) {
            override fun onSuccess(t: BaseBean<Any>?) {
                if(isViewAttached){
                    this@MineInfoP.view.editInfoSuccess(type,t)
                }
            }

            override fun onError(code: Int, msg: String?) {
                if(isViewAttached){
                    view.onError(type, code, msg)
                }
            }
        })

    }

}
