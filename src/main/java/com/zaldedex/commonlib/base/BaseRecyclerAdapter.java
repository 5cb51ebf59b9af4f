/*
 * BaseQuickAdapter base that installs TrtRefreshFooter as the load-more view and keeps its own "no
 * more data" footer. hasMore adds that footer when paging ends and removes it when more pages
 * exist.
 */
package com.zaldedex.commonlib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.widget.pullrefresh.TrtRefreshFooter;

public abstract class BaseRecyclerAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private View noMoreView;

    public BaseRecyclerAdapter(Context context,int layoutId) {
        super(layoutId);
        setLoadMoreView(new TrtRefreshFooter());
        // Inflated without a parent, so getParent stays null until the view is added as a footer.
        // hasMore relies on that.
        noMoreView = LayoutInflater.from(context).inflate(R.layout.layout_footer_no_more_view, null);
    }

    @Override
    public void setOnLoadMoreListener(RequestLoadMoreListener loadMoreListener, RecyclerView view) {
        // Only delegates to BaseQuickAdapter.
        super.setOnLoadMoreListener(loadMoreListener, view);
    }

    public void hasMore(boolean more){
        if(more){
            removeFooterView(noMoreView);
        }else{
            // The parent check stops repeated hasMore(false) calls from adding the same footer
            // twice.
            if(noMoreView.getParent()==null){
                addFooterView(noMoreView);
            }
        }
    }

    @Override
    protected abstract void convert(K helper, T item);
}
