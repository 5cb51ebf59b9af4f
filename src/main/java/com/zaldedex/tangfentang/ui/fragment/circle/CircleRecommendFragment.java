/*
 * Shows a horizontal strip of circle categories above a two-column staggered list of recommended
 * articles, loaded page by page. Pull-to-refresh resets page to 1 and asks
 * CircleRecommendPresenter for data, load-more asks for the current page, and
 * getCircleRecommendDatas fills both adapters and advances page only while articles remain. A
 * second presenter, ArticlePariseP, sends praise and cancel requests for the like button. It is
 * attached in createPresenter and detached in onDestroy. Its failures reach the same onError as
 * data failures and are told apart by their type code.
 */
package com.zaldedex.tangfentang.ui.fragment.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaldedex.commonlib.base.BaseMvpFragment;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.widget.StaggeredDividerItemDecoration;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.circle.CircleTypeAdapter;
import com.zaldedex.tangfentang.ui.adapter.home.PublicArticleAdapter;
import com.zaldedex.tangfentang.ui.bean.circle.ArticleListBean;
import com.zaldedex.tangfentang.ui.bean.circle.CircleRecommendRep;
import com.zaldedex.tangfentang.ui.p.ArticlePariseP;
import com.zaldedex.tangfentang.ui.p.CircleRecommendPresenter;
import com.zaldedex.tangfentang.ui.v.ArticlePariseV;
import com.zaldedex.tangfentang.ui.v.CircleRecommendView;

public class CircleRecommendFragment extends BaseMvpFragment<CircleRecommendView, CircleRecommendPresenter> implements CircleRecommendView, ArticlePariseV {

