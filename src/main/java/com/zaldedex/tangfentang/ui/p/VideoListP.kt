/*
 * Fetches the next batch of videos for a scrolling feed and passes the response data to
 * VideoListV.videoListSuccess. A batch is identified by the current article id, its child type and
 * the page number. The cached user id is added to every request, and errors reach onError tagged
 * with HOME_LIST_CODE.
 */
package com.zaldedex.tangfentang.ui.p

import com.zaldedex.commonlib.base.mvp.BasePresenter
import com.zaldedex.commonlib.cache.SPCacheUtils
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.http.BaseObserver
import com.zaldedex.commonlib.http.MapParamsUtil
import com.zaldedex.tangfentang.http.ApiConfig
import com.zaldedex.tangfentang.ui.bean.video.VideoListRep
import com.zaldedex.tangfentang.ui.v.VideoListV

class VideoListP : BasePresenter<VideoListV>() {

    fun scrollVideoList(page: Int, articleId: String, childType: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["user_id"] = SPCacheUtils.getUserId()
        map["article_child_type"] = childType
        // The page goes out as its decimal string, so page 4 is sent as "4".
        map["current_page"] = page.toString()
        map["current_article_id"] = articleId
        addDisposable(ApiConfig.getInstance().apiServer.scrollVideoList(MapParamsUtil.convertMapToBody(map)),
            object :BaseObserver<BaseBean<VideoListRep>>(view,false) {
                override fun onSuccess(o: BaseBean<VideoListRep>?) {
                    if (isViewAttached) this@VideoListP.view.videoListSuccess(o?.data)
                }

                override fun onError(code: Int, msg: String?) {
                    if (isViewAttached) view.onError(HOME_LIST_CODE, code, msg)
                }
            })
    }

    companion object {
        const val HOME_LIST_CODE = 0x01
    }
}
