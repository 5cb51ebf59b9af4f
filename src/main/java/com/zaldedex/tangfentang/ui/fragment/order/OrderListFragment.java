/*
 * Lists the user's orders for one status tab, or their refund records, with pull-to-refresh and
 * paging. The "enterType" argument picks the mode: 5 uses the refund adapter and refundOrderList,
 * and every other value uses the order adapter and ordersList, with the status string from
 * getType. A refresh resets page to 1, load-more resends the current page, and getOrderList or
 * getRefundOrderList fill the adapter and advance the page. A successful receipt confirmation and
 * a RESULT_OK from the refund request reload the list.
 */
package com.zaldedex.tangfentang.ui.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.base.BaseMvpFragment;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.order.OrderListAdapter;
import com.zaldedex.tangfentang.ui.adapter.order.RefundOrderListAdapter;
import com.zaldedex.tangfentang.ui.bean.order.ConfirmTakeRep;
import com.zaldedex.tangfentang.ui.bean.order.OrderInfoBean;
import com.zaldedex.tangfentang.ui.bean.order.OrderListRep;
import com.zaldedex.tangfentang.ui.bean.order.RefundOrderInfoBean;
import com.zaldedex.tangfentang.ui.bean.order.RefundOrderListRep;
import com.zaldedex.tangfentang.ui.p.OrderListPresenter;
import com.zaldedex.tangfentang.ui.v.OrderListView;

public class OrderListFragment extends BaseMvpFragment<OrderListView, OrderListPresenter> implements OrderListView {
    /**
     * Request code that onActivityResult reacts to; only a RESULT_OK with it reloads orders from
     * page 1.
     */
    private static final int REQUEST_REFUND_CODE = 2;
    /**
     * Next page to fetch. It moves forward only in the list callbacks, and only when more orders
     * remain.
     */
    private int page = 1;

    /**
     * Tab selector from the arguments. The value 5 means refund records and decides the adapter,
     * the request and the item type everywhere below.
     */
    private int enterType;
    /**
     * Status string sent with every request, worked out once from enterType in initView.
     */
    private String type;

    @BindView(R.id.refreshLayout)
    BasePullRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Typed as BaseRecyclerAdapter so either adapter fits. The item casts in the click listener
     * depend on enterType matching the adapter chosen here.
     */
    private BaseRecyclerAdapter orderListAdapter;

    public static OrderListFragment newInstance(int enterType) {
        Bundle bundle = new Bundle();
        bundle.putInt("enterType", enterType);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected View initLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.zaldedex.tangfentang.R.layout.fragment_order_list_view, null);
    }

    @Override
    protected void initView() {
        // A missing argument gives 0.
        enterType = getArguments().getInt("enterType", 0);
        type = getType(enterType);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (enterType == 5) {
            orderListAdapter = new RefundOrderListAdapter(getActivity());
        } else {
            orderListAdapter = new OrderListAdapter(getActivity());
        }
        recyclerView.setAdapter(orderListAdapter);
    }

    @Override
    protected void initData() {
        // The first load goes through the refresh layout, so the OnRefreshListener in setListener
        // resets page and picks the request.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh always restarts at page 1, so the callback replaces the adapter
                // data instead of appending.
                page = 1;
                if (enterType == 5) {
                    getPresenter().refundOrderList(page, type);
                } else {
                    getPresenter().ordersList(page, type);
                }
            }
        });

        //加载更多
        orderListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // Load-more sends the current page unchanged; after a failed request the same page is
            // asked for again.
            @Override
            public void onLoadMoreRequested() {
                //加载更多的请求
                if (enterType == 5) {
                    getPresenter().refundOrderList(page, type);
                } else {
                    getPresenter().ordersList(page, type);
                }
            }
        }, recyclerView);

        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast has to match the adapter built in initView, so both places test
                // enterType the same way.
                if (enterType == 5) {
                    RefundOrderInfoBean data = (RefundOrderInfoBean) adapter.getData().get(position);

                    RouteUtil.toRefundOrderDetailActivity(getActivity(), data.getRefund_order_id(), 1);
                } else {
                    OrderInfoBean data = (OrderInfoBean) adapter.getData().get(position);

                    RouteUtil.toOrderDetailActivity(getActivity(), data.getOrder_id(), 1);
                }
            }
        });
    }

    @Override
    public void onError(int from, int errorCode, String desc) {
        super.onError(from, errorCode, desc);
        // Only list failures are handled here. They stop the refresh header and mark load-more as
        // failed, and a failure on page 1 also swaps the list for the error view.
        if (from == OrderListPresenter.ORDER_LIST_CODE) {
            refreshLayout.finishRefresh();
            orderListAdapter.loadMoreFail();
            if (page == 1) {
                showNetErrorView(recyclerView);
            }
        }
    }

    @Override
    public void getOrderList(OrderListRep data) {
        // The refresh header closes on every reply, whether it holds data or not.
        refreshLayout.finishRefresh();
        if (data != null && data.getOrdersData() != null && data.getOrdersData().size() != 0) {
            removeErrorView(recyclerView);
            if (page == 1) {
                orderListAdapter.setNewData(data.getOrdersData());
            } else {
                orderListAdapter.addData(data.getOrdersData());
            }

            // Paging compares the loaded items with the server total. With 20 loaded out of 25,
            // page moves on and load-more stays enabled; with 25 out of 25, load-more ends.
            if (orderListAdapter.getData().size() < data.getOrdersCount()) {
                page++;
                orderListAdapter.loadMoreComplete();
            } else {
                orderListAdapter.loadMoreEnd();
            }
        } else {//无数据
            // An empty reply ends load-more; on page 1 the empty view takes the list's place.
            orderListAdapter.loadMoreEnd();
            if (page == 1) {//第一页无数据，要显示空视图
                showEmptyView(recyclerView, true);
            }
        }
    }

    @Override
    public void getRefundOrderList(RefundOrderListRep data) {
        refreshLayout.finishRefresh();
        if (data != null && data.getOrdersData() != null && data.getOrdersData().size() != 0) {
            removeErrorView(recyclerView);
            if (page == 1) {
                orderListAdapter.setNewData(data.getOrdersData());
            } else {
                orderListAdapter.addData(data.getOrdersData());
            }

            if (orderListAdapter.getData().size() < data.getOrdersCount()) {
                page++;
                orderListAdapter.loadMoreComplete();
            } else {
                orderListAdapter.loadMoreEnd();
            }
        } else {//无数据
            orderListAdapter.loadMoreEnd();
            if (page == 1) {//第一页无数据，要显示空视图
                showEmptyView(recyclerView, true);
            }
        }
    }

    @Override
    public void confirmReceipt(BaseBean<ConfirmTakeRep> data) {
        // Result 0 reloads the list through the refresh layout. Any other result or a null body
        // leaves the list as it is.
        if (data != null && data.getData() != null) {
            if (data.getData().getResult() == 0) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for the refund request reloads, from page 1. Every other result is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode){
                    case REQUEST_REFUND_CODE://退货申请
                        page = 1;
                        getPresenter().ordersList(page, type);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps the tab to the status string sent with both kinds of request. Values 1 to 4 map to
     * their own states, and anything else, including 0 and 5, gives "after_sales".
     */
    private String getType(int enterType) {
        String state = "";
        if (enterType == 1) {//全部
            state = "all";
        } else if (enterType == 2) {//待发货
            state = "wait_send";
        } else if (enterType == 3) {//待收货
            state = "wait_receive";
        } else if (enterType == 4) {//已收货
            state = "received";
        } else {//退款记录
            state = "after_sales";
        }
        return state;
    }
}
