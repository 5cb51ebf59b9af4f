/*
 * A subclass returns one Decoration per adapter position. The same answer is used twice: during
 * layout its four sides reserve space around the item, and in onDraw it is asked again for each
 * visible child so a ColorDecoration can fill that space. All drawing shares one Paint.
 */
package com.zaldedex.tangfentang.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration whose offsets are chosen per position by getItemOffsets(int); a ColorDecoration
 * also paints its offsets in decorationColor.
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * One Paint for every draw; ColorDecoration sets its color before each use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Returns the offsets for the item at itemPosition, or null for none.
     */
    public abstract Decoration getItemOffsets(int itemPosition);

    /**
     * A position below 0, such as for a view being removed, gets no offsets, and a null Decoration
     * leaves outRect as it came in.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        Decoration decoration = position < 0 ? null : getItemOffsets(position);
        if (decoration != null) {
            outRect.set(decoration.left, decoration.top, decoration.right, decoration.bottom);
        }
    }

    /**
     * Calls getItemOffsets(int) again for every visible child on each frame, so it should be cheap
     * and match what layout got; drawing happens under the items.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            Decoration decoration = position < 0 ? null : getItemOffsets(position);
            if (decoration != null) {
                decoration.draw(c, child, paint);
            }
        }
    }

    /**
     * Offsets in pixels; the base draw paints nothing, leaving the gaps transparent.
     */
    public static class Decoration {
        public int left, right, top, bottom;

        public void draw(Canvas c, View child, Paint paint) {
        }
    }

    public static class ColorDecoration extends Decoration {
        public int decorationColor;

        @Override
        public void draw(Canvas c, View child, Paint paint) {
            paint.setColor(decorationColor);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            // Side strips run from t - top to b + bottom, covering the corners; top and bottom
            // strips span only the child's width. For a child at 10,20 to 110,70 with every offset
            // 5, the left strip is 5,15 to 10,75.
            c.drawRect(l - left, t - top, l, b + bottom, paint);
            c.drawRect(r, t - top, r + right, b + bottom, paint);
            c.drawRect(l, t - top, r, t, paint);
            c.drawRect(l, b, r, b + bottom, paint);
        }
    }
}
