/*
 * Binds a DynamicActivity to its views by filling the scrollIndicatorView and viewPager fields
 * that the activity's @BindView annotations declare. It also makes the back icon call back()
 * through a debounced listener. unbind nulls those fields and detaches the listener, and a second
 * call throws.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.zaldedex.tangfentang.R;

public class DynamicActivity_ViewBinding implements Unbinder {
  private DynamicActivity target;

  private View viewIvTitleBack;

  public DynamicActivity_ViewBinding(DynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicActivity_ViewBinding(final DynamicActivity target, View source) {
    this.target = target;

    View view;
    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.scrollIndicatorView, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    // The pager id comes from the shared library's R class, matching the activity's @BindView.
    // findRequiredViewAsType throws if the view is absent or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, com.zaldedex.commonlib.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollIndicatorView = null;
    target.viewPager = null;

    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
