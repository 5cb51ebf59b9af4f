/*
 * Links the activity's finish view to onBack through a debouncing click listener and removes it on
 * unbind. The one-argument constructor binds against the whole window, while the two-argument one
 * takes any root view; unbind throws if called twice.
 */
package com.zaldedex.tangfentang.ui.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public final class EstimatEarnActivity_ViewBinding implements Unbinder {
  private EstimatEarnActivity target;

  private View ivFinishView;

  public EstimatEarnActivity_ViewBinding(EstimatEarnActivity target) {
    // The decor view is the window's root, so the lookup searches all of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public EstimatEarnActivity_ViewBinding(final EstimatEarnActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onBack'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBack takes no argument, so the clicked view is dropped.
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
