/*
 * Lets the user pick a nearby place and returns it to the calling screen. initData builds the AMap
 * location client and triggers a refresh. Each refresh resets pageNum and takes one high-accuracy
 * fix. A successful fix stores latitude, longitude and city, then starts a POI search within 2000
 * m of that point. poiSearchListener fills or extends the list and advances pageNum, and the
 * adapter's load-more repeats the search around the same stored point. A tapped item is remembered
 * and sent back by the title-bar button.
 */
package com.zaldedex.tangfentang.ui.activity.circle

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.adapter.circle.SelectLocAdapter
import kotlinx.android.synthetic.main.activity_public_list_view.*

/**
 * Describe:选择所在位置
 */
class SelectLocActivity : BaseMvpActivity<BaseView, BasePresenter<BaseView>>() {
    private lateinit var mLoactionClicent: AMapLocationClient
    private lateinit var mLocationOption: AMapLocationClientOption
    // Written only by a successful fix; every page of the POI search is centred on these values
    // until the next refresh.
    private var latitude = 0.0
    private var longitude = 0.0
    private var city: String? = null

    // Next POI page to request: reset to 1 on refresh and advanced only when a response shows more
    // pages remain.
    private var pageNum = 1
    private lateinit var poiSearch: PoiSearch
    private lateinit var query: PoiSearch.Query
    private lateinit var itemAdapter: SelectLocAdapter
    // Last tapped list entry, null until the user taps one; read when the result is returned.
    private var poiItem: PoiItem?=null

    override fun getLayoutId(): Int {
        return R.layout.activity_public_list_view
    }

    override fun initView() {
        tvTitle.text = "所在位置"
        tvTitleRight.visibility = View.VISIBLE
        tvTitleRight.text = resources.getString(R.string.complet)
        recyclerView.layoutManager = LinearLayoutManager(this)
        itemAdapter = SelectLocAdapter(this)
        recyclerView.adapter = itemAdapter
    }

    override fun initData() {
        // Must run before autoRefresh, because the refresh listener calls startLocation on the
        // lateinit client that initLocation creates.
        initLocation()
        refreshLayout.autoRefresh()
    }

    override fun setListener() {
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mLoactionClicent.startLocation()
            }

        })
        itemAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { initPoiSearsh() }, recyclerView)
        itemAdapter.setOnItemClickListener({ adapter, view, position ->
            poiItem = adapter.data[position] as PoiItem
            (adapter as SelectLocAdapter).setCurrent(position)
        })
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    private val locatinListener = object : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation?) {
            // Ends the spinner on every callback, including failed fixes; only errorCode 0 updates
            // the coordinates and starts a search.
            refreshLayout.finishRefresh()
            if (location != null) {
                if (location.errorCode == 0) {
                    mLoactionClicent.stopLocation()
                    location.locationType//可在其中解析amapLocation获取相应内容。
                    latitude = location.latitude//获取纬度
                    longitude = location.longitude//获取经度
                    city = location.city
                    // Requests page pageNum, which the refresh has just set to 1.
                    initPoiSearsh()
                }
            }
        }

    }

    private fun initLocation() {
        //初始化client
        mLoactionClicent = AMapLocationClient(this)

        mLoactionClicent.setLocationListener(locatinListener)
        mLocationOption = AMapLocationClientOption()
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // 设置是否需要显示地址信息
        mLocationOption.isNeedAddress = true

        // 设置是否单次定位
        mLocationOption.isOnceLocation = true
        mLocationOption.isWifiScan = true
        //金设置是否开启wifi扫描，默认为true，当设置为false时同时会停止主动刷新设备wifi，设备返回的位置会不准确；如果对定位精度要求不高，手机也不移动，可以设置为false，如果需要刷新设备wifi，将true和setOnceLocationLatest(boolean b)接口结合使用
        mLoactionClicent.setLocationOption(mLocationOption)
    }

    private val poiSearchListener = object : PoiSearch.OnPoiSearchListener {
        override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {}

        override fun onPoiSearched(result: PoiResult?, rCode: Int) {
            if (result != null) {
                // A null result changes nothing, while an empty one only ends load-more and leaves
                // the current list as it is.
                if (result.pois != null && result.pois.size > 0) {
                    val list = ArrayList<PoiItem>()
                    // On the first page, two entries without coordinates go ahead of the results:
                    // a fixed label and one titled with the located city; choosing either returns
                    // a title but no coordinate values.
                    if (pageNum == 1) {
                        val emptyPoi = PoiItem("", null, "不显示位置", "")
                        val cityPoi = PoiItem("", null, city, "")
                        list.add(emptyPoi)
                        list.add(cityPoi)
                    }
                    val pois = result.pois
                    list.addAll(pois)
                    if (pageNum == 1)
                        itemAdapter.setNewData(list)
                    else
                        itemAdapter.addData(list)

                    // With pageCount 3, pages 1 and 2 move pageNum to 2 and 3; the page-3 response
                    // meets 3 >= 3 and ends loading, leaving pageNum at 3.
                    if (pageNum >= result.pageCount) {
                        itemAdapter.loadMoreEnd()
                    } else {
                        pageNum++
                        itemAdapter.loadMoreComplete()
                    }
                } else {
                    itemAdapter.loadMoreEnd()
                }
            }
        }

    }

    private fun initPoiSearsh() {
        // Empty keyword with a pipe-separated list of five categories and 15 items per page; a
        // fresh PoiSearch is built for every page request.
        query = PoiSearch.Query("", "公司企业 | 地名地址信息 | 餐饮服务 | 商务住宅 | 生活服务", "")
        query.pageSize = 15
        query.pageNum = pageNum
        poiSearch = PoiSearch(this, query)
        poiSearch.setOnPoiSearchListener(poiSearchListener)
        val searchBound = PoiSearch.SearchBound(LatLonPoint(latitude, longitude), 2000)
        poiSearch.setBound(searchBound)
        poiSearch.searchPOIAsyn()

    }

    @OnClick(R.id.iv_title_back, R.id.tv_title_right)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_title_back ->
                finish()

            // Always returns RESULT_OK; when nothing was tapped, the Intent carries no extras.
            R.id.tv_title_right -> {
                val data = Intent()
                if (poiItem != null) {
                    data.putExtra("title", poiItem!!.title)
                    data.putExtra("latitude", poiItem!!.latLonPoint?.latitude)
                    data.putExtra("longitude", poiItem!!.latLonPoint?.longitude)
                }
                setResult(Activity.RESULT_OK, data)
                finish()
            }

        }
    }

    override fun onDestroy() {
        // Drops the client's service connection and its listener, which holds this screen.
        mLoactionClicent.onDestroy()
        super.onDestroy()
    }
}
