/*
 * Sends analytics events through MobclickAgent, merging caller parameters over a base map of
 * device type, app version and user id. The constants name the tracked actions, and onEvent builds
 * a fresh map on each call, so no state is shared between events.
 */
package com.zaldedex.tangfentang.utils

import android.content.Context
import com.zaldedex.commonlib.cache.SPCacheUtils
import com.zaldedex.commonlib.http.GlobalConfig
import com.umeng.analytics.MobclickAgent

class StatisticsUtil{
    companion object{
        //商城
        val VIEWGOODS = "ViewGoods"//点击商品
        val GOODSDETAILS_BUYNOW = "GoodsDetails_BuyNow"//立即购买
        val GOODSDETAILS_SELECTSPECS = "GoodsDetails_SelectSpecs"//选择规格 \n立即购买
        val GOODSDETAILS_CONFIRMGOODS = "GoodsDetails_ConfirmGoods"//确认加购物车或立即购买
        val SUBMITORDER_SELECTADDRESS = "SubmitOrder_SelectAddress"//确认订单-选择收货地址
        val SUBMITORDER_PAY = "SubmitOrder_Pay"//确认订单-提交订单
        val APPLYRETURN = "ApplyReturn"//申请售后
        val AFTERSALE = "AfterSale"//售后详情-点击重新申请\n售后详情-点击再次购买
        val BUYAGAIN = "BuyAgain"//购物车重新购买
        val APPLYRETURN_SUBMIT = "ApplyReturn_Submit"//填写售后信息-申请售后


        val SourcePageKey="SourcePage"//来源页面

        /**
         * Built anew on every call, so the user id is read at send time and reflects the current
         * login.
         */
        private fun getPublicMap(): MutableMap<String, String> {
            val map: MutableMap<String, String> = HashMap()
            map["device_type"] = GlobalConfig.DEVICE_TYPE

            map["version"] = GlobalConfig.APP_VERSION

            map["user_id"] = SPCacheUtils.getUserId()
            return map
        }
        fun onEvent(context: Context,key: String,valueMap:Map<String, String>? ) {
            val publicMap = getPublicMap()
            // Caller entries are added after the base ones, so a caller key such as user_id
            // overrides the shared value; a null or empty map sends only the three base entries.
            if(!valueMap.isNullOrEmpty()){
                publicMap.putAll(valueMap)
            }
            MobclickAgent.onEvent(context, key, publicMap)
        }

    }
}
