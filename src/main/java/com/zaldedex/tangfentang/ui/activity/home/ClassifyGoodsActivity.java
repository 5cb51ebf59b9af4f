/*
 * Shows the goods of the category given by the classify_id extra in a two-column grid, loading one
 * page at a time through ClassifyGoodsPresenter. The title and introduction come from intent
 * extras, while the header image comes from the first page's response. getClassifyGoodsSuccess and
 * onError drive the adapter's load-more state, and currentPage moves on only after a page arrives
 * and more goods remain.
 */
package com.zaldedex.tangfentang.ui.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.home.HomeGoodsListAdapter;
import com.zaldedex.tangfentang.ui.bean.home.GoodsBean;
import com.zaldedex.tangfentang.ui.bean.home.HomeGoodsRep;
import com.zaldedex.tangfentang.ui.p.ClassifyGoodsPresenter;
import com.zaldedex.tangfentang.ui.v.ClassifyGoodsView;

/**
 * Paged two-column goods grid of one category.
 */
public class ClassifyGoodsActivity extends BaseMvpActivity<ClassifyGoodsView, ClassifyGoodsPresenter> implements ClassifyGoodsView {
    private RecyclerView recyclerView;
    private ImageView iv_header;
    private HomeGoodsListAdapter adapter;
    private String classifyId;
    /**
     * The next page to request, starting at 1. Page 1 replaces the adapter data and later pages
     * are appended.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_list_view;
    }

    @Override
    protected ClassifyGoodsPresenter createPresenter() {
        return new ClassifyGoodsPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_introduce)).setText(getIntent().getStringExtra("introduce"));
        iv_header = findViewById(R.id.iv_header);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new HomeGoodsListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        classifyId = getIntent().getStringExtra("classify_id");
        getPresenter().getClassifyGoods(currentPage + "", classifyId);
    }

    @Override
    protected void setListener() {
        ivTitleBack.setOnClickListener(v -> finish());
        // Load-more requests the page held in currentPage, which the last successful response
        // advanced.
        adapter.setOnLoadMoreListener(() -> getPresenter().getClassifyGoods(currentPage + "", classifyId), recyclerView);
        adapter.setOnItemClickListener((a, view, position) ->
                RouteUtil.toGoodsDetailActivity(this, ((GoodsBean) a.getData().get(position)).getGood_id(), 13));
    }

    @Override
    protected void onNetErrorRefresh() {
        getPresenter().getClassifyGoods(currentPage + "", classifyId);
    }

    @Override
    public void onError(int code, int errorCode, String msg) {
        super.onError(code, errorCode, msg);
        // Errors are handled without checking the code: on page 1 the list is replaced by the
        // error view, and on later pages load-more is marked as failed.
        if (currentPage == 1) {
            showNetErrorView(recyclerView);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void getClassifyGoodsSuccess(HomeGoodsRep rep) {
        // A missing or empty goods list ends paging, and on the first page the empty view is shown
        // as well.
        if (rep == null || rep.getGood_msg() == null || rep.getGood_msg().isEmpty()) {
            if (currentPage == 1) showEmptyView(recyclerView, true);
            adapter.loadMoreEnd();
            return;
        }
        removeErrorView(recyclerView);
        if (currentPage == 1) {
            // The header image appears only when the first page supplies a non-empty
            // category_image; otherwise it stays as laid out.
            if (!TextUtils.isEmpty(rep.getCategory_image())) {
                iv_header.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().load(this, iv_header, rep.getCategory_image());
            }
            adapter.setNewData(rep.getGood_msg());
        } else {
            adapter.addData(rep.getGood_msg());
        }
        // For example, holding 10 goods of a goods_total of 12 advances currentPage and keeps
        // load-more open, and reaching 12 ends it.
        if (adapter.getData().size() < rep.getGoods_total()) {
            currentPage++;
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }
}
