package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.video.VideoListRep

interface VideoListV:BaseView {
    /**
     * Delivers the video list response. The parameter is null when the reply has no data.
     */
    fun videoListSuccess(videoListRep: VideoListRep?)
}
