/*
 * Finds the back button and the title-bar right text in SelectLocActivity's view tree and routes
 * their clicks, debounced, to the activity's onClick. unbind removes those listeners and drops the
 * activity reference.
 */
package com.zaldedex.tangfentang.ui.activity.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

/**
 * Sends SelectLocActivity's back and confirm clicks to target.onClick.
 */
public class SelectLocActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks bindings that were already cleared.
   */
  private SelectLocActivity target;

  private View viewIvTitleBack;

  private View viewTvTitleRight;

  public SelectLocActivity_ViewBinding(SelectLocActivity target) {
    // With no source view given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLocActivity_ViewBinding(final SelectLocActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and puts the description string in its
    // message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLocActivity target = this.target;
    // A second unbind call fails here instead of touching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
  }
}
