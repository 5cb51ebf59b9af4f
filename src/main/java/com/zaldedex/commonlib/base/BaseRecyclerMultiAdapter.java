/*
 * Multi-item adapter base that starts with no data and the TrtRefreshFooter load-more view.
 * convert is empty here, for subclasses to bind each item type.
 */
package com.zaldedex.commonlib.base;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zaldedex.commonlib.widget.pullrefresh.TrtRefreshFooter;

public class BaseRecyclerMultiAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    public BaseRecyclerMultiAdapter() {
        // Starts with a null data list; data is supplied after construction.
        super(null);
        setLoadMoreView(new TrtRefreshFooter());
    }

    @Override
    protected void convert(K helper, T item) {

    }
}
