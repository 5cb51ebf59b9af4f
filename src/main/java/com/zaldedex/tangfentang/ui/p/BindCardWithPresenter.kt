/*
 * Wraps four server calls for the bank-card flow: reading the bind record, matching a bank from a
 * card number, binding a card, and withdrawing. Each call builds its parameters as a string map
 * where needed, turns it into a request body, and registers the subscription with addDisposable.
 * Results go to the view only while it is attached. Errors use tag 1 for the record, 2 for the
 * match, and 3 for both binding and withdrawal, so the view cannot tell those last two apart by
 * tag.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.bean.my.BankCardInfoBean
import com.zaldedex.tangfentang.ui.bean.my.BankCardMatchRep
import com.zaldedex.tangfentang.ui.bean.my.BindBankCardRep
import com.zaldedex.tangfentang.ui.v.BindCardWithView

import java.util.HashMap

class BindCardWithPresenter : BasePresenter<BindCardWithView>() {
    /**
     * 获取绑定结果
     */
    fun bindBankRecord() {
        // This request sends no parameters, and only o.data is forwarded to the view.
        addDisposable(ApiConfig.getInstance().apiServer
            .bindBankRecord,
            object : BaseObserver<BaseBean<BankCardInfoBean>>(view, true) {
                override fun onSuccess(o: BaseBean<BankCardInfoBean>) {
                    if (isViewAttached) this@BindCardWithPresenter.view.getCardInfo(o.data)
                }

                override fun onError(code: Int, msg: String?) {
                    if (isViewAttached) view.onError(1, code, msg)
                }
            })
    }

    /**
     * 匹配银行
     */
    fun bankMatch(bankCard:String) {
        val map = HashMap<String, String>()
        // Only the card number is sent, under "bank_card".
        map["bank_card"] = bankCard
        addDisposable(ApiConfig.getInstance().apiServer
            .bankMatch(MapParamsUtil.convertMapToBody(map)),
            object : BaseObserver<BaseBean<BankCardMatchRep>>(view, false) {
                override fun onSuccess(o: BaseBean<BankCardMatchRep>) {
                    if (isViewAttached) this@BindCardWithPresenter.view.getBankName(o.data)
                }

                override fun onError(code: Int, msg: String?) {
                    // Tag 2 lets the view tell a match failure from the other requests.
                    if (isViewAttached) view.onError(2, code, msg)
                }
            })
    }

    /**
     * 绑定银行卡
     */
    fun bindBankCard(name:String,idCard:String,bankCard:String,bankName:String,bankBranch:String) {
        // All five values are sent unchanged; nothing here checks them.
        val map = HashMap<String, String>()
        map["name"] = name
        map["id_card"] = idCard
        map["bank_card"] = bankCard
        map["bank_name"] = bankName
        map["bank_branch"] = bankBranch
        addDisposable(ApiConfig.getInstance().apiServer
            .bindBankCard(MapParamsUtil.convertMapToBody(map)),
            object : BaseObserver<BaseBean<BindBankCardRep>>(view, true) {
                override fun onSuccess(o: BaseBean<BindBankCardRep>) {
                    // The whole BaseBean is forwarded here, unlike getCardInfo, which gets only
                    // the data.
                    if (isViewAttached) this@BindCardWithPresenter.view.bindCard(o)
                }

                override fun onError(code: Int, msg: String?) {
                    if (isViewAttached) view.onError(3, code, msg)
                }
            })
    }
    /**
     *提现
     */
    fun withdrawals(type:Int) {
        val map = HashMap<String, String>()
        // The type is sent as a decimal string, for example 2 becomes "2".
        map["type"] = type.toString()
        addDisposable(ApiConfig.getInstance().apiServer
            .withdrawals(MapParamsUtil.convertMapToBody(map)),
            object : BaseObserver<BaseBean<BindBankCardRep>>(view, true) {
                override fun onSuccess(o: BaseBean<BindBankCardRep>) {
                    if (isViewAttached) this@BindCardWithPresenter.view.withdrawalsSuccess(o)
                }

                override fun onError(code: Int, msg: String?) {
                    // This reuses tag 3 from bindBankCard.
                    if (isViewAttached) view.onError(3, code, msg)
                }
            })
    }
}
