/*
 * Shows a paged list of the user's fans with pull-to-refresh and load-more, and lets a row's
 * status view follow or unfollow that fan while its avatar opens the fan's profile. FansPresenter
 * loads pages and answers through fansList or onError; FollowUserP, made in createPresenter, sends
 * follow changes and answers through followUserSuccess or cancelFollowUserSuccess. page holds the
 * next page to request and currentPos the row last tapped, and the callbacks read both.
 * FollowUserP is detached in onDestroy before the base class runs its own teardown.
 */
package com.zaldedex.tangfentang.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.base.BaseMvpFragment;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.mine.FansAdapter;
import com.zaldedex.tangfentang.ui.bean.my.FansInfoBean;
import com.zaldedex.tangfentang.ui.bean.my.MineFansListRep;
import com.zaldedex.tangfentang.ui.p.FansPresenter;
import com.zaldedex.tangfentang.ui.p.FollowUserP;
import com.zaldedex.tangfentang.ui.v.FansView;
import com.zaldedex.tangfentang.ui.v.FollowUserV;

public class FansFragment extends BaseMvpFragment<FansView, FansPresenter> implements FansView, FollowUserV {


    @BindView(R.id.refreshLayout)
    BasePullRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Next page to request: refresh sets it to 1, a reply with more pages advances it, and a
     * failed request leaves it unchanged.
     */
    private int page = 1;
    private FansAdapter fansAdapter;

    private FollowUserP followUserP;
    /**
     * Row index of the last tapped status or avatar; the follow success callbacks update the item
     * at this index.
     */
    private int currentPos;

    @Override
    protected FansPresenter createPresenter() {
        // The follow presenter is created here with the main presenter and attached to this
        // fragment, so it is ready when the row click handler calls it.
        followUserP = new FollowUserP();
        followUserP.attchView(this);
        return new FansPresenter();
    }

    @Override
    protected View initLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.zaldedex.tangfentang.R.layout.fragment_fans_list_view, null);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        fansAdapter = new FansAdapter(getActivity());
        recyclerView.setAdapter(fansAdapter);
    }

    @Override
    protected void initData() {
        // The first page is loaded through the refresh listener installed in setListener.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page before requesting makes fansList replace the list instead of
                // appending to it.
                page = 1;
                getPresenter().getFansList(page);
            }
        });
        fansAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page that fansList advanced to after the previous success.
                getPresenter().getFansList(page);
            }
        }, recyclerView);

        fansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FansInfoBean bean = (FansInfoBean) adapter.getData().get(position);
                currentPos = position;
                if (view.getId() == com.zaldedex.tangfentang.R.id.tv_status) {
                    // Status "0" sends a follow and any other value an unfollow; for example a row
                    // at "0" becomes "1" once followUserSuccess runs.
                    if ("0".equals(bean.getStatus())) {
                        followUserP.followUser("" + bean.getId());
                    } else {
                        followUserP.cancelFollowUser("" + bean.getId());
                    }
                } else if (view.getId() == com.zaldedex.tangfentang.R.id.iv_header) {
                    RouteUtil.toOtherUserInfoActivity(getActivity(), "" + bean.getId());
                }
            }
        });
    }


    @Override
    public void fansList(MineFansListRep fansListRep) {
        refreshLayout.finishRefresh();
        // Nothing to show ends load-more, and on page 1 the empty view replaces the list.
        if (fansListRep == null || fansListRep.getData() == null || fansListRep.getData().size() == 0) {
            fansAdapter.loadMoreEnd();
            if (page == 1) {
                showEmptyView(recyclerView, true);
            }
        } else {
            // Removes an error view left from an earlier failed first page.
            removeErrorView(recyclerView);
            if (page == 1) {
                // A first page replaces the list and any later page is appended.
                fansAdapter.setNewData(fansListRep.getData());
            } else {
                fansAdapter.addData(fansListRep.getData());
            }
            // The page just loaded is compared with getTotal_pages, a count of pages: page 1 of 3
            // continues loading, and page 3 ends it.
            if (page < fansListRep.getTotal_pages()) {
                page++;
                fansAdapter.loadMoreComplete();
            } else {
                fansAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onError(int what, int errorCode, String message) {
        super.onError(what, errorCode, message);
        // Only list request failures change the list state; other failures go only to the base
        // class.
        if (what == FansPresenter.FANS_LIST_CODE) {
            refreshLayout.finishRefresh();
            // Load-more is marked failed so it can be retried with the same page.
            fansAdapter.loadMoreFail();
            if (page == 1) {
                showNetErrorView(recyclerView);
            }
        }
    }

    @Override
    public void followUserSuccess(BaseBean baseBean) {
        ToastUtils.showShort(baseBean.getMsg());
        FansInfoBean model = fansAdapter.getData().get(currentPos);
        // Only the tapped row's status is changed locally and redrawn, without reloading the list.
        model.setStatus("1");
        fansAdapter.notifyItemChanged(currentPos);
    }

    @Override
    public void cancelFollowUserSuccess(BaseBean baseBean) {
        ToastUtils.showShort(baseBean.getMsg());
        FansInfoBean model = fansAdapter.getData().get(currentPos);
        model.setStatus("0");
        fansAdapter.notifyItemChanged(currentPos);
    }

    @Override
    public void onDestroy() {
        // Guarded in case the fragment is destroyed before createPresenter ran.
        if (followUserP != null) {
            followUserP.detachView();
        }
        super.onDestroy();
    }
}