    @BindView(com.zaldedex.commonlib.R.id.refreshLayout)
    BasePullRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.recyclerview_type)
    RecyclerView typeRecyclerview;
    @BindView(R.id.recyclerview_recommend)
    RecyclerView recommendRecyclerview;
    /**
     * Holds the category beans from the first page's getGoodmsg(); its click handler casts items
     * to CircleTypeBean.
     */
    private CircleTypeAdapter circleTypeAdapter;
    /**
     * Holds ArticleListBean items and also drives load-more, so its data size is compared with the
     * server total.
     */
    private PublicArticleAdapter publicArticleAdapter;

    /**
     * Separate from the base class's presenter, so this fragment must attach and detach it itself.
     */
    private ArticlePariseP articlePariseP;

    /**
     * Next page number to request. It is reset to 1 on refresh and incremented only after a page
     * arrives with more articles left, so a failed load-more retries the same page.
     */
    private int page = 1;

    @Override
    protected CircleRecommendPresenter createPresenter() {
        // Attached here so that pariseSuccess, cancelPariseSuccess and onError for praise requests
        // are delivered to this fragment.
        articlePariseP = new ArticlePariseP();
        articlePariseP.attchView(this);
        return new CircleRecommendPresenter();
    }

    @Override
    protected View initLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root view's layout_ attributes are not applied against the
        // container.
        return inflater.inflate(R.layout.fragment_circle_recommend_view, null);
    }

    @Override
    protected void initView() {
        //类型列表
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        typeRecyclerview.setLayoutManager(manager);
        circleTypeAdapter = new CircleTypeAdapter(getActivity());
        typeRecyclerview.setAdapter(circleTypeAdapter);
        //推荐文章内容
        initRecyclerView();
    }

    //推荐文章使用两列瀑布流
    private void initRecyclerView() {
        //关闭item动画
        recommendRecyclerview.setItemAnimator(null);
        // Two spans, so each findFirstCompletelyVisibleItemPositions result below has two entries,
        // one per column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommendRecyclerview.setLayoutManager(layoutManager);
        recommendRecyclerview.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 10, 2));
        recommendRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //停止滑动且第1项完整可见时，清除layoutManager中的缓存数据进行重新计算
                int[] into = new int[2];
                // Fills one slot per span with the first fully visible adapter position in that
                // column.
                layoutManager.findFirstCompletelyVisibleItemPositions(into);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (into[0] == 1 || into[1] == 1)) {
                    // Makes the layout manager reassign items to columns on the next layout,
                    // instead of reusing cached placements from earlier scrolling.
                    layoutManager.invalidateSpanAssignments();//清除已经计算存储好的缓存数据
                }
            }
        });
        publicArticleAdapter = new PublicArticleAdapter(getActivity());
        recommendRecyclerview.setAdapter(publicArticleAdapter);
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // The page number is sent as a string; a refresh always asks for page 1 and
                // discards the old list in getCircleRecommendDatas.
                getPresenter().getCircleRecommend(page + "");
            }
        });
        // 设置上拉加载
        publicArticleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses page as already advanced by the last successful response, so it fetches the
                // page after the ones shown.
                getPresenter().getCircleRecommend(page + "");
            }
        }, recommendRecyclerview);

        circleTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleRecommendRep.CircleTypeBean bean = (CircleRecommendRep.CircleTypeBean) adapter.getData().get(position);
                RouteUtil.toClassifyArticleActivity(getActivity(), bean.getName(), bean.getId());
            }
        });
        //item点击跳转
        publicArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleListBean bean = (ArticleListBean) adapter.getData().get(position);
                toJump(bean);
            }
        });
        //item点赞、点击头像
        publicArticleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleListBean bean = (ArticleListBean) adapter.getData().get(position);
                // The list is changed locally before the request is sent. Example: praise_num "5"
                // with is_praise "1" becomes is_praise "0" and praise_num "4", then cancelParise
                // is called.
                if (view.getId() == R.id.llParise) {
                    if (!SPCacheUtils.isLogin()) {
                        RouteUtil.toLoginActivity(getActivity(), 1);
                        return;
                    }
                    // praise_num must parse as an integer, otherwise parseInt throws
                    // NumberFormatException.
                    int paraise = Integer.parseInt(bean.getPraise_num());
                    if ("1".equals(bean.getIs_praise())) {
                        ((ArticleListBean) adapter.getData().get(position)).setIs_praise("0");
                        paraise = paraise - 1;
                        articlePariseP.cancelParise(bean.getArticle_id());
                    } else {
                        ((ArticleListBean) adapter.getData().get(position)).setIs_praise("1");
                        paraise = paraise + 1;
                        articlePariseP.userParise(bean.getArticle_id());
                    }
                    ((ArticleListBean) adapter.getData().get(position)).setPraise_num(paraise + "");
                    // Redraws every item, not just the one that was tapped.
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.ivAvatar) {
                    RouteUtil.toOtherUserInfoActivity(getActivity(), bean.getUser_id());
                }
            }
        });
    }

    @Override
    protected void onNetErrorRefresh() {
        // autoRefresh fires the refresh listener, which reloads from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onError(int type, int code, String message) {
        super.onError(type, code, message);
        // The refresh spinner is stopped for failures from either presenter.
        refreshLayout.finishRefresh();
        // A failed praise request (ArticlePariseP's codes) leaves load-more as it is.
        if (type == CircleRecommendPresenter.HOME_DATA_CODE) publicArticleAdapter.loadMoreFail();
        //第一页请求失败时显示网络错误页
        if (page == 1) {
            if (type == CircleRecommendPresenter.HOME_DATA_CODE) {
                showNetErrorView(scrollView);
            }
        }
    }

    @Override
    public void getCircleRecommendDatas(CircleRecommendRep rep) {
        refreshLayout.finishRefresh();
        // A null response is treated as the end of the data, and as an empty screen on the first
        // page.
        if (rep == null) {
            publicArticleAdapter.loadMoreEnd();
            if (page == 1)
                showEmptyView(scrollView, true);
            return;
        }
        // Categories come only with page 1, so later pages never replace the strip.
        if (page == 1 && rep.getGoodmsg() != null) {
            circleTypeAdapter.setNewData(rep.getGoodmsg());
        }
        if (rep.getChoice_article() == null || rep.getChoice_article().size() == 0) {
            publicArticleAdapter.loadMoreEnd();
            if (page == 1)
                showEmptyView(scrollView, true);
        } else {
            // Clears any error or empty view left by an earlier failed or empty load.
            removeErrorView(scrollView);
            if (page == 1) {
                publicArticleAdapter.setNewData(rep.getChoice_article());
            } else {
                publicArticleAdapter.addData(rep.getChoice_article());
            }
            // Example: total 25 with 10 per page. After page 1 the size is 10, so page becomes 2.
            // After page 3 adds 5, the size is 25 and load-more ends.
            if (publicArticleAdapter.getData().size() < rep.getTotal_article()) {
                page++;
                publicArticleAdapter.loadMoreComplete();
            } else
                publicArticleAdapter.loadMoreEnd();
        }
    }


    /**
     * Maps article_type "1" to "4" onto 0 to 3. Type "3" opens the video list, "2" and "1" open
     * the show screen with mode 1 and 0, and "4" or any other value opens nothing.
     */
    private void toJump(ArticleListBean bean) {
        //按文章类型跳转
        int type = -1;
        switch (bean.getArticle_type()) {
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
            case "4":
                type = 3;
                break;
        }
        switch (type) {
            case 2:
                RouteUtil.toVideoListActivity(getActivity(), bean.getArticle_id(), false, 2);
                break;
            case 1:
                RouteUtil.toTangShowActivity(getActivity(), this, bean.getArticle_id(), 1);
                break;
            case 0:
                RouteUtil.toTangShowActivity(getActivity(), this, bean.getArticle_id(), 0);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached separately because the base class manages only the presenter returned by
        // createPresenter.
        if (articlePariseP != null) {
            articlePariseP.detachView();
        }
    }

    /**
     * The item's praise state and count were already changed in the child-click handler, so
     * success needs no further update.
     */
    @Override
    public void pariseSuccess(BaseBean result) {

    }

    /**
     * As with pariseSuccess, the cancel is already reflected in the list before the request is
     * sent.
     */
    @Override
    public void cancelPariseSuccess(BaseBean result) {

    }
}
