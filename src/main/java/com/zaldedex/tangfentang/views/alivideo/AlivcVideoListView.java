/*
 * A SmartRefreshLayout wraps a paging RecyclerView, and one AliPlayer renders into a single
 * TextureView that playAt moves into whichever page is current. Scroll idling picks the page, the
 * pull-down and near-end scrolling call the host's OnRefreshDataListener, and the host answers
 * through refreshVideoList, addMoreData or loadFailure. Shared state is currentPosition, the
 * playing page or -1, and loading, which allows one load-more request at a time. setAdapter must
 * come before any data or scrolling, and the host must forward its onResume, onPause and
 * onDestroy.
 */
package com.zaldedex.tangfentang.views.alivideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.apsara.alivclittlevideo.view.video.videolist.BaseVideoListAdapter;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.IVideoSourceModel;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.VideoSourceType;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Vertical full-screen video pages with one player: the page that snaps into view plays, pulling
 * down asks for a refresh and nearing the end asks for more. Created in code only.
 */
public class AlivcVideoListView extends FrameLayout {
    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    /**
     * Shared by all pages; only the current page's container holds it.
     */
    private final TextureView textureView;
    private final AliPlayer player;
    private BaseVideoListAdapter adapter;
    private OnRefreshDataListener onRefreshDataListener;
    /**
     * Set by the host through setLoadMore; while false, the default, onScrolled never asks for
     * more.
     */
    private boolean loadMore;
    /**
     * True from the onLoadMore request until addMoreData or loadFailure, so repeated scroll events
     * send only one request.
     */
    private boolean loading;
    /**
     * -1 means no page has been chosen; playAt sets it and refreshVideoList resets it.
     */
    private int currentPosition = -1;

    public AlivcVideoListView(Context context) {
        super(context);
        refreshLayout = new SmartRefreshLayout(context);
        // The refresh layout's own load-more stays off; paging is driven from onScrolled instead.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // PagerSnapHelper settles each fling on one whole page, so at idle the first completely
        // visible item is the page to play.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        player = AliPlayerFactory.createAliPlayer(context);
        // With autoplay on, prepare() in playAt starts the video without a start() call, and
        // looping repeats it.
        player.setLoop(true);
        player.setAutoPlay(true);
        // The page's cover stays up until the first frame renders, covering the gap while the new
        // source loads.
        player.setOnRenderingStartListener(() -> {
            BaseVideoListAdapter.BaseHolder holder = currentHolder();
            if (holder != null && holder.getCoverView() != null) {
                holder.getCoverView().setVisibility(View.GONE);
            }
        });
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // The player draws into a Surface built on the texture, which exists only while
                // the TextureView is attached to a window.
                player.setSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Moving the TextureView to another page destroys its texture; returning true lets
                // it be released, and the player gets a fresh surface when
                // onSurfaceTextureAvailable fires again.
                player.setSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });

        // A pull-down only notifies the listener; the spinner keeps turning until refreshVideoList
        // or loadFailure calls finishRefresh.
        refreshLayout.setOnRefreshListener(layout -> {
            if (onRefreshDataListener != null) onRefreshDataListener.onRefresh();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Playing only once scrolling stops means pages passed during a fling never start;
                // a -1 from the lookup, when no page is fully shown, is ignored by playAt.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playAt(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Asks for the next page while two pages are still left.
                if (loadMore && !loading && onRefreshDataListener != null
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    // With 10 items the request fires once the last visible position reaches 8;
                    // the flag then blocks further requests until the host answers.
                    loading = true;
                    onRefreshDataListener.onLoadMore();
                }
            }
        });
    }

    /**
     * Must be called first: onScrolled, refreshVideoList and playAt all use adapter without a null
     * check.
     */
    public void setAdapter(BaseVideoListAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        this.onRefreshDataListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void refreshVideoList(List<? extends IVideoSourceModel> list) {
        // Ends any pull-down spinner and clears the loading guard along with the new data.
        refreshLayout.finishRefresh();
        loading = false;
        // Reset so playAt(0) is not skipped as the page already playing, even when position 0 was
        // playing before.
        currentPosition = -1;
        adapter.setData(list);
        recyclerView.scrollToPosition(0);
        // Posted so the new data is laid out first; before layout there is no holder at 0, and
        // playAt would set currentPosition to 0 yet play nothing, and later idles on page 0 would
        // be skipped.
        recyclerView.post(() -> playAt(0));
    }

    @SuppressWarnings("unchecked")
    public void addMoreData(List<? extends IVideoSourceModel> list) {
        loading = false;
        // Appends without touching currentPosition, so the page now playing keeps playing.
        adapter.addMoreData(list);
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * For a failed refresh or load-more; clearing loading lets the next scroll near the end ask
     * again.
     */
    public void loadFailure() {
        refreshLayout.finishRefresh();
        loading = false;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Null when no holder is laid out at currentPosition.
     */
    private BaseVideoListAdapter.BaseHolder currentHolder() {
        return (BaseVideoListAdapter.BaseHolder) recyclerView.findViewHolderForAdapterPosition(currentPosition);
    }

    private void playAt(int position) {
        // Out-of-range positions, including -1, and the page already playing are ignored, so
        // repeated idle events on one page do nothing.
        if (position < 0 || position >= adapter.getItemCount() || position == currentPosition) return;
        BaseVideoListAdapter.BaseHolder previous = currentHolder();
        // The old page gets its cover back, so when scrolled back to it shows the cover until
        // rendering restarts.
        if (previous != null && previous.getCoverView() != null) {
            previous.getCoverView().setVisibility(View.VISIBLE);
        }
        currentPosition = position;
        // Stops the old source before the texture moves and a new one is set.
        player.stop();
        // A view can have only one parent, so the shared TextureView is detached from the previous
        // page before being added again.
        if (textureView.getParent() != null) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        BaseVideoListAdapter.BaseHolder holder = currentHolder();
        // If the page has no laid-out holder, currentPosition is already updated and nothing plays
        // until a different page is chosen.
        if (holder == null) return;
        // Index 0 draws the video beneath the container's other children.
        holder.getContainerView().addView(textureView, 0);
        // The cast assumes every entry in the adapter's data is an IVideoSourceModel.
        IVideoSourceModel model = (IVideoSourceModel) adapter.getDataList().get(position);
        // URL sources use getUrlSource; every other type goes through getVidStsSource.
        if (model.getSourceType() == VideoSourceType.TYPE_URL) {
            player.setDataSource(model.getUrlSource());
        } else {
            player.setDataSource(model.getVidStsSource());
        }
        // With autoplay this starts playback, and the rendering-start listener then hides the
        // cover.
        player.prepare();
    }

    public void onResume() {
        // Resumes only once a page has been chosen; before that the player has no source.
        if (currentPosition >= 0) player.start();
    }

    public void onPause() {
        player.pause();
    }

    /**
     * Releases the player; later onResume or playAt calls would reach a released player, so this
     * belongs at the end of the host's life.
     */
    public void onDestroy() {
        player.release();
    }

    /**
     * Implemented by the host: onRefresh should end in refreshVideoList or loadFailure, and
     * onLoadMore in addMoreData or loadFailure, or the spinner and the loading guard stay set.
     */
    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }
}
