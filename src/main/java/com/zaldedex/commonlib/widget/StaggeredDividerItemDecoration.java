/*
 * Converts the dp gap to pixels once, then splits the horizontal gap for each item by its span
 * index so that every column ends up the same width.
 */
package com.zaldedex.commonlib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps, in dp, around the items of a staggered grid with spanCount columns.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;

    public StaggeredDividerItemDecoration(Context context, float spacing, int spanCount) {
        this.spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing,
                context.getResources().getDisplayMetrics());
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = 0;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Items with other layout params are treated as column 0.
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // With spacing 10 and two columns, column 0 gets left 10 and right 5, and column 1 gets
        // left 5 and right 10, so both edges and the middle gap are 10 each. spanCount must not be
        // zero.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.bottom = spacing;
        // Only the first spanCount adapter positions get a top gap, which gives the top edge the
        // same spacing as the rest.
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = spacing;
        }
    }
}
