/*
 * Lists the articles of the category given by the classify_id extra in a two-column staggered
 * grid, one page at a time. ClassifyArticlePresenter loads the pages and answers through
 * getClassifyArticleData or onError. The adapter's load-more callback asks for the page held in
 * currentPage, which moves on only after a successful page. A second presenter, ArticlePariseP, is
 * attached in createPresenter and detached in onDestroy; it sends praise and unpraise requests
 * while the list updates its own counts straight away.
 */
package com.zaldedex.tangfentang.ui.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.home.ClassifyArticleAdapter;
import com.zaldedex.tangfentang.ui.bean.circle.ArticleListBean;
import com.zaldedex.tangfentang.ui.bean.home.ClassifyArticleRep;
import com.zaldedex.tangfentang.ui.p.ArticlePariseP;
import com.zaldedex.tangfentang.ui.p.ClassifyArticlePresenter;
import com.zaldedex.tangfentang.ui.v.ArticlePariseV;
import com.zaldedex.tangfentang.ui.v.ClassifyArticleView;

/**
 * Paged article list of one category or topic, with praise toggling.
 */
public class ClassifyArticleActivity extends BaseMvpActivity<ClassifyArticleView, ClassifyArticlePresenter>
        implements ClassifyArticleView, ArticlePariseV {
    private RecyclerView recyclerView;
    private ClassifyArticleAdapter adapter;
    private ArticlePariseP articlePariseP;
    private String classifyId;
    /**
     * The next page to request, starting at 1. It decides whether a response replaces or appends,
     * and it advances only while fewer items are shown than the reported total.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_list_view;
    }

    @Override
    protected ClassifyArticlePresenter createPresenter() {
        // The praise presenter is not the one BaseMvpActivity manages, so it is attached here by
        // hand and must be detached in onDestroy.
        articlePariseP = new ArticlePariseP();
        articlePariseP.attchView(this);
        return new ClassifyArticlePresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        recyclerView = findViewById(R.id.recyclerView);
        // Two columns laid out vertically, with item heights free to differ.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ClassifyArticleAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        classifyId = getIntent().getStringExtra("classify_id");
        // The category id is stored because load-more and retry requests reuse it.
        getPresenter().getClassifyArticle(currentPage + "", classifyId);
    }

    @Override
    protected void setListener() {
        ivTitleBack.setOnClickListener(v -> finish());
        adapter.setOnLoadMoreListener(() -> getPresenter().getClassifyArticle(currentPage + "", classifyId), recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> toJump((ArticleListBean) a.getData().get(position)));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Only the praise area inside an item reacts; other child clicks are ignored.
            if (view.getId() != R.id.llPraise) return;
            if (!SPCacheUtils.isLogin()) {
                // A user who is not logged in goes to the login screen with the argument 1, and
                // nothing changes locally.
                RouteUtil.toLoginActivity(this, 1);
                return;
            }
            ArticleListBean data = (ArticleListBean) a.getData().get(position);
            // The count changes on screen before the server answers. For example, praise_num "12"
            // with is_praise "0" becomes "13" with "1", and tapping again goes back to "12" and
            // "0". pariseSuccess and cancelPariseSuccess leave the list alone.
            int praiseNum = Integer.parseInt(data.getPraise_num());
            if ("1".equals(data.getIs_praise())) {
                data.setIs_praise("0");
                praiseNum -= 1;
                articlePariseP.cancelParise(data.getArticle_id());
            } else {
                data.setIs_praise("1");
                praiseNum += 1;
                articlePariseP.userParise(data.getArticle_id());
            }
            data.setPraise_num(praiseNum + "");
            // Redraws the whole list so the changed item shows its new count and state.
            a.notifyDataSetChanged();
        });
    }

    private void toJump(ArticleListBean data) {
        // Article types "1" and "2" open the same show screen with 0 and 1 respectively, and "3"
        // opens the video list. Other types do nothing.
        if ("1".equals(data.getArticle_type())) {
            RouteUtil.toTangShowActivity(this, data.getArticle_id(), 0);
        } else if ("2".equals(data.getArticle_type())) {
            RouteUtil.toTangShowActivity(this, data.getArticle_id(), 1);
        } else if ("3".equals(data.getArticle_type())) {
            RouteUtil.toVideoListActivity(this, data.getArticle_id(), false, 2);
        }
    }

    @Override
    protected void onNetErrorRefresh() {
        // Retries the page that failed, since currentPage moves on only after a success.
        getPresenter().getClassifyArticle(currentPage + "", classifyId);
    }

    @Override
    public void onError(int code, int errorCode, String msg) {
        super.onError(code, errorCode, msg);
        // Only errors from the list request are handled here; others, such as praise requests, go
        // only to the base handler.
        if (code != ClassifyArticlePresenter.HOME_DATA_CODE) return;
        // A failure on the first page swaps the list for the error view, while a failure on a
        // later page marks load-more as failed.
        if (currentPage == 1) {
            showNetErrorView(recyclerView);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void getClassifyArticleData(ClassifyArticleRep rep) {
        // A missing or empty list ends paging, and on the first page the empty view is shown as
        // well.
        if (rep == null || rep.getArticleList() == null || rep.getArticleList().isEmpty()) {
            if (currentPage == 1) showEmptyView(recyclerView, true);
            adapter.loadMoreEnd();
            return;
        }
        removeErrorView(recyclerView);
        // The introduction and optional header image come from the first page's response and are
        // not updated by later pages.
        if (currentPage == 1) {
            ((TextView) findViewById(R.id.tv_introduce)).setText(rep.getIntroduce());
            if (!TextUtils.isEmpty(rep.getSpecial_image())) {
                ImageView ivHeader = findViewById(R.id.iv_header);
                ivHeader.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().load(this, ivHeader, rep.getSpecial_image());
            }
            adapter.setNewData(rep.getArticleList());
        } else {
            adapter.addData(rep.getArticleList());
        }
        // Paging goes on while fewer items are held than article_total. With 20 items shown of a
        // total of 25, currentPage goes to 2; once a later page brings the count to 25,
        // loadMoreEnd stops further requests.
        if (adapter.getData().size() < rep.getArticle_total()) {
            currentPage++;
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void pariseSuccess(BaseBean baseBean) {

    }

    @Override
    public void cancelPariseSuccess(BaseBean baseBean) {

    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so the praise presenter keeps no view reference after
        // the activity is gone.
        articlePariseP.detachView();
        super.onDestroy();
    }
}
