/*
 * SmartRefreshLayout that, once given a list adapter, watches its own refresh state changes and
 * toggles the adapter's load-more so that paging and refreshing do not run at the same time.
 */
package com.zaldedex.commonlib.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Pull-to-refresh layout. With an adapter set, the adapter's load-more is off while a refresh runs.
 */
public class BasePullRefreshLayout extends SmartRefreshLayout {
    private BaseQuickAdapter adapter;

    public BasePullRefreshLayout(Context context) {
        super(context);
    }

    public BasePullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void notifyStateChanged(@NonNull RefreshState state) {
        super.notifyStateChanged(state);
        // Only the start and the finish of a refresh matter; other states, or a missing adapter,
        // leave load-more as it is.
        if (adapter != null && (state == RefreshState.Refreshing || state == RefreshState.RefreshFinish)) {
            // Load-more is off while the state is Refreshing and turns back on at RefreshFinish.
            adapter.setEnableLoadMore(state == RefreshState.RefreshFinish);
        }
    }
}
