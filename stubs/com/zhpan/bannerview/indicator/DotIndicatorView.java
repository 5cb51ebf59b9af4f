// Stands in for BannerViewPager's default indicator: a row of dots or rounded bars.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws one dot or rounded bar per page, left to right, with the current page in the checked color
 * and width and gaps equal to the larger of normal width and height; one page or none draws
 * nothing.
 */
public class DotIndicatorView extends BaseIndicatorView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int normalColor = 0x88FFFFFF;
    int checkedColor = 0xFFFFFFFF;
    int normalWidth;
    int checkedWidth;
    int barHeight;
    boolean circle = true;

    public DotIndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        normalWidth = checkedWidth = barHeight = (int) (8 * density);
    }

    public void setSliderColor(int normal, int checked) {
        normalColor = normal;
        checkedColor = checked;
    }

    public void setSliderWidth(int normal, int checked) {
        normalWidth = normal;
        checkedWidth = checked;
    }

    public void setSliderHeight(int height) {
        barHeight = height;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    private int gap() {
        return Math.max(normalWidth, barHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = getPageSize();
        int width = n <= 1 ? 0 : (n - 1) * (normalWidth + gap()) + checkedWidth;
        setMeasuredDimension(width, n <= 1 ? 0 : barHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getPageSize() <= 1) return;
        float x = 0;
        for (int i = 0; i < getPageSize(); i++) {
            boolean checked = i == getCurrentPosition();
            int w = checked ? checkedWidth : normalWidth;
            paint.setColor(checked ? checkedColor : normalColor);
            if (circle) {
                canvas.drawCircle(x + w / 2f, barHeight / 2f, Math.min(w, barHeight) / 2f, paint);
            } else {
                canvas.drawRoundRect(x, 0, x + w, barHeight, barHeight / 2f, barHeight / 2f, paint);
            }
            x += w + gap();
        }
    }
}
