/*
 * Shows a two-tab screen: a scrolling indicator above a ViewPager that hosts a DynamicFragment and
 * a MessageFragment. initData builds the fragment list and then calls initIndicatorView. That
 * method styles the indicator, links it to the pager and installs an adapter given the title array
 * and the fragment list. No presenter is supplied, and the back icon simply finishes the activity.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.base.BaseMvpFragment;
import com.zaldedex.commonlib.base.mvp.BasePresenter;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.adapter.IndicatorViewPagerAdapter;
import com.zaldedex.tangfentang.ui.fragment.mine.DynamicFragment;
import com.zaldedex.tangfentang.ui.fragment.mine.MessageFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description:消息 公告
 */

public class DynamicActivity extends BaseMvpActivity {
    @BindView(R.id.scrollIndicatorView)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(com.zaldedex.commonlib.R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab labels, passed to the adapter alongside fragments in the same order, so the first label
     * sits next to the DynamicFragment and the second next to the MessageFragment.
     */
    private String[] titles = new String[]{"消息","公告"};
    private IndicatorViewPager indicatorViewPager;
    private List<BaseMvpFragment> fragments = new ArrayList<>();
    private IndicatorViewPagerAdapter indicatorAdapter;

    @Override
    protected void initStatusBar() {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.colorPrimary));
        BarUtils.setStatusBarLightMode(this,false);//白色状态栏字体
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The order of these adds sets each fragment's position in the list handed to the adapter,
        // so it must stay in step with titles.
        fragments.add(DynamicFragment.newInstanse(1));
        fragments.add(MessageFragment.newInstanse(2));
        initIndicatorView();

    }

    private void initIndicatorView() {
        // The underline is a white ColorBar of height 8, then narrowed to the dp_50 dimension;
        // getDimension returns pixels as a float and the cast drops any fraction.
        ColorBar colorBar = new ColorBar(this, ContextCompat.getColor(this,R.color.common_white), 8);
        colorBar.setWidth((int)getResources().getDimension(R.dimen.dp_50));
        // Selected and unselected tabs get the same white colour and size 14, so switching pages
        // changes no text styling and only the bar moves.
        OnTransitionTextListener transitionTextListener = new OnTransitionTextListener()
                .setColor(ContextCompat.getColor(this,R.color.common_white), ContextCompat.getColor(this,R.color.common_white))
                .setSize(14, 14);
        scrollIndicatorView.setOnTransitionListener(transitionTextListener);
        scrollIndicatorView.setScrollBar(colorBar);
        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView,viewPager);
        indicatorAdapter = new IndicatorViewPagerAdapter(this,getSupportFragmentManager(), Arrays.asList(titles),fragments);
        indicatorViewPager.setAdapter(indicatorAdapter);
    }

    @OnClick(R.id.iv_title_back)
    public void back(){
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
