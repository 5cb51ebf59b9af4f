/*
 * Drives the home screen: it binds views, asks a HomePagePresenter for page data, and fills a
 * banner, a horizontal icon row, an activity image, a header grid and a two-column goods list from
 * the returned HomePageRep. The presenter answers through the HomePageView methods. getPageSuccess
 * shows the first goods category and primes paging, then getGoodsListSuccess appends the later
 * pages that load-more asks for, with mGoodCategoryId and mCurrentPage shared between them. Taps
 * on banners, icons and the activity image all go through toTypeDetail, which picks a screen from
 * the item's type fields. A floating cart button slides out while the scroll view moves and comes
 * back when it stops.
 */
package com.zaldedex.tangfentang.ui.fragment.home;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaldedex.commonlib.base.BaseMvpFragment;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.http.GlobalConfig;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.activity.main.MainActivity;
import com.zaldedex.tangfentang.ui.adapter.BannerAdapter;
import com.zaldedex.tangfentang.ui.adapter.home.HomeGoodsListAdapter;
import com.zaldedex.tangfentang.ui.adapter.home.HomeIconTypeAdapter;
import com.zaldedex.tangfentang.ui.adapter.home.HomePagerAdapter;
import com.zaldedex.tangfentang.ui.bean.home.BannerBean;
import com.zaldedex.tangfentang.ui.bean.home.GoodsBean;
import com.zaldedex.tangfentang.ui.bean.home.HomeGoodsRep;
import com.zaldedex.tangfentang.ui.bean.home.HomePageRep;
import com.zaldedex.tangfentang.ui.bean.shops.CartNumRep;
import com.zaldedex.tangfentang.ui.p.HomePagePresenter;
import com.zaldedex.tangfentang.ui.v.HomePageView;
import com.zaldedex.tangfentang.widget.GridItemDecoration;
import com.zaldedex.tangfentang.widget.ObservableScrollView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView {


    @BindView(R.id.refresh)
    BasePullRefreshLayout refreshLayout;

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    @BindView(R.id.banner_view)
    BannerViewPager<BannerBean, BaseViewHolder<BannerBean>> mViewPagerHorizontal;

    @BindView(R.id.iconRecyclerview)
    RecyclerView iconRecyclerView;


    @BindView(R.id.iv_activity)
    ImageView ivActivity;

    @BindView(R.id.headRecyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;

    @BindView(R.id.tv_goods_desc)
    TextView tv_goods_desc;

    @BindView(R.id.iv_goods_desc)
    ImageView iv_goods_desc;

    @BindView(R.id.goodsRecyclerview)
    RecyclerView goodsRecyclerView;


    @BindView(R.id.rl_shopping_cart)
    RelativeLayout rl_shopping_cart;

    @BindView(R.id.tv_shopping_cart_num)
    TextView tv_shopping_cart_num;

    private HomePagerAdapter homePagerAdapter;
    private HomeGoodsListAdapter homeGoodsListAdapter;
    private HomeIconTypeAdapter homeIconTypeAdapter;

    /**
     * Category whose goods fill goodsRecyclerView; it is set from the first goodList entry in
     * getPageSuccess and sent with mCurrentPage on every load-more request.
     */
    private String mGoodCategoryId;

    /**
     * Next page to request on load-more, not the last one loaded: getPageSuccess sets it to 2
     * after showing page one, and getGoodsListSuccess raises it only while more goods remain.
     */
    private int mCurrentPage = 1;

    /**
     * True while the cart button is shown or sliding in; it lets onScrolling, which fires many
     * times during one scroll, start the hide animation only once.
     */
    private boolean isShow = true;


    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected View initLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_view2, null);
    }

    @Override
    protected void initView() {
        // Colour 0 is fully transparent, so content can draw under the status bar.
        BarUtils.setStatusBarColor(getActivity(), 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        iconRecyclerView.setLayoutManager(linearLayoutManager);
        homeIconTypeAdapter = new HomeIconTypeAdapter(getActivity());
        iconRecyclerView.setAdapter(homeIconTypeAdapter);


        // Header grid with 120 spans, laid out vertically; its adapter also receives this
        // fragment.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 120, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        homePagerAdapter = new HomePagerAdapter(getActivity(), this);
        recyclerView.setAdapter(homePagerAdapter);


        goodsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Spacing of dp_10 between the cells of the two-column goods grid.
        goodsRecyclerView.addItemDecoration(new GridItemDecoration(2, (int) getResources().getDimension(R.dimen.dp_10)));
        homeGoodsListAdapter = new HomeGoodsListAdapter(getActivity());
        goodsRecyclerView.setAdapter(homeGoodsListAdapter);

        initBanner();
    }

    @Override
    protected void initData() {
        getPresenter().getCacheData();
        getPresenter().getHomeDatas();
    }

    @Override
    protected void setListener() {


        // The cart button hides on the first scroll event and comes back on stop; onScrollStop
        // resets isShow so the next scroll hides it again.
        scrollView.setOnScrollStatusListener(new ObservableScrollView.OnScrollStatusListener() {
            @Override
            public void onScrolling() {
                if (isShow) {
                    isShow = false;
                    showShoppingCart(false);
                }
            }

            @Override
            public void onScrollStop() {
                isShow = true;
                showShoppingCart(true);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the whole page; getPageSuccess then replaces the goods
                // list and resets paging to page 2.
                getPresenter().getHomeDatas();
            }
        });


        homeGoodsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for page mCurrentPage of the category picked in getPageSuccess; the result
                // arrives in getGoodsListSuccess.
                getPresenter().getHomeGoodsList(mGoodCategoryId, mCurrentPage);
            }
        }, goodsRecyclerView);


        homeIconTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Icon items are BannerBean objects, so they share toTypeDetail routing with
                // banners, using source type 13.
                BannerBean data = (BannerBean) adapter.getData().get(position);
                toTypeDetail(data, 13);
            }
        });


        homeGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GoodsBean goodsBean = (GoodsBean) adapter.getData().get(position);
                RouteUtil.toGoodsDetailActivity(getActivity(), goodsBean.getGood_id(), 13);
            }
        });

    }


    @OnClick({R.id.rl_shopping_cart})
    public void onClick() {
        // The cart needs a logged-in user; otherwise the login screen opens with argument 1 and
        // the cart is not opened.
        if (!SPCacheUtils.isLogin()) {
            RouteUtil.toLoginActivity(getActivity(), 1);
            return;
        }
        RouteUtil.toShoppingCartActivity(getActivity());
    }


    private void showShoppingCart(boolean isShow) {

        // The offset moves the button past its own width plus dp_10 of margin to the right. For a
        // 150 px wide button and a dp_10 of 30 px, it slides 180 px out.
        int transX = (int) (rl_shopping_cart.getWidth() + getResources().getDimension(R.dimen.dp_10));
        ObjectAnimator objectAnimator;
        // Showing animates translationX from that offset back to 0, and hiding animates from 0 out
        // to the offset, each over 600 ms.
        if (isShow) {
            objectAnimator = ObjectAnimator.ofFloat(rl_shopping_cart, "translationX", transX, 0);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(rl_shopping_cart, "translationX", 0, transX);
        }
        objectAnimator.setDuration(600);
        objectAnimator.start();

    }


    @Override
    protected void onNetErrorRefresh() {
        super.onNetErrorRefresh();
        // autoRefresh shows the refresh header and fires the OnRefreshListener set in setListener,
        // which reloads the page.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onError(int currentState, int errorState, String msg) {
        super.onError(currentState, errorState, msg);
        // Every error ends a running pull-to-refresh so the header does not stay open.
        refreshLayout.finishRefresh();
        if (currentState == HomePagePresenter.HOME_DATA_CODE) {
            // A failed goods page lets load-more be tried again.
            homeGoodsListAdapter.loadMoreFail();
            // The error view is shown only for the home-data request; other failed requests leave
            // the current content in place.
            showNetErrorView(scrollView);
        }
    }

    @Override
    public void getPageSuccess(HomePageRep homeRep) {
        // The refresh ends for both null and real responses.
        refreshLayout.finishRefresh();

        if (homeRep == null) {
            // A null response shows the empty view over the scroll view and leaves everything else
            // as it was.
            showEmptyView(scrollView, true);
            return;
        }
        removeErrorView(scrollView);
        mViewPagerHorizontal.refreshData(homeRep.getOne_advermsg());

        // The icon row keeps its previous items when the response has no categories, rather than
        // being cleared.
        if (homeRep.getThree_category() != null && homeRep.getThree_category().size() > 0) {
            homeIconTypeAdapter.setNewData(homeRep.getThree_category());
        }

        initActivityImg(homeRep.getTwo_advermsg());

        homePagerAdapter.setNewData(homeRep);

        // Only the first goods category is shown here; later entries of goodList are not used by
        // this screen.
        if (homeRep.getGoodList() != null && homeRep.getGoodList().size() != 0 && homeRep.getGoodList().get(0) != null) {
            tv_goods_title.setText(homeRep.getGoodList().get(0).getGood_category_name());
            tv_goods_desc.setVisibility(View.GONE);
            iv_goods_desc.setVisibility(View.GONE);
            // Describe type 1 shows the category text, and any other value shows the category
            // image instead. Both views are hidden first, so exactly one ends up visible.
            if (homeRep.getGoodList().get(0).getGood_category_describe_type() == 1) {
                tv_goods_desc.setVisibility(View.VISIBLE);
                tv_goods_desc.setText(homeRep.getGoodList().get(0).getGood_category_describe());
            } else {
                iv_goods_desc.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().load(getActivity(), iv_goods_desc, homeRep.getGoodList().get(0).getGood_category_describe_image());
            }

            // Replacing the data starts the list over, and loadMoreComplete turns load-more back
            // on in case an earlier category had reached its end.
            homeGoodsListAdapter.setNewData(homeRep.getGoodList().get(0).getGood_msg());
            homeGoodsListAdapter.loadMoreComplete();
            mGoodCategoryId = homeRep.getGoodList().get(0).getGood_category_id();
            // Page 1 came with the home response, so the next load-more asks for page 2.
            mCurrentPage = 2;
        }


    }

    @Override
    public void getGoodsListSuccess(HomeGoodsRep homeGoodsRep) {
        // A null or empty page ends load-more, so no further requests are made.
        if (homeGoodsRep == null || homeGoodsRep.getGood_msg() == null || homeGoodsRep.getGood_msg().size() == 0) {
            homeGoodsListAdapter.loadMoreEnd();
        } else {
            homeGoodsListAdapter.addData(homeGoodsRep.getGood_msg());

            // More pages remain while the shown count is below goods_total. With goods_total 25
            // and 10 items per page: after page 2 the list holds 20, so mCurrentPage becomes 3;
            // page 3 adds 5, 25 is not below 25, and load-more ends.
            if (homeGoodsListAdapter.getData().size() < homeGoodsRep.getGoods_total()) {
                mCurrentPage += 1;
                homeGoodsListAdapter.loadMoreComplete();
            } else {
                homeGoodsListAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void getCartNum(BaseBean<CartNumRep> bean) {

        // Code 0 marks success; the count is also stored in the shared
        // GlobalConfig.shoppingCartNum.
        if (bean != null && bean.getCode() == 0) {
            GlobalConfig.shoppingCartNum = bean.getData().getCount();
            tv_shopping_cart_num.setText(bean.getData().getCount() + "");
            // A zero count hides the badge with INVISIBLE, which keeps its space in the layout.
            tv_shopping_cart_num.setVisibility(GlobalConfig.shoppingCartNum == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Shows only the first promotion of the list as a rounded image with radius argument 8; a null
     * or empty list hides the view.
     */
    private void initActivityImg(List<BannerBean> homeTypeBeen) {
        if (homeTypeBeen == null || homeTypeBeen.size() == 0) {
            ivActivity.setVisibility(View.GONE);
        } else {
            ivActivity.setVisibility(View.VISIBLE);
            final BannerBean homeTypeBean = homeTypeBeen.get(0);
            if (homeTypeBean != null) {
                ImageLoaderUtil.getInstance().loadRound(getActivity(), ivActivity, homeTypeBean.getImage_url(), 8);
            }

            // The listener captures that first entry, so a tap routes it through toTypeDetail with
            // source type 13.
            ivActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toTypeDetail(homeTypeBean, 13);
                }
            });
        }

    }

    private void initBanner() {
        // The two indicator slider widths passed below are equal, both dp_10.
        int sliderWidth = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        int minSliderWidth = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        // Pages scroll in 600 ms and advance on their own every 3000 ms while the loop runs.
        mViewPagerHorizontal.setScrollDuration(600)
                .setInterval(3 * 1000)
                .setIndicatorGravity(2)
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(3)
                .setIndicatorSliderColor(getContext().getResources().getColor(R.color.common_gray), getContext().getResources().getColor(R.color.common_white))
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(minSliderWidth, sliderWidth)
                .setAdapter(new BannerAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // Position indexes the banner's own data list, which refreshData fills in
                        // getPageSuccess; banner taps use source type 3.
                        BannerBean bannerBean = mViewPagerHorizontal.getData().get(position);
                        toTypeDetail(bannerBean, 3);

                    }
                })
                .create();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Auto-looping stops while the fragment is paused and starts again in onResume; the null
        // checks cover calls made while the banner field is not bound.
        if (mViewPagerHorizontal != null) {
            mViewPagerHorizontal.stopLoop();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mViewPagerHorizontal != null) {
            mViewPagerHorizontal.startLoop();
        }
        // The cart count is fetched again on every resume, and only for a logged-in user, so the
        // badge is updated each time the fragment returns to the foreground.
        if (SPCacheUtils.isLogin()) {
            getPresenter().getCartNum();
        }

    }


    /**
     * Type "1" opens an article list and type "3" opens a goods category; any other type falls
     * back to link_type. fromType is passed on only when a goods detail screen is opened.
     */
    public void toTypeDetail(BannerBean data, int fromType) {
        if ("1".equals(data.getType())) {
            RouteUtil.toClassifyArticleActivity(getActivity(), data.getTitle(), data.getBanner_id());
        } else if ("3".equals(data.getType())) {
            RouteUtil.toClassifyGoodsActivity(getActivity(), data.getGood_category_id(), data.getGood_category_name(), data.getIntroduce());
        } else {
            // A switch on a String throws NullPointerException if link_type is null; a value with
            // no matching case does nothing.
            switch (data.getLink_type()) {
                case "1": // 内容
                    RouteUtil.toTangShowActivity(getActivity(), data.getThing_id(), 0);

                    break;
                case "2": // 直播
                    RouteUtil.toTangShowActivity(getActivity(), data.getThing_id(), 1);
                    break;
                case "3": // 商品
                    RouteUtil.toGoodsDetailActivity(getActivity(), data.getThing_id(), fromType);

                    break;
                case "4": //H5
                    RouteUtil.toWebH5Activity(getActivity(), data.getTitle(), data.getThing_id());
                    break;
                case "7": //热点
                    ((MainActivity) getActivity()).switchTab(3);
                    break;
            }

        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Light status bar mode is set each time this page becomes visible; getActivity is checked
        // because the hint can arrive before the fragment is attached.
        if (isVisibleToUser && getActivity() != null) {
            BarUtils.setStatusBarLightMode(getActivity(), true);
        }
    }
}
