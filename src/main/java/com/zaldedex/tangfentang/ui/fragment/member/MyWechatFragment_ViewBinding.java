/*
 * Connects the save view of the fragment's layout to saveWechat through a debouncing click
 * listener, and disconnects it on unbind. The constructor stores the view so unbind can later
 * clear its listener; unbind throws if called a second time.
 */
package com.zaldedex.tangfentang.ui.fragment.member;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

/**
 * Binds one view to saveWechat. findRequiredView throws if the inflated layout lacks it.
 */
public final class MyWechatFragment_ViewBinding implements Unbinder {
  private MyWechatFragment target;

  private View saveWechatView;

  public MyWechatFragment_ViewBinding(final MyWechatFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save_wechat, "method 'saveWechat'");
    saveWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // saveWechat takes no argument, so the clicked view is not passed on.
        target.saveWechat();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw at the check above.
    target = null;

    saveWechatView.setOnClickListener(null);
    saveWechatView = null;
  }
}
