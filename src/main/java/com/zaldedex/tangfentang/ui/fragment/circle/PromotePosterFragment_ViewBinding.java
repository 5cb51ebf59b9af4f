/*
 * Binds PromotePosterFragment's pull-refresh layout and recycler view by id from the root view,
 * with both ids taken from the commonlib R. It fails at once if either view is missing or of the
 * wrong type. unbind nulls both fields and drops the fragment reference.
 */
package com.zaldedex.tangfentang.ui.fragment.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;

public final class PromotePosterFragment_ViewBinding implements Unbinder {
    private PromotePosterFragment target;

    public PromotePosterFragment_ViewBinding(PromotePosterFragment target, View source) {
        this.target = target;

        target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'pullRefreshLayout'", BasePullRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PromotePosterFragment target = this.target;
        // Guards against a repeated unbind once the target reference has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullRefreshLayout = null;
        target.recyclerView = null;
    }
}
