/*
 * Shows a paged feed of videos tied to one article. Each page is requested from the presenter with
 * page, articleId and articleType, and the answer arrives in videoListSuccess. There it either
 * replaces or extends the list in AlivcVideoListView and turns further loading on or off. Refresh
 * and load-more requests come back from the view through its listener, and the screen's resume,
 * pause and destroy calls are passed on to the view.
 */
package com.zaldedex.tangfentang.ui.activity.circle

import android.graphics.Color
import butterknife.OnClick
import com.blankj.utilcode.util.BarUtils
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.bean.video.VideoListRep
import com.zaldedex.tangfentang.ui.p.VideoListP
import com.zaldedex.tangfentang.ui.v.VideoListV
import com.zaldedex.tangfentang.views.alivideo.AlivcVideoListView
import kotlinx.android.synthetic.main.activity_video_list_view.*

/**
 * 视频列表界面
 */
class VideoListActivity : BaseMvpActivity<VideoListV, VideoListP>(), VideoListV {

    // Next page to request: reset to 1 on refresh and advanced only after a response shows that
    // more videos remain.
    private var page = 1
    private var isOnly = false
    private var articleId=""
    // Sent unchanged with every request; nothing in this class assigns it.
    private var articleType=""

    override fun getLayoutId(): Int {
        return R.layout.activity_video_list_view
    }

    override fun initStatusBar() {
        BarUtils.setStatusBarColor(this,Color.TRANSPARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(ivClose)
    }

    override fun initView() {
    }

    override fun initData() {
        // The caller must supply article_id; a missing extra makes this assignment to a non-null
        // field fail.
        articleId=intent.getStringExtra("article_id")
        isOnly=intent.getBooleanExtra("isOnly",false)
        presenter.scrollVideoList(page, articleId, articleType)
    }

    override fun setListener() {
        alivcVideoPlayView.setOnRefreshDataListener(object : AlivcVideoListView.OnRefreshDataListener {
            override fun onRefresh() {
                page = 1
                presenter.scrollVideoList(page, articleId, articleType)
            }

            override fun onLoadMore() {
                // Ignored while page is still 1, which stays true until a response has shown that
                // a second page exists.
                if (page == 1) {
                    return
                }
                presenter.scrollVideoList(page, articleId, articleType)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (alivcVideoPlayView != null) {
            alivcVideoPlayView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (alivcVideoPlayView != null) {
            alivcVideoPlayView.onPause()
        }
    }


    override fun onDestroy() {
        if (alivcVideoPlayView != null) {
            alivcVideoPlayView.onDestroy()
        }
        super.onDestroy()
    }

    override fun createPresenter(): VideoListP {
        return VideoListP()
    }

    override fun videoListSuccess(videoListRep: VideoListRep?) {
        // An empty answer shows the empty view only for the first page; on later pages the videos
        // already shown stay.
        if (videoListRep?.video_show_list == null || videoListRep?.video_show_list!!.size == 0) {
            if (page == 1) {
                showEmptyView(alivcVideoPlayView, true)
            }
        } else {
            removeErrorView(alivcVideoPlayView)
            // Single-video mode shows only the first item and turns loading off, so page never
            // advances.
            if(isOnly){
                alivcVideoPlayView.refreshVideoList(videoListRep?.video_show_list!!.subList(0,1))
                alivcVideoPlayView.setLoadMore(false)
                return
            }
            if (page == 1) {
                alivcVideoPlayView.refreshVideoList(videoListRep?.video_show_list!!)
            } else {
                alivcVideoPlayView.addMoreData(videoListRep?.video_show_list!!)
            }
            // Assumes 10 videos per page: with a count of 25, page 1 gives 10 < 25 and page 2
            // gives 20 < 25, while page 3 gives 30 >= 25 and ends loading.
            if (page * 10 < videoListRep?.video_show_count!!) {
                page++
                alivcVideoPlayView.setLoadMore(true)
            } else {
                alivcVideoPlayView.setLoadMore(false)
            }
        }
    }

    @OnClick(R.id.ivClose)
    fun onClose() {
        finish()
    }
}
