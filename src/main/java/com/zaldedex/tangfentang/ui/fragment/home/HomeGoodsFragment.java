/*
 * Shows one goods category as a two-column paged list. newInstance stores the category id in the
 * arguments, initView reads it back under the same key, and initData requests page 1; later pages
 * come through the adapter's load-more callback. getGoodsListSuccess and onError both use
 * currentPage to tell a first load from a load-more. A first load replaces the list or shows a
 * full-screen empty or error view, while a load-more appends or marks the load as failed.
 */
package com.zaldedex.tangfentang.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.base.BaseMvpFragment;
import com.zaldedex.tangfentang.ui.adapter.home.HomeGoodsListAdapter;
import com.zaldedex.tangfentang.ui.bean.home.HomeGoodsRep;
import com.zaldedex.tangfentang.ui.p.HomeGoodsListPresenter;
import com.zaldedex.tangfentang.ui.v.HomeGoodsListView;

public class HomeGoodsFragment extends BaseMvpFragment<HomeGoodsListView, HomeGoodsListPresenter> implements HomeGoodsListView {


    /**
     * R here is the commonlib resource class, while the layout is inflated from the app's own R.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HomeGoodsListAdapter homeGoodsListAdapter;

    private String good_category_id;
    /**
     * Next page to request; it grows only after a page arrives and more goods remain, so retries
     * ask for the same page again.
     */
    private int currentPage = 1;

    public static HomeGoodsFragment newInstance(String id) {
        HomeGoodsFragment homeGoodsFragment = new HomeGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("good_category_id", id);
        homeGoodsFragment.setArguments(bundle);
        return homeGoodsFragment;
    }

    @Override
    protected View initLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.zaldedex.tangfentang.R.layout.fragment_home_goods_list_view, null);
    }

    @Override
    protected void initView() {
        good_category_id = getBundle().getString("good_category_id");

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        homeGoodsListAdapter = new HomeGoodsListAdapter(getActivity());

        recyclerView.setAdapter(homeGoodsListAdapter);

    }

    @Override
    protected void setListener() {
        homeGoodsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getHomeGoodsList(good_category_id, currentPage);
            }
        }, recyclerView);
    }

    @Override
    protected void initData() {
        getPresenter().getHomeGoodsList(good_category_id, currentPage);
    }

    @Override
    protected HomeGoodsListPresenter createPresenter() {
        return new HomeGoodsListPresenter();
    }

    @Override
    protected void onNetErrorRefresh() {
        super.onNetErrorRefresh();
        getPresenter().getHomeGoodsList(good_category_id, currentPage);
    }

    @Override
    public void onError(int currentState, int errorState, String msg) {
        super.onError(currentState, errorState, msg);
        // If page 1 is still pending, nothing is on screen yet, so the full error view is shown;
        // otherwise the list stays, load-more is marked failed and the message is shown as a
        // toast.
        if (currentPage == 1) {
            showNetErrorView(recyclerView);
        } else {
            homeGoodsListAdapter.loadMoreFail();
            ToastUtils.showShort(msg);

        }
    }

    @Override
    public void getGoodsListSuccess(HomeGoodsRep homeGoodsRep) {
        if (homeGoodsRep == null || homeGoodsRep.getGood_msg() == null || homeGoodsRep.getGood_msg().size() == 0) {
            // The empty view is shown only for the first page; an empty later page just ends
            // load-more.
            if (currentPage == 1) {
                showEmptyView(recyclerView, true);
            }
            homeGoodsListAdapter.loadMoreEnd();
        } else {
            removeErrorView(recyclerView);

            // The first page replaces the list; later pages are appended.
            if (currentPage == 1) {
                homeGoodsListAdapter.setNewData(homeGoodsRep.getGood_msg());
            } else {
                homeGoodsListAdapter.addData(homeGoodsRep.getGood_msg());
            }

            // With goods_total 12 and 10 items per page, page 1 leaves 10, which is below 12, so
            // currentPage becomes 2; page 2 brings the count to 12 and ends load-more.
            if (homeGoodsListAdapter.getData().size() < homeGoodsRep.getGoods_total()) {
                currentPage++;
                homeGoodsListAdapter.loadMoreComplete();
            } else {
                homeGoodsListAdapter.loadMoreEnd();

            }
        }
    }
}
