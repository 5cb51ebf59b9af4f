/*
 * Posts an article report made of the article id, report type and reason text. It passes the
 * response to the view only while the view is attached, and failures reach the view's onError with
 * tag 1.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.v.ArticleReportV

import java.util.HashMap

class ArticleReportP : BasePresenter<ArticleReportV>() {
    fun articleReport(articleId:String,reportType:String,content:String) {
        val map = HashMap<String, String>()
        map["article_id"] = articleId
        map["report_type"] = reportType
        // The reason text is sent under the key "report_reson", exactly as spelled.
        map["report_reson"] = content
        addDisposable(ApiConfig.getInstance().apiServer
            .articleReport(MapParamsUtil.convertMapToBody(map)),object:BaseObserver<BaseBean<Any>>(view,true){
                override fun onSuccess(o: BaseBean<Any>) {
                    if(isViewAttached) this@ArticleReportP.view.articleReportSuccess(o)
                }

                override fun onError(code: Int, msg: String?) {
                    if(isViewAttached) view.onError(1,code,msg)
                }
            })
    }
}
