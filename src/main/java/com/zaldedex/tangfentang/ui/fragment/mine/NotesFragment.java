/*
 * Shows one user's published articles in a two-column staggered grid with paging, opening and
 * liking. initData reads the user id and asks NotesPresenter for page 1, and each load-more
 * repeats that call with the page counter. getUserInfo places each reply and advances the counter.
 * A second presenter, ArticlePariseP, handles like requests; it is attached in createPresenter and
 * detached in onDestroy. List errors and an empty first page replace the grid with the error or
 * empty view.
 */
package com.zaldedex.tangfentang.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.base.BaseMvpFragment;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.widget.StaggeredDividerItemDecoration;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.home.PublicArticleAdapter;
import com.zaldedex.tangfentang.ui.bean.circle.ArticleListBean;
import com.zaldedex.tangfentang.ui.bean.my.OtherUserInfoRep;
import com.zaldedex.tangfentang.ui.p.ArticlePariseP;
import com.zaldedex.tangfentang.ui.p.NotesPresenter;
import com.zaldedex.tangfentang.ui.v.ArticlePariseV;
import com.zaldedex.tangfentang.ui.v.NotesView;

public class NotesFragment extends BaseMvpFragment<NotesView, NotesPresenter> implements NotesView, ArticlePariseV {

    /**
     * User whose articles are listed, read from the "userid" argument in initData and sent with
     * every page request.
     */
    private String mUserId;

    /**
     * Next page to request, starting at 1. refreshData resets it, and getUserInfo advances it only
     * after a page arrives with more left, so a failed load-more asks for the same page again.
     */
    private int page = 1;

    private PublicArticleAdapter publicArticleAdapter;

    private ArticlePariseP articlePariseP;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stores the id under the "userid" key that initData reads back; arguments set here are kept
     * when the system recreates the fragment.
     */
    public static NotesFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        NotesFragment fragment = new NotesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NotesPresenter createPresenter() {
        // The like presenter is created next to the main one so like and unlike results come back
        // to this fragment through ArticlePariseV.
        articlePariseP = new ArticlePariseP();
        articlePariseP.attchView(NotesFragment.this);
        return new NotesPresenter();
    }

