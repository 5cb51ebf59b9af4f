/*
 * Binds only the back control of WebH5Activity. A debouncing click listener calls the activity's
 * onBack, and unbind detaches it once, throwing IllegalStateException on a repeat call.
 */
package com.zaldedex.tangfentang.ui.activity.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public final class WebH5Activity_ViewBinding implements Unbinder {
  private WebH5Activity target;

  private View viewTitleBack;

  public WebH5Activity_ViewBinding(WebH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebH5Activity_ViewBinding(final WebH5Activity target, View source) {
    this.target = target;

    View view;
    // The back view is required, so the lookup throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onBack'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    WebH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches a second unbind.
    this.target = null;


    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
