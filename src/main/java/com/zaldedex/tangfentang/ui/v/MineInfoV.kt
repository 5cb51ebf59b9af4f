/*
 * View callbacks reporting header update and info edit results; editInfoSuccess also passes back a
 * type code.
 */
package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.commonlib.http.BaseBean

interface MineInfoV:BaseView {
    fun updateHeaderSuccess(rep: BaseBean<Any>?)
    fun editInfoSuccess(type:Int,rep: BaseBean<Any>?)
}
