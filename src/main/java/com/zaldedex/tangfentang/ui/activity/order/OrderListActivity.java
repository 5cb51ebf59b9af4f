/*
 * Hosts the order list as five swipeable tabs. initData builds one OrderListFragment per tab,
 * passing values 1 to 5 in the same order as the titles. initIndicatorView then links the
 * scrolling indicator to the ViewPager through a shared adapter and opens the tab given by the
 * intent's position extra. The activity has no presenter of its own; loading is left to the
 * fragments.
 */
package com.zaldedex.tangfentang.ui.activity.order;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.base.BaseMvpFragment;
import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.adapter.IndicatorViewPagerAdapter;
import com.zaldedex.tangfentang.ui.fragment.order.OrderListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderListActivity extends BaseMvpActivity {

    @BindView(R.id.scrollIndicatorView)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private IndicatorViewPager indicatorViewPager;
    private IndicatorViewPagerAdapter indicatorAdapter;
    /**
     * Titles and fragments are matched by index, so both lists must keep the same order and
     * length.
     */
    private String[] titles = {"全部", "待发货", "待收货", "交易成功", "退款/售后"};

    private List<BaseMvpFragment> fragments = new ArrayList<>();
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen makes no presenter calls itself.
        return null;
    }

    @Override
    protected void initView() {
        tvTitle.setText("自购订单");
    }

    @Override
    protected void initData() {
        // Defaults to 0, the first tab, when the launcher passes no position.
        position = getIntent().getIntExtra("position", 0);
        fragments.add(OrderListFragment.newInstance(1));
        fragments.add(OrderListFragment.newInstance(2));
        fragments.add(OrderListFragment.newInstance(3));
        fragments.add(OrderListFragment.newInstance(4));
        fragments.add(OrderListFragment.newInstance(5));
        initIndicatorView();
    }

    private void initIndicatorView() {
        ColorBar colorBar = new ColorBar(this, ContextCompat.getColor(this, R.color.color_333), 8);
        colorBar.setWidth((int) getResources().getDimension(R.dimen.dp_50));
        // Selected and unselected tabs use the same color and size, so only the color bar marks
        // the current tab.
        OnTransitionTextListener onTransitionTextListener = new OnTransitionTextListener()
                .setColor(ContextCompat.getColor(this, R.color.color_333), ContextCompat.getColor(this, R.color.color_333))
                .setSize(14, 14);
        scrollIndicatorView.setOnTransitionListener(onTransitionTextListener);
        scrollIndicatorView.setScrollBar(colorBar);
        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        indicatorAdapter = new IndicatorViewPagerAdapter<>(this, getSupportFragmentManager(),
                Arrays.asList(titles), fragments, false);
        indicatorViewPager.setAdapter(indicatorAdapter);
        // A limit of 5 exceeds the four neighbours any page can have, so all five fragments stay
        // created once they are built.
        viewPager.setOffscreenPageLimit(5);
        // Both the pager and the indicator are moved to position, so the page shown and the
        // highlighted tab agree from the start.
        viewPager.setCurrentItem(position);
        scrollIndicatorView.setCurrentItem(position);
    }

    @OnClick(R.id.iv_title_back)
    public void back(){
        finish();
    }
}
