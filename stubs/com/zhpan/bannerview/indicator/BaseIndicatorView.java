// Stands in for BannerViewPager's BaseIndicatorView: a View that keeps the page count, the current
// page and the slide progress, and redraws when they change.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseIndicatorView extends View implements IIndicator {
    private int pageSize;
    private int currentPosition;
    private float slideProgress;

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        slideProgress = 0;
        invalidate();
    }

    /**
     * This stub records the position and progress on every scroll once there is a page, while the
     * library's indicator does so only outside its normal slide mode and with more than one page.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageSize > 0) {
            currentPosition = position % pageSize;
            slideProgress = positionOffset;
            invalidate();
        }
    }
}
