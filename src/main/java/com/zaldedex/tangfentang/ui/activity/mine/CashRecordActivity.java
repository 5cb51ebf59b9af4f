/*
 * Lists withdrawal records page by page, with pull-to-refresh, load-more and a help dialog. A
 * refresh resets page to 1 and asks the presenter for that page, while load-more asks for the
 * current page. cashRecordList replaces or appends the data depending on page, and advances page
 * only while fewer items are shown than the server's total. onError and the empty case settle both
 * loading states, and they show full-screen views only for the first page.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.dialog.CommonDialog;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.adapter.mine.CashRecordAdapter;
import com.zaldedex.tangfentang.ui.bean.my.CashRecordRep;
import com.zaldedex.tangfentang.ui.p.CashRecordPresenter;
import com.zaldedex.tangfentang.ui.v.CashRecordView;

/**
 * Paged withdrawal records; the "type" extra is 1 for the member balance, 2 for the dealer.
 */
public class CashRecordActivity extends BaseMvpActivity<CashRecordView, CashRecordPresenter> implements CashRecordView {
    /**
     * The view binder fills these. refreshLayout and recyclerView use ids from the common
     * library's resources.
     */
    @BindView(R.id.cl_title)
    ConstraintLayout cl_title;
    @BindView(com.zaldedex.commonlib.R.id.refreshLayout)
    BasePullRefreshLayout refreshLayout;
    @BindView(com.zaldedex.commonlib.R.id.recyclerView)
    RecyclerView recyclerView;

    private CashRecordAdapter adapter;
    /**
     * Sent with every request. It is read once in initData and defaults to 1.
     */
    private int type;
    /**
     * The next page to request. A value of 1 means a reply replaces the list instead of extending
     * it.
     */
    private int page = 1;
    /**
     * Built on the first tap and reused afterwards.
     */
    private CommonDialog tipDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_record_view;
    }

    @Override
    protected CashRecordPresenter createPresenter() {
        return new CashRecordPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("提现记录");
        ivTitleRight.setImageResource(android.R.drawable.ic_menu_help);
        ivTitleRight.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CashRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);
        refreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(refresh -> {
            // Reset before the request so the reply replaces rather than appends.
            page = 1;
            getPresenter().withdrawalsRecords(page, type);
        });
        adapter.setOnLoadMoreListener(() -> getPresenter().withdrawalsRecords(page, type), recyclerView);
    }

    @OnClick(R.id.iv_title_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.iv_title_right)
    public void onTip() {
        if (tipDialog == null) {
            tipDialog = new CommonDialog.Builder(this)
                    .setTitle("提现说明")
                    .setContent("提现申请提交后需平台审核，审核通过后到账")
                    .setRightBtn(getResources().getString(R.string.i_know), v -> tipDialog.dismiss())
                    .create();
        }
        tipDialog.show();
    }

    @Override
    protected void onNetErrorRefresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onError(int code, int errorCode, String msg) {
        super.onError(code, errorCode, msg);
        refreshLayout.finishRefresh();
        adapter.loadMoreFail();
        // page is left unchanged, so a retry asks for the same page again. The error view covers
        // the list only when nothing past page 1 has been requested.
        if (page == 1) showNetErrorView(recyclerView);
    }

    @Override
    public void cashRecordList(CashRecordRep rep) {
        refreshLayout.finishRefresh();
        if (rep == null || rep.getWithdrawals_records() == null || rep.getWithdrawals_records().isEmpty()) {
            // An empty or null reply ends paging without moving page. The empty view appears only
            // in place of a first page.
            if (page == 1) showEmptyView(recyclerView, true);
            adapter.loadMoreEnd();
            return;
        }
        removeErrorView(recyclerView);
        if (page == 1) {
            adapter.setNewData(rep.getWithdrawals_records());
        } else {
            adapter.addData(rep.getWithdrawals_records());
        }
        // Example with pages of 10 and a count of 25: sizes 10 and 20 advance page to 2 and then
        // 3, and at 25 the list stops offering more.
        if (adapter.getData().size() < rep.getCount()) {
            page++;
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }
}
