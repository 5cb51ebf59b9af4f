/*
 * Connects CircleFragment's annotated fields and its publish click to views in the given root, and
 * undoes this on unbind. The constructor looks up each required view by id. If a view is missing
 * or of the wrong type, it fails with the quoted field or method name. It keeps the publish button
 * so unbind can detach its listener.
 */
package com.zaldedex.tangfentang.ui.fragment.circle;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.zaldedex.tangfentang.R;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  private View viewIvPublish;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.scrollIndicatorView, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.zaldedex.commonlib.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'publish'");
    viewIvPublish = view;
    // The debouncing listener stops rapid repeat taps from each calling publish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.publish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.scrollIndicatorView = null;
    target.rlContent = null;
    target.viewPager = null;

    viewIvPublish.setOnClickListener(null);
    viewIvPublish = null;
  }
}
