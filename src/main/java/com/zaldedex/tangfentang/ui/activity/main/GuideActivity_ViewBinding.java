/*
 * Hooks two start views of GuideActivity, found by id under the given root, to the activity's
 * startApp through debouncing listeners. Both views are kept so unbind can detach them; no fields
 * of the activity are set.
 */
package com.zaldedex.tangfentang.ui.activity.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public final class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View startAppView1;

  private View startAppView2;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.guide_tv_start1, "method 'startApp'");
    startAppView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_tv_start2, "method 'startApp'");
    startAppView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startApp();
      }
    });
  }

  @Override
  public void unbind() {
    // A cleared target means unbind already ran, so a repeat call throws. Otherwise target is
    // dropped before both listeners are removed.
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    startAppView1.setOnClickListener(null);
    startAppView1 = null;
    startAppView2.setOnClickListener(null);
    startAppView2 = null;
  }
}
