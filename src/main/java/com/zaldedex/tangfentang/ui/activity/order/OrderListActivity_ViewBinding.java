/*
 * Binds OrderListActivity's indicator and pager fields from the source view and routes back-button
 * clicks, debounced, to back(). unbind nulls those fields, detaches the listener, and throws if
 * called again.
 */
package com.zaldedex.tangfentang.ui.activity.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.zaldedex.tangfentang.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View viewIvTitleBack;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Searches from the window's decor view, so the ids must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.scrollIndicatorView, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The description string names the handler in the error raised if the back button id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here turns a second unbind into the IllegalStateException above.
    this.target = null;

    target.scrollIndicatorView = null;
    target.viewPager = null;

    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