    @Override
    protected View initLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.zaldedex.tangfentang.R.layout.fragment_notes_view, null);
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // With no item animator, the notifyDataSetChanged after a like redraws the cards without
        // change animations.
        recyclerView.setItemAnimator(null);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 10, 2));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //第一个完全展示出来的item的position
                int[] positionArray = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(positionArray);
                // The array receives one position per column. When scrolling stops and position 1
                // is the first fully visible item in either column, span assignments are
                // recomputed so the top cards line up again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (positionArray[0] == 1 || positionArray[1] == 1))
                    layoutManager.invalidateSpanAssignments();
            }
        });

        publicArticleAdapter = new PublicArticleAdapter(getActivity());
        recyclerView.setAdapter(publicArticleAdapter);
    }

    @Override
    protected void initData() {
        mUserId = getArguments().getString("userid");
        refreshData();
    }

    @Override
    protected void setListener() {
        //加载更多
        publicArticleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // Load-more sends the current page unchanged, and getUserInfo decides whether another
            // page follows.
            @Override
            public void onLoadMoreRequested() {
                //加载更多的请求
                getPresenter().getOtherUserInfo(page, mUserId);
            }
        }, recyclerView);

        publicArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped article goes to toJump, which picks the target screen from its
                // article type.
                ArticleListBean data = (ArticleListBean) adapter.getData().get(position);
                toJump(data);
            }
        });

        publicArticleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleListBean data = (ArticleListBean) adapter.getData().get(position);

                //点赞
                if (view.getId() == com.zaldedex.tangfentang.R.id.llParise) {
                    // The list changes before the request is sent, so the card updates at once.
                    // For example, praise_num "7" with is_praise "1" becomes "6" and "0", and
                    // cancelParise is called. parseInt throws NumberFormatException if praise_num
                    // is not a whole number.
                    int praiseNum = Integer.parseInt(data.getPraise_num());
                    if ("1".equals(data.getIs_praise())) {
                        //如果已经点赞，取消点赞
                        ((ArticleListBean) adapter.getData().get(position)).setIs_praise("0");
                        praiseNum -= 1;
                        articlePariseP.cancelParise(data.getArticle_id());
                    } else {
                        ((ArticleListBean) adapter.getData().get(position)).setIs_praise("1");
                        praiseNum += 1;
                        articlePariseP.userParise(data.getArticle_id());
                    }

                    ((ArticleListBean) adapter.getData().get(position)).setPraise_num(praiseNum + "");
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == com.zaldedex.tangfentang.R.id.ivAvatar) {//跳转到他人主页
                    RouteUtil.toOtherUserInfoActivity(getActivity(), data.getUser_id());
                }
            }
        });
    }

    /**
     * Both like callbacks leave the list untouched because the tap handler already changed it.
     */
    @Override
    public void cancelPariseSuccess(BaseBean bean) {

    }

    @Override
    public void pariseSuccess(BaseBean bean) {

    }

    /**
     * Restarts at page 1, so getUserInfo replaces the list with setNewData instead of appending.
     */
    public void refreshData() {
        page = 1;
        getPresenter().getOtherUserInfo(page, mUserId);
    }

    @Override
    protected void onNetErrorRefresh() {
        refreshData();
    }

    @Override
    public void onError(int from, int errorType, String desc) {
        super.onError(from, errorType, desc);
        // Like and unlike failures (ArticlePariseP's codes) leave the list as it is.
        if (from != NotesPresenter.HOME_DATA_CODE) return;
        // Load-more is failed on every list error, but the full error view replaces the list only
        // on the first page.
        publicArticleAdapter.loadMoreFail();

        if (page == 1) {
            showNetErrorView(recyclerView);
        }
    }

    @Override
    public void getUserInfo(OtherUserInfoRep data) {
        // A null reply or an empty sugar_list counts as the end of the data, not as an error.
        if (data != null && data.getSugar_list() != null && data.getSugar_list().size() != 0) {
            removeErrorView(recyclerView);

            if (page == 1) {
                publicArticleAdapter.setNewData(data.getSugar_list());
            } else {
                publicArticleAdapter.addData(data.getSugar_list());
            }

            // Ten articles per page are counted here. With sugar_total 25, page 2 gives 20 < 25,
            // so page becomes 3 and load-more stays on. Page 3 gives 30, which ends it.
            if (page * 10 < data.getSugar_total()) {
                page++;
                publicArticleAdapter.loadMoreComplete();
            } else {
                publicArticleAdapter.loadMoreEnd();
            }
        } else {//无数据
            publicArticleAdapter.loadMoreEnd();
            if (page == 1) {//第一页无数据，要显示空视图
                showEmptyView(recyclerView, true);
            }
        }
    }

    private void toJump(ArticleListBean data) {
        // Article types "1" and "2" open the show screen in mode 0 and 1, and "3" opens the video
        // list. Any other value leads to no navigation.
        int transType = -1;
        switch (data.getArticle_type()) {
            case "1":
                transType = 0;
                break;
            case "2":
                transType = 1;
                break;
            case "3":
                transType = 2;
                break;
            case "4":
                transType = 3;
                break;
            default:
                break;
        }

        switch (transType) {
            case 0:
                RouteUtil.toTangShowActivity(getActivity(), this, data.getArticle_id(), 0);
                break;
            case 1:
                RouteUtil.toTangShowActivity(getActivity(), this, data.getArticle_id(), 1);
                break;
            case 2:
                RouteUtil.toVideoListActivity(getActivity(), data.getArticle_id(), true, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the like presenter made in createPresenter. The null check covers a destroy
        // that happens before it was created.
        if (articlePariseP != null) {
            articlePariseP.detachView();
        }
        super.onDestroy();
    }
}
