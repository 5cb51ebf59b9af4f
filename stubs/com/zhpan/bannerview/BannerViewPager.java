// Stands in for BannerViewPager: pages from a BaseBannerAdapter in a ViewPager2, an indicator at
// the bottom, page clicks, and automatic paging every interval (wrapping to the first page).
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.indicator.DotIndicatorView;
import com.zhpan.bannerview.indicator.IIndicator;

import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends RelativeLayout {
    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DotIndicatorView dotIndicator;
    private BaseBannerAdapter<T, VH> adapter;
    private IIndicator indicator;
    private OnPageClickListener onPageClickListener;
    private int interval = 3000;
    private int indicatorGravity;
    private int scrollDuration;
    private int slideMode;
    private boolean looping;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                // Wraps from the last page to the first with an instant jump, while the library,
                // when looping, keeps scrolling forward through a repeated range of pages.
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
                handler.postDelayed(this, interval);
            }
        }
    };

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotIndicator = new DotIndicatorView(context);
        indicator = dotIndicator;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }

    /**
     * The duration is only stored and never applied in this stub, while the library uses it to set
     * how long a page switch animates.
     */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /**
     * The slide mode is only stored in this stub, while the library passes it to its indicator to
     * choose how the slider moves between pages.
     */
    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        this.slideMode = slideMode;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        dotIndicator.setCircle(style == 0);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        dotIndicator.setSliderColor(normalColor, checkedColor);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int height) {
        dotIndicator.setSliderHeight(height);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        dotIndicator.setSliderWidth(normalWidth, checkedWidth);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorView(IIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
        return this;
    }

    public void create() {
        create(null);
    }

    public void create(List<T> data) {
        adapter.pageClickListener = onPageClickListener;
        viewPager.setAdapter(adapter);
        View view = (View) indicator;
        if (view.getParent() == null) {
            int horizontal = indicatorGravity == 2 ? Gravity.START : indicatorGravity == 4 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
            int margin = (int) (10 * getResources().getDisplayMetrics().density);
            FrameLayout box = new FrameLayout(getContext());
            box.setPadding(margin, margin, margin, margin);
            box.addView(view, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, horizontal));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView(box, lp);
        }
        if (data != null) refreshData(data);
    }

    public void refreshData(List<T> list) {
        adapter.setData(list);
        indicator.setPageSize(adapter.getItemCount());
        indicator.onPageSelected(0);
        indicator.notifyDataChanged();
        if (adapter.getItemCount() > 0) viewPager.setCurrentItem(0, false);
        startLoop();
    }

    public List<T> getData() {
        return adapter.getData();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void startLoop() {
        if (!looping && adapter != null && adapter.getItemCount() > 1) {
            looping = true;
            handler.postDelayed(loop, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(loop);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
