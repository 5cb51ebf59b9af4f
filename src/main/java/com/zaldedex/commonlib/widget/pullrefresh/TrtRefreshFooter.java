package com.zaldedex.commonlib.widget.pullrefresh;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.zaldedex.commonlib.R;

/**
 * The list footer for loading more: loading, failed (tap to retry) and no more.
 */
public class TrtRefreshFooter extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
