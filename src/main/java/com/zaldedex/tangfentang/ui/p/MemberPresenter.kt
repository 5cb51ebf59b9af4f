/*
 * Loads paged VIP data for MemberView and separately slices a list of EarningsBean entries into
 * groups of three, wrapping each group in a MemberEquityView. The network call and the grouping
 * share no state.
 */
package com.zaldedex.tangfentang.ui.p

import android.content.Context
import android.view.View

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.bean.member.EarningsBean
import com.zaldedex.tangfentang.ui.bean.member.MemberVipRep
import com.zaldedex.tangfentang.ui.v.MemberView
import com.zaldedex.tangfentang.widget.MemberEquityView

class MemberPresenter : BasePresenter<MemberView>() {

    /**
     * Only the page number is sent; the response data goes to getVipData while the view is
     * attached, and failures go to onError with HOME_LIST_CODE.
     */
    fun vipIndex(page:Int) {

        val map = HashMap<String, Any>()
        map["page"] = page.toString()

        val params = MapParamsUtil.convertMapToBody(map)

        addDisposable(ApiConfig.getInstance().getApiServer().vipIndex(params), object : BaseObserver<BaseBean<MemberVipRep>?>(view, false) {
            override fun onSuccess(t: BaseBean<MemberVipRep>?) {
                if(isViewAttached){
                    this@MemberPresenter.view.getVipData(t?.data)
                }
            }

            override fun onError(code: Int, msg: String?) {
                if(isViewAttached){
                    view.onError(HOME_LIST_CODE, code, msg)
                }
            }
        } )

    }


    //获取权益列表  每3个数据为一组
    fun getViews(context: Context?, data: MutableList<EarningsBean?>): List<View> {
        val listPageSize = 3
        // 获取pagerSize
        val pagerSize = if (data.size % listPageSize > 0) data.size / listPageSize + 1 else data.size / listPageSize
        // 将数据按每组3条分组，datas存放的就是每组的数据源。
        // 每组数据都是一个list集合，用它创建一个MemberEquityView，之后存放在list中。
        val datas = ArrayList<List<EarningsBean?>>(pagerSize)
        val list: MutableList<View> = ArrayList()
        for (i in 0 until pagerSize) {
            val subset = ArrayList<EarningsBean?>()
            // 依次往每组中添加数据
            val maxSize = (i + 1) * listPageSize
            // The upper bound is clamped to data.size, so with 7 items the last group covers only
            // index 6.
            for (j in i * listPageSize until if (maxSize > data.size) data.size else maxSize) {
                subset.add(data[j])
            }
            datas.add(subset)
            // With a null context no view is created, so every group is skipped and the returned
            // list is empty even when data is not.
            val memberEquityView: MemberEquityView? = if (context != null) MemberEquityView(context) else null
            memberEquityView?.setData(subset as MutableList<EarningsBean>)
            memberEquityView?.let { list.add(it) }
        }
        return list
    }

    companion object {
        const val HOME_LIST_CODE = 1
    }


}
