/*
 * Shows a vertically paged video feed, loading pages through VideoListPresenter and feeding them
 * to the AlivcVideoPlayView. initData requests the first page, the view's refresh and load-more
 * callbacks request later pages, and videoListSuccess and onError handle the results. mCurrentPage
 * is shared by all of these and holds the page number the next request will ask for. Playback
 * follows the fragment's lifecycle and visibility hints. A more button opens a reusable dialog
 * that lets a logged-in user mark the current video as not interesting or report it.
 */
package com.zaldedex.tangfentang.ui.fragment.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaldedex.commonlib.base.BaseMvpFragment;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.activity.main.MainActivity;
import com.zaldedex.tangfentang.ui.bean.video.VideoListInfoBean;
import com.zaldedex.tangfentang.ui.bean.video.VideoListRep;
import com.zaldedex.tangfentang.ui.dialog.UserOperationDialog;
import com.zaldedex.tangfentang.ui.p.VideoListPresenter;
import com.zaldedex.tangfentang.ui.v.VideoListView;
import com.zaldedex.tangfentang.views.alivideo.AlivcVideoListView;
import com.zaldedex.tangfentang.views.alivideo.AlivcVideoPlayView;

import java.util.List;
import java.util.Objects;

/**
 * describe：视频
 */

public class VideoFragment extends BaseMvpFragment<VideoListView, VideoListPresenter> implements VideoListView {
    @BindView(R.id.ll_parent)
    FrameLayout llParent;
    @BindView(R.id.alivc_video_play_view)
    AlivcVideoPlayView alivcVideoPlayView;
    /**
     * Page the next request uses. It starts at 1, and videoListSuccess advances it only when the
     * server reports more items than the loaded pages hold, so it stays 1 when everything fits on
     * the first page.
     */
    private int mCurrentPage = 1;
    /**
     * Every item shown so far, in feed order; onMore indexes into it, so it has to line up with
     * what the player holds.
     */
    private List<VideoListInfoBean> videoList;
    /**
     * Item picked by the latest onMore; the dialog listener reads it when an item is clicked, not
     * when the dialog is built.
     */
    private VideoListInfoBean videoListInfoBean;
    /**
     * Created on first use and then kept, so its listener is set up only once.
     */
    private UserOperationDialog operationDialog;

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter();
    }

    @Override
    protected View initLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_view, null);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getPresenter().getVideoList(mCurrentPage);
    }

    @Override
    protected void setListener() {
        alivcVideoPlayView.setOnRefreshDataListener(new AlivcVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, which also makes videoListSuccess replace the
                // list instead of appending to it.
                mCurrentPage = 1;
                getPresenter().getVideoList(mCurrentPage);
            }

            @Override
            public void onLoadMore() {
                // A page still at 1 means no later page was found, either because the first load
                // has not succeeded or because it returned every item, so nothing is requested.
                if (mCurrentPage == 1) return;
                getPresenter().getVideoList(mCurrentPage);
            }
        });
    }

    @Override
    protected void onNetErrorRefresh() {
        getPresenter().getVideoList(mCurrentPage);
    }

    @Override
    public void onError(int code, int errorCode, String msg) {
        super.onError(code, errorCode, msg);
        alivcVideoPlayView.loadFailure();
        // Only a failed first-page feed request replaces the player with the network error view; a
        // failed load-more just ends the loading state above. onNetErrorRefresh retries with the
        // same page number.
        if (code == VideoListPresenter.HOME_DATA_CODE && mCurrentPage == 1) {
            showNetErrorView(alivcVideoPlayView);
        }
    }

    @Override
    public void videoListSuccess(VideoListRep rep) {
        // A missing or empty list shows the empty view only on page 1; on later pages it returns
        // without touching mCurrentPage or the load-more state.
        if (rep == null || rep.getVideo_show_list() == null || rep.getVideo_show_list().size() == 0) {
            if (mCurrentPage == 1) {
                showEmptyView(alivcVideoPlayView, true);
            }
            return;
        }
        removeErrorView(alivcVideoPlayView);
        if (mCurrentPage == 1) {
            videoList = rep.getVideo_show_list();
            alivcVideoPlayView.refreshVideoList(rep.getVideo_show_list());
        } else {
            videoList.addAll(rep.getVideo_show_list());
            alivcVideoPlayView.addMoreData(rep.getVideo_show_list());
        }
        // Pages are taken to hold ten items. With a count of 25, page 1 gives 10 < 25 and page 2
        // gives 20 < 25, so both enable load-more and advance the page. Page 3 gives 30 < 25,
        // which is false, so load-more is turned off.
        if (mCurrentPage * 10 < rep.getVideo_show_count()) {
            mCurrentPage++;
            alivcVideoPlayView.setLoadMore(true);
        } else {
            alivcVideoPlayView.setLoadMore(false);
        }
    }

    @Override
    public void dislikeArticle(BaseBean bean) {
        ToastUtils.showShort(bean.getMsg());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only when the host activity's mCurrentIndex is 1; the cast and
        // requireNonNull fail if the fragment is not attached to a MainActivity.
        if (((MainActivity) Objects.requireNonNull(getActivity())).mCurrentIndex != 1) {
            return;
        }
        if (alivcVideoPlayView != null) {
            alivcVideoPlayView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (alivcVideoPlayView != null) {
            alivcVideoPlayView.onPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            BarUtils.setStatusBarLightMode(getActivity(), false);
            // Calling the lifecycle methods directly makes playback start and stop as the fragment
            // becomes visible or hidden, not only on the activity's own resume and pause.
            onResume();
        } else {
            onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The player is released before the base class tears down the fragment.
        if (alivcVideoPlayView != null) {
            alivcVideoPlayView.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_more)
    public void onMore() {
        // With no loaded items there is nothing to act on, so the dialog is not shown.
        if (videoList == null || videoList.size() == 0) return;
        videoListInfoBean = videoList.get(alivcVideoPlayView.getVerticalScrollbarPosition());
        showReportDialog();
    }

    private void showReportDialog() {
        if (operationDialog == null) {
            operationDialog = new UserOperationDialog(getActivity(), new UserOperationDialog.OnClickTabListener() {
                @Override
                public void onItemClick(int which) {
                    // The dialog closes first, so every branch below, including the early returns,
                    // leaves it dismissed.
                    operationDialog.dismiss();
                    if (!SPCacheUtils.isLogin()) {
                        RouteUtil.toLoginActivity(getActivity(), 1);
                        return;
                    }
                    // A user cannot mark or report their own article; the author id comes from the
                    // item chosen in onMore.
                    if (SPCacheUtils.getUserId().equals(videoListInfoBean.getArticleInfo().getAuthor_user_id())) {
                        ToastUtils.showShort("您不可以对自己发布的文章操作哦！");
                        return;
                    }
                    if (which == 0) {
                        getPresenter().dislikeArticle(videoListInfoBean.getId() + "");
                    } else if (which == 1) {
                        RouteUtil.toArticleReportActivity(getActivity(), videoListInfoBean.getId() + "", 1);
                    }
                }
            });
        }
        operationDialog.show();
        // Item labels are set after show on every call. Index 0 matches the dislike branch of the
        // listener and index 1 the report branch.
        operationDialog.setItemText(0, "不感兴趣", R.color.colorPrimary);
        operationDialog.setItemText(1, "举报", R.color.colorPrimary);
    }
}
