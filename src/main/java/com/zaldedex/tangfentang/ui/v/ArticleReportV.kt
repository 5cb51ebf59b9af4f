/*
 * Callback contract a view implements to receive the article report reply.
 */
package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.commonlib.http.BaseBean

interface ArticleReportV:BaseView {
    fun articleReportSuccess(rep: BaseBean<Any>?)
}
