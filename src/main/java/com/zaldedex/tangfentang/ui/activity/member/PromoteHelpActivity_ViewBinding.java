package com.zaldedex.tangfentang.ui.activity.member;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

/**
 * Binds PromoteHelpActivity's back button to target.back().
 */
public class PromoteHelpActivity_ViewBinding implements Unbinder {
  private PromoteHelpActivity target;

  private View viewIvTitleBack;

  public PromoteHelpActivity_ViewBinding(PromoteHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromoteHelpActivity_ViewBinding(final PromoteHelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PromoteHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
