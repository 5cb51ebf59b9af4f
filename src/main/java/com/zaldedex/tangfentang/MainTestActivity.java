/*
 * Test screen that fills a list with fake paged data. A refresh or an adapter load-more calls
 * getData, whose worker thread builds ten strings, sleeps one second and posts them to the
 * handler. The handler stops both indicators, replaces the list on page 1 or appends otherwise,
 * then advances the shared page counter. No presenter is created.
 */
package com.zaldedex.tangfentang;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MainTestActivity extends BaseMvpActivity {
    private LinearLayout ll_title;
    private BasePullRefreshLayout refreshLayout;
    private RecyclerView recycler;
    private MainAdapter mainAdapter;
    /**
     * Page the next delivery belongs to; refresh resets it to 1 and only the handler raises it, so
     * it climbs from 1 to 6 and stops there.
     */
    private int page = 1;
    /**
     * Built on the main thread along with the activity, so handleMessage runs there and can update
     * views with data posted from the worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<String> list = (List<String>) msg.obj;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (page == 1) {
                showEmptyView(recycler,false);
                mainAdapter.setNewData(list);
            } else {
                mainAdapter.addData(list);
            }
            // Trace: deliveries for pages 1 to 5 complete and bump page; the sixth finds page 6,
            // reports load-more failure and keeps page at 6, leaving 60 rows until a refresh.
            if (page >= 6) {
                mainAdapter.loadMoreFail();
            } else {
                mainAdapter.loadMoreComplete();
                page++;
            }

        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ll_title = findViewById(R.id.ll_title);
        refreshLayout = findViewById(R.id.refresh);
        recycler = findViewById(R.id.recycler_view);
        BarUtils.setStatusBarColor(this, Color.BLUE);
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.addMarginTopEqualStatusBarHeight(ll_title);
    }

    @Override
    protected void initData() {
        mainAdapter = new MainAdapter(this);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(mainAdapter);
        refreshLayout.setAdapter(mainAdapter);
        refreshLayout.autoRefresh();
        // The layout's own load-more is turned off; paging runs through the adapter's load-more
        // listener set below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset first so the handler replaces the list rather than appending to it.
                page = 1;
                getData();
            }
        });
        mainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Leaves page alone; the handler already advanced it after the previous delivery.
                getData();
            }
        }, recycler);

        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showEmptyView(recycler,true);
            }
        });
    }


    public void getData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < 10; i++) {
                        strings.add("哈哈哈哈");
                    }
                    // An interrupt during the sleep skips sending, so neither indicator is
                    // finished for that request.
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.obj = strings;
                    handler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @Override
    public void onError(int requestCode, int errorCode, String message) {

    }

    @Override
    protected void onNetErrorRefresh() {
        super.onNetErrorRefresh();
        // Retry starts the same refresh as the first load.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
