/*
 * View callbacks for bank card lookup, card info, binding and withdrawal results.
 */
package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.tangfentang.ui.bean.my.BankCardInfoBean
import com.zaldedex.tangfentang.ui.bean.my.BankCardMatchRep
import com.zaldedex.tangfentang.ui.bean.my.BindBankCardRep

interface BindCardWithView:BaseView {
    fun getBankName(rep: BankCardMatchRep?)
    fun getCardInfo(rep: BankCardInfoBean?)
    /**
     * Bind and withdrawal replies are non-nullable and share one BindBankCardRep payload type.
     */
    fun bindCard(rep: BaseBean<BindBankCardRep>)
    fun withdrawalsSuccess(rep: BaseBean<BindBankCardRep>)
}
