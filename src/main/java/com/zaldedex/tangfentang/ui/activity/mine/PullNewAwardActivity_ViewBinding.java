/*
 * Sets PullNewAwardActivity's refresh layout and list fields and hooks its include_back view at
 * construction. unbind reverses each step and may run only once.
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
 * Binds PullNewAwardActivity's refresh layout and list, and its back button to target.back().
 */
public class PullNewAwardActivity_ViewBinding implements Unbinder {
  private PullNewAwardActivity target;

  private View viewIncludeBack;

  public PullNewAwardActivity_ViewBinding(PullNewAwardActivity target) {
    // The decor view is the root, so views anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public PullNewAwardActivity_ViewBinding(final PullNewAwardActivity target, View source) {
    this.target = target;

    View view;
    // These ids come from the common library's R. findRequiredViewAsType throws if a view is
    // missing or not of the given class.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'pullRefreshLayout'", BasePullRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_back, "method 'back'");
    viewIncludeBack = view;
    // A click close behind another is dropped by the debouncer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PullNewAwardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields go back to null, so they cannot be used after unbind.
    target.pullRefreshLayout = null;
    target.recyclerView = null;

    viewIncludeBack.setOnClickListener(null);
    viewIncludeBack = null;
  }
}
