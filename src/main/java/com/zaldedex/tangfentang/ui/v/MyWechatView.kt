/*
 * View callback told the save result as an untyped BaseBean, possibly null.
 */
package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.commonlib.http.BaseBean

interface MyWechatView:BaseView {
    fun saveSuccess(rep: BaseBean<Any>?)
}
