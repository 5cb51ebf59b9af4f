/*
 * Shows a paged, two-column staggered list of articles for a given type, fetched through
 * MineNotesPresenter and shown by PublicArticleAdapter. A pull-to-refresh resets page to 1 and
 * requests it. Load-more requests the current page. getNotesList replaces or appends the data and
 * moves page forward. Like and unlike taps update the item on screen at once and send the request
 * through a second presenter, ArticlePariseP, which is attached in createPresenter and detached in
 * onDestroy. setListener depends on initView having already created the adapter.
 */
package com.zaldedex.tangfentang.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.base.BaseMvpFragment;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.widget.StaggeredDividerItemDecoration;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.home.PublicArticleAdapter;
import com.zaldedex.tangfentang.ui.bean.circle.ArticleListBean;
import com.zaldedex.tangfentang.ui.bean.my.MineNotesRep;
import com.zaldedex.tangfentang.ui.p.ArticlePariseP;
import com.zaldedex.tangfentang.ui.p.MineNotesPresenter;
import com.zaldedex.tangfentang.ui.v.ArticlePariseV;
import com.zaldedex.tangfentang.ui.v.MineNotesView;

public class MineNoteFragment extends BaseMvpFragment<MineNotesView, MineNotesPresenter> implements MineNotesView, ArticlePariseV {

    /**
     * These ids come from com.zaldedex.commonlib.R, not from the app's R class used for the layout and
     * the child views.
     */
    @BindView(R.id.refreshLayout)
    BasePullRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PublicArticleAdapter publicArticleAdapter;
    /**
     * The 1-based number of the next page to request. It advances only after a successful response
     * that leaves more items to load.
     */
    private int page = 1;
    /**
     * Filled from the arguments in initData; it stays 0 until then.
     */
    private int type;
    private ArticlePariseP articlePariseP;

    /**
     * Stores type under the key "type", which initData reads back.
     */
    public static MineNoteFragment newInstance(int type){
        Bundle args = new Bundle();
        args.putInt("type", type);
        MineNoteFragment fragment = new MineNoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MineNotesPresenter createPresenter() {
        // The like/unlike presenter is created and attached here beside the main presenter. Only
        // the returned presenter is handed to the base class, so onDestroy detaches this one
        // itself.
        articlePariseP = new ArticlePariseP();
        articlePariseP.attchView(this);
        return new MineNotesPresenter();
    }

    @Override
    protected View initLayoutView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated with no parent, so the root view's layout_ attributes from XML are not applied
        // here.
        return inflater.inflate(com.zaldedex.tangfentang.R.layout.fragment_mine_notes_view,null);
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setItemAnimator(null);
        // Two vertical columns. The array in the scroll listener below is sized to match this span
        // count.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(),5f,2));
        //解决StaggeredGridLayoutManager 关联 RecyclerView 不同时出现的布局闪烁问题
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // findFirstCompletelyVisibleItemPositions fills one entry per span, so this length
                // must equal the span count of 2.
                int[] firstVisibleItems = new int[2];
                int[] layoutPositions = gridLayoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItems);

                // Example: after scrolling back to the top, the columns report [0, 1]. Position 1
                // matches, so the span assignments are recomputed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否第二条目完全可见
                    if (layoutPositions[0] == 1 || layoutPositions[1]==1) {
                        // 重新布局，确保第二条目的位置正确
                        gridLayoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
        publicArticleAdapter = new PublicArticleAdapter(getActivity());
        recyclerView.setAdapter(publicArticleAdapter);
    }

