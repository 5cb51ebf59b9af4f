package com.zaldedex.tangfentang.ui.activity.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.home.HomeGoodsListAdapter;
import com.zaldedex.tangfentang.ui.bean.home.GoodsBean;
import com.zaldedex.tangfentang.ui.bean.home.HomeGoodsRep;
import com.zaldedex.tangfentang.ui.p.CouponGoodsP;
import com.zaldedex.tangfentang.ui.v.CouponGoodsV;

/**
 * Paged two-column grid of the goods one coupon can be used on.
 */
public class CouponGoodsListActivity extends BaseMvpActivity<CouponGoodsV, CouponGoodsP> implements CouponGoodsV {
    private RecyclerView recyclerView;
    private HomeGoodsListAdapter adapter;
    private String couponId;
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_list_view;
    }

    @Override
    protected CouponGoodsP createPresenter() {
        return new CouponGoodsP();
    }

    @Override
    protected void initView() {
        tvTitle.setText("可用商品");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new HomeGoodsListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        couponId = getIntent().getStringExtra("coupon_id");
        getPresenter().getCouponGoods(currentPage + "", couponId);
    }

    @Override
    protected void setListener() {
        ivTitleBack.setOnClickListener(v -> finish());
        adapter.setOnLoadMoreListener(() -> getPresenter().getCouponGoods(currentPage + "", couponId), recyclerView);
        adapter.setOnItemClickListener((a, view, position) ->
                RouteUtil.toGoodsDetailActivity(this, ((GoodsBean) a.getData().get(position)).getGood_id(), 13));
    }

    @Override
    protected void onNetErrorRefresh() {
        getPresenter().getCouponGoods(currentPage + "", couponId);
    }

    @Override
    public void onError(int code, int errorCode, String msg) {
        super.onError(code, errorCode, msg);
        if (currentPage == 1) {
            showNetErrorView(recyclerView);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void getClassifyGoodsSuccess(HomeGoodsRep rep) {
        if (rep == null || rep.getGood_msg() == null || rep.getGood_msg().isEmpty()) {
            if (currentPage == 1) showEmptyView(recyclerView, true);
            adapter.loadMoreEnd();
            return;
        }
        removeErrorView(recyclerView);
        if (currentPage == 1) {
            adapter.setNewData(rep.getGood_msg());
        } else {
            adapter.addData(rep.getGood_msg());
        }
        if (adapter.getData().size() < rep.getGoods_total()) {
            currentPage++;
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }
}
