/*
 * Sets two fields on the activity and one click handler at construction, and clears all three in
 * unbind.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;

/**
 * Binds MyTeamListActivity's refresh layout and list, and its back button to target.back().
 */
public class MyTeamListActivity_ViewBinding implements Unbinder {
  private MyTeamListActivity target;

  private View viewBack;

  public MyTeamListActivity_ViewBinding(MyTeamListActivity target) {
    // Searches from the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamListActivity_ViewBinding(final MyTeamListActivity target, View source) {
    this.target = target;

    View view;
    // These ids resolve against the common library's R. findRequiredViewAsType throws if a view is
    // missing or of another type.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'pullRefreshLayout'", BasePullRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    // Debounced, so a quick double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MyTeamListActivity target = this.target;
    // Only one unbind is allowed. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared on the activity itself, so code that reaches them after unbind sees
    // null.
    target.pullRefreshLayout = null;
    target.recyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