    @Override
    protected void initData() {
        // Requires the fragment to have been made by newInstance; otherwise getArguments() returns
        // null and this line throws.
        type = getArguments().getInt("type");
        // No request is sent directly from here. Loading goes through the refresh listener
        // registered in setListener.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getNotesList replace the list instead of appending.
                page = 1;
                getPresenter().getNotesList(page,type);
            }
        });
        publicArticleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the current page without incrementing it. A failed load-more therefore
                // asks for the same page again next time.
                getPresenter().getNotesList(page,type);
            }
        }, recyclerView);

        publicArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleListBean articleListBean = (ArticleListBean) adapter.getData().get(position);
                toJump(articleListBean);
            }
        });

        publicArticleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleListBean articleListBean = (ArticleListBean) adapter.getData().get(position);
                if (view.getId() == com.zaldedex.tangfentang.R.id.llParise) {
                    // praise_num is a string; parseInt throws if it is null or not an integer.
                    int parise = Integer.parseInt(articleListBean.getPraise_num());
                    // "1" means already liked. Example: liked with count "5" becomes "0" with
                    // count "4", and cancelParise is sent; otherwise the reverse happens and
                    // userParise is sent.
                    if("1".equals(articleListBean.getIs_praise())){
                        ((ArticleListBean) adapter.getData().get(position)).setIs_praise("0");
                        parise = parise-1;
                        articlePariseP.cancelParise(articleListBean.getArticle_id());
                    }else{
                        ((ArticleListBean) adapter.getData().get(position)).setIs_praise("1");
                        parise = parise+1;
                        articlePariseP.userParise(articleListBean.getArticle_id());
                    }
                    ((ArticleListBean) adapter.getData().get(position)).setPraise_num(parise + "");
                    // Redraws the whole list so the toggled state and count appear at once,
                    // without waiting for the request.
                    adapter.notifyDataSetChanged();
                }else if(view.getId() == com.zaldedex.tangfentang.R.id.ivAvatar){
                    RouteUtil.toOtherUserInfoActivity(getActivity(),articleListBean.getUser_id());
                }
            }
        });
    }

    @Override
    protected void onNetErrorRefresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void getNotesList(MineNotesRep mineNotesRep) {
        refreshLayout.finishRefresh();
        // A null response, a missing list or an empty list all end load-more. The empty view
        // appears only when this was the first page.
        if(mineNotesRep==null||mineNotesRep.getSugar_list()==null||mineNotesRep.getSugar_list().size()==0){
            publicArticleAdapter.loadMoreEnd();
            if(page==1){
                showEmptyView(recyclerView,true);
            }
            return;
        }
        // Clears any empty or error view left by an earlier first-page load.
        removeErrorView(recyclerView);
        if(page==1){
            publicArticleAdapter.setNewData(mineNotesRep.getSugar_list());
        }else{
            publicArticleAdapter.addData(mineNotesRep.getSugar_list());
        }
        // Assumes 10 items per page. Example: total 25 gives 10<25, so page becomes 2; then 20<25,
        // so page becomes 3; then 30 is not below 25, so load-more ends.
        if(page*10<mineNotesRep.getSugar_total()){
            page++;
            publicArticleAdapter.loadMoreComplete();
        }else{
            publicArticleAdapter.loadMoreEnd();
        }
    }
    /**
     * Nothing is done on success, because the item was already updated when tapped.
     */
    @Override
    public void pariseSuccess(BaseBean baseBean) {

    }

    @Override
    public void cancelPariseSuccess(BaseBean baseBean) {

    }

    @Override
    public void onError(int type, int errorCode, String errorMsg) {
        super.onError(type, errorCode, errorMsg);
        // Only errors tagged as the notes-list request stop the refresh and load-more. Other types
        // go only to the superclass.
        if(type == MineNotesPresenter.HOME_DATA_CODE){
            refreshLayout.finishRefresh();
            publicArticleAdapter.loadMoreFail();
            if(page==1){
                // Later pages keep their loaded items and show only the load-more failure.
                showNetErrorView(recyclerView);
            }
        }
    }
    private void toJump(ArticleListBean articleListBean){
        // Types "1" and "2" open the same screen and differ only in the last argument, 0 or 1.
        // Type "3" opens the video list, and any other value does nothing. Switching on a null
        // string throws NullPointerException.
        switch (articleListBean.getArticle_type()) {
            case "1":
                RouteUtil.toTangShowActivity(getActivity(),this, articleListBean.getArticle_id(), 0);
                break;
            case "2":
                RouteUtil.toTangShowActivity(getActivity(),this, articleListBean.getArticle_id(), 1);
                break;
            case "3":
                RouteUtil.toVideoListActivity(getActivity(), articleListBean.getArticle_id(), true, 2);
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter attached in createPresenter. The null check covers the case where
        // createPresenter never ran.
        if (articlePariseP != null) {
            articlePariseP.detachView();
        }
    }
}
