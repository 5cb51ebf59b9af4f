/*
 * Sizes itself to a square of twice radius and, once the banner has at least two pages, draws the
 * colored circle and centers the page label on it; the setters take effect at the next measure and
 * draw.
 */
package com.zaldedex.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.zhpan.bannerview.indicator.BaseIndicatorView;

/**
 * Banner indicator drawn as a filled circle holding "current/total".
 */
public class FigureIndicatorView extends BaseIndicatorView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius = 20;
    private int backgroundColor = Color.parseColor("#88FF5252");
    private int textSize = 28;

    public FigureIndicatorView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(2 * radius, 2 * radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With one page or none, nothing is drawn, which leaves a blank square.
        if (getPageSize() > 1) {
            paint.setColor(backgroundColor);
            canvas.drawCircle(radius, radius, radius, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(textSize);
            // Positions are zero-based, so the first of five pages reads "1/5".
            String text = (getCurrentPosition() + 1) + "/" + getPageSize();
            float textWidth = paint.measureText(text);
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            // Centers the text's top-to-bottom span vertically. With height 40, top -30 and bottom
            // 8, the baseline is (40 - 8 - 30) / 2 + 30 = 31.
            float baseline = (getMeasuredHeight() - metrics.bottom + metrics.top) / 2f - metrics.top;
            canvas.drawText(text, (getWidth() - textWidth) / 2, baseline, paint);
        }
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
