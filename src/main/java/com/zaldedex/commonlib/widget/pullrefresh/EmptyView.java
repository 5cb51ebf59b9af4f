/*
 * Inflates its layout into itself and keeps the message and button text views, which the two
 * setters fill.
 */
package com.zaldedex.commonlib.widget.pullrefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaldedex.commonlib.R;

/**
 * The placeholder shown in place of a list that has no data.
 */
public class EmptyView extends FrameLayout {
    private final TextView tvEmpty;
    private final TextView tvRefresh;

    public EmptyView(Context context) {
        super(context);
        // A fixed id lets whatever container holds this view find it by R.id.empty_view.
        setId(R.id.empty_view);
        LayoutInflater.from(context).inflate(R.layout.view_empty, this);
        tvEmpty = findViewById(R.id.tv_empty);
        tvRefresh = findViewById(R.id.tv_empty_refresh);
    }

    public void setEmptyTxt(String txt) {
        tvEmpty.setText(txt);
    }

    /**
     * Shows a button under the text.
     */
    public void setEmptyRefresh(String txt, View.OnClickListener listener) {
        tvRefresh.setText(txt);
        // Visibility is set only here, so callers that never call this method show just the
        // message; a new listener replaces any earlier one.
        tvRefresh.setVisibility(VISIBLE);
        tvRefresh.setOnClickListener(listener);
    }
}
