/*
 * View callback reporting a submitted result as a non-null, untyped BaseBean.
 */
package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.commonlib.http.BaseBean

interface SuggestionView:BaseView {
    fun commitSuccess(baseBean: BaseBean<Any>)
}
