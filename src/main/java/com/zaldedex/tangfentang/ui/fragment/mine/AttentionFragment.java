/*
 * Shows a paged list of followed users with pull-to-refresh and load-more, and lets a row's status
 * view follow or unfollow that user while its avatar opens the user's profile.
 * AttentionListPresenter loads pages and answers through followList or onError; a second
 * presenter, FollowUserP, made in createPresenter, sends follow changes and answers through
 * followUserSuccess or cancelFollowUserSuccess. The list callbacks share page, the next page
 * number to request, and the follow callbacks share currentPos, the row last tapped. FollowUserP
 * is detached in onDestroy, before the base class teardown.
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
import com.zaldedex.tangfentang.ui.p.AttentionListPresenter;
import com.zaldedex.tangfentang.ui.p.FollowUserP;
import com.zaldedex.tangfentang.ui.v.AttentionListView;
import com.zaldedex.tangfentang.ui.v.FollowUserV;

public class AttentionFragment extends BaseMvpFragment<AttentionListView, AttentionListPresenter> implements AttentionListView, FollowUserV {


    @BindView(R.id.refreshLayout)
    BasePullRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Next page to request: refresh sets it to 1, a reply with more pages advances it, and an
     * error leaves it as is so load-more asks for the same page again.
     */
    private int page = 1;
    private FansAdapter fansAdapter;

    private FollowUserP followUserP;
    /**
     * Index of the row whose status or avatar was last tapped; the follow success callbacks read
     * it to find the row to update.
     */
    private int currentPos;

    @Override
    protected AttentionListPresenter createPresenter() {
        // The follow presenter is built here alongside the main one and attached to this fragment
        // as its FollowUserV, so it exists before setListener installs the row click handler.
        followUserP = new FollowUserP();
        followUserP.attchView(this);
        return new AttentionListPresenter();
    }

    @Override
    protected View initLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.zaldedex.tangfentang.R.layout.fragment_attention_list_view, null);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        fansAdapter = new FansAdapter(getActivity());
        recyclerView.setAdapter(fansAdapter);
    }

    @Override
    protected void initData() {
        // The first load goes through the refresh listener from setListener, which requests page
        // 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        super.setListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Resetting page before the request makes followList treat the reply as a first
                // page and replace the list.
                getPresenter().getFollowList(page);
            }
        });
        fansAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page already points past the last loaded page, because followList advanced it on
                // the previous success.
                getPresenter().getFollowList(page);
            }
        }, recyclerView);

        fansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FansInfoBean bean = (FansInfoBean) adapter.getData().get(position);
                currentPos = position;
                if (com.zaldedex.tangfentang.R.id.tv_status == view.getId()) {
                    // Status "0" sends a follow and any other value an unfollow; after success the
                    // row's status flips to "1" or "0" to match.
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
    public void onError(int what, int errorCode, String message) {
        super.onError(what, errorCode, message);
        // Only failures of the list request touch the list; follow failures are left to the base
        // class.
        if (what == AttentionListPresenter.FANS_LIST_CODE) {
            refreshLayout.finishRefresh();
            // Marking load-more failed lets the user retry, and page is unchanged so the retry
            // asks for the same page.
            fansAdapter.loadMoreFail();
            if (page == 1) {
                showNetErrorView(recyclerView);
            }
        }
    }

    @Override
    public void followList(MineFansListRep fansListRep) {
        refreshLayout.finishRefresh();
        // A null or empty reply ends load-more and shows the empty view only on page 1.
        if (fansListRep == null || fansListRep.getData() == null || fansListRep.getData().size() == 0) {
            fansAdapter.loadMoreEnd();
            if (page == 1) {
                showEmptyView(recyclerView, true);
            }
        } else {
            // Clears an error view left by an earlier failed first page.
            removeErrorView(recyclerView);
            if (page == 1) {
                fansAdapter.setNewData(fansListRep.getData());
            } else {
                fansAdapter.addData(fansListRep.getData());
            }
            // Compares the page just loaded against getTotal_pages, a count of pages: page 1 of 2
            // advances page and allows more loading, page 2 of 2 ends load-more.
            if (page < fansListRep.getTotal_pages()) {
                page++;
                fansAdapter.loadMoreComplete();
            } else {
                fansAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void followUserSuccess(BaseBean baseBean) {
        ToastUtils.showShort(baseBean.getMsg());
        FansInfoBean model = fansAdapter.getData().get(currentPos);
        // Only the tapped row's local status is changed and redrawn; the list is not reloaded.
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
        // Guarded because createPresenter may not have run if the fragment is destroyed early.
        if (followUserP != null) {
            followUserP.detachView();
        }
        super.onDestroy();
    }
}
