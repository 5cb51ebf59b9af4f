/*
 * Connects the include_back view to PublicWebActivity.back() and disconnects it in unbind.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

/**
 * Binds PublicWebActivity's back button to target.back().
 */
public class PublicWebActivity_ViewBinding implements Unbinder {
  private PublicWebActivity target;

  private View viewIncludeBack;

  public PublicWebActivity_ViewBinding(PublicWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicWebActivity_ViewBinding(final PublicWebActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout has no include_back view, and the message names back.
    view = Utils.findRequiredView(source, R.id.include_back, "method 'back'");
    viewIncludeBack = view;
    // Debounced: a click that comes right after another is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PublicWebActivity target = this.target;
    // Guards against a second unbind. target is nulled before the listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener lets the anonymous class, and with it target, be released.
    viewIncludeBack.setOnClickListener(null);
    viewIncludeBack = null;
  }
}
