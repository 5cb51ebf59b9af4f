/*
 * Shows two tabs of note lists in a ViewPager. MineNoteFragment serves both, and they differ only
 * in the list type passed to newInstance. The tab bar, bar color and adapter are set up the same
 * way as the fans and following screen on the same layout. No starting tab is chosen, so the pager
 * opens on its first page.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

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
import com.zaldedex.tangfentang.ui.fragment.mine.MineNoteFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My notes and my collected notes: MineNoteFragment with list type 1 and 2.
 */
public class NotesActivity extends BaseMvpActivity {
    /**
     * Titles pair with fragments by index: 笔记 goes with type 1 and 收藏 with type 2.
     */
    private String[] titles = new String[]{"笔记", "收藏"};
    private List<BaseMvpFragment> fragments = new ArrayList<>();

    @Override
    protected void initStatusBar() {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
        BarUtils.setStatusBarLightMode(this, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_view;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The order of these two adds must match titles.
        fragments.add(MineNoteFragment.newInstance(1));
        fragments.add(MineNoteFragment.newInstance(2));
        ScrollIndicatorView scrollIndicatorView = findViewById(R.id.scrollIndicatorView);
        ColorBar colorBar = new ColorBar(this, ContextCompat.getColor(this, R.color.common_white), 8);
        colorBar.setWidth((int) getResources().getDimension(R.dimen.dp_50));
        // Both states get the same color and size, so only the bar shows which tab is current.
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(ContextCompat.getColor(this, R.color.common_white), ContextCompat.getColor(this, R.color.common_white))
                .setSize(14, 14));
        scrollIndicatorView.setScrollBar(colorBar);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, (ViewPager) findViewById(R.id.viewPager));
        // No setCurrentItem follows, so the notes tab shows first.
        indicatorViewPager.setAdapter(new IndicatorViewPagerAdapter(this, getSupportFragmentManager(), Arrays.asList(titles), fragments));
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, and nothing here calls getPresenter().
        return null;
    }
}
