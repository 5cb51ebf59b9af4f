/*
 * Finds the back image in the activity's window and calls target.back() on a debounced click;
 * unbind removes that listener and throws if called a second time. The lookup throws when the
 * layout has no img_back, so binding must follow setContentView.
 */
package com.zaldedex.tangfentang.ui.activity.shops;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

/**
 * Binds CouponListActivity's back button to target.back().
 */
public class CouponListActivity_ViewBinding implements Unbinder {
  private CouponListActivity target;

  private View viewImgBack;

  public CouponListActivity_ViewBinding(CouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
    this.target = target;

    View view;
    // No activity field receives this view; it is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view is nulled after its listener is removed, so nothing here refers to the activity's
    // views after unbind.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
