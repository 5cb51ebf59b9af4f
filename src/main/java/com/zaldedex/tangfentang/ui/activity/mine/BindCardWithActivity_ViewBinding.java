/*
 * Wires two click handlers at construction and removes them in unbind, which may run only once.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

/**
 * Binds BindCardWithActivity's back and submit buttons to their methods.
 */
public class BindCardWithActivity_ViewBinding implements Unbinder {
  private BindCardWithActivity target;

  private View viewIvTitleBack;

  private View viewTvSubmit;

  public BindCardWithActivity_ViewBinding(BindCardWithActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BindCardWithActivity_ViewBinding(final BindCardWithActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_title_back is absent, and its message names the bound method.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    viewIvTitleBack = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap runs
    // back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    BindCardWithActivity target = this.target;
    // A second unbind throws. target is cleared first so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes that capture target.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
