/*
 * Wires PromoteOrderActivity's title back icon to its back method through a debouncing click
 * listener. unbind detaches that listener, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.zaldedex.tangfentang.ui.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public final class PromoteOrderActivity_ViewBinding implements Unbinder {
  private PromoteOrderActivity target;

  private View ivTitleBackView;

  public PromoteOrderActivity_ViewBinding(PromoteOrderActivity target) {
    // Searches for the back icon under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PromoteOrderActivity_ViewBinding(final PromoteOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PromoteOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
