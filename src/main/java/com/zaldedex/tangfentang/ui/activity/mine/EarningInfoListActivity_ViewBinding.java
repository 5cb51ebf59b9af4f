/*
 * Attaches a debounced click listener to the back icon of an EarningInfoListActivity so a tap
 * calls onBack, and removes it again in unbind, which throws if called a second time.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public final class EarningInfoListActivity_ViewBinding implements Unbinder {
  private EarningInfoListActivity target;

  private View viewIvTitleBack;

  public EarningInfoListActivity_ViewBinding(EarningInfoListActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run or the
    // required back icon is not found and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  public EarningInfoListActivity_ViewBinding(final EarningInfoListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onBack'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    EarningInfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
