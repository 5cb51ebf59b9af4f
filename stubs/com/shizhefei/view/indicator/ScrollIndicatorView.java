// Stands in for ViewPagerIndicator's ScrollIndicatorView: a scrollable tab row (tabs share the width
// when they fit), a scroll bar under the current tab, and text transitions while paging.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final LinearLayout tabs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private ScrollBar scrollBar;
    private int currentItem;
    private int scrollPosition;
    private float scrollOffset;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                buildTabs();
            }
        });
        buildTabs();
    }

    private void buildTabs() {
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.getView(i, null, tabs);
            tab.setOnClickListener(v -> {
                int pre = currentItem;
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(v, position, pre);
                setCurrentItem(position, true);
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (currentItem >= tabs.getChildCount()) currentItem = 0;
        setCurrentItem(currentItem, false);
    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return adapter;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        this.onTransitionListener = listener;
        updateTabs();
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        if (item < 0 || item >= Math.max(tabs.getChildCount(), 1)) return;
        currentItem = item;
        scrollPosition = item;
        scrollOffset = 0;
        updateTabs();
        View tab = tabs.getChildAt(item);
        if (tab != null) {
            int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
            if (anim) smoothScrollTo(x, 0); else scrollTo(x, 0);
        }
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            float percent = i == scrollPosition ? 1 - scrollOffset : i == scrollPosition + 1 ? scrollOffset : 0;
            View tab = tabs.getChildAt(i);
            tab.setSelected(i == currentItem);
            if (onTransitionListener != null) onTransitionListener.onTransition(tab, i, percent);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabs.getChildAt(i).getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.weight = 0;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int used = 0;
        for (int i = 0; i < tabs.getChildCount(); i++) used += tabs.getChildAt(i).getMeasuredWidth();
        if (width > 0 && used < width) {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabs.getChildAt(i).getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabs.getChildAt(scrollPosition);
        if (scrollBar == null || tab == null) return;
        View next = tabs.getChildAt(scrollPosition + 1);
        float left = tab.getLeft(), tabWidth = tab.getWidth();
        if (next != null) {
            left += (next.getLeft() - tab.getLeft()) * scrollOffset;
            tabWidth += (next.getWidth() - tab.getWidth()) * scrollOffset;
        }
        int barWidth = scrollBar.getWidth((int) tabWidth);
        int barHeight = scrollBar.getHeight(getHeight());
        float x = left + (tabWidth - barWidth) / 2;
        paint.setColor(scrollBar.getColor());
        canvas.drawRect(x, getHeight() - barHeight, x + barWidth, getHeight(), paint);
    }
}
