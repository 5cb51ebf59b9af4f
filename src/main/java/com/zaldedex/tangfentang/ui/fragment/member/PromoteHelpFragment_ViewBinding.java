/*
 * Hooks the copy view of the fragment's layout to copyWechat with a debouncing click listener and
 * releases it on unbind. The view is kept in a field only so unbind can detach the listener; a
 * second unbind throws because target is already null.
 */
package com.zaldedex.tangfentang.ui.fragment.member;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public final class PromoteHelpFragment_ViewBinding implements Unbinder {
  private PromoteHelpFragment target;

  private View tvCopyWechatView;

  public PromoteHelpFragment_ViewBinding(final PromoteHelpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_copy_wechat, "method 'copyWechat'");
    tvCopyWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler ignores which view was clicked, since only one view is bound here.
        target.copyWechat();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCopyWechatView.setOnClickListener(null);
    tvCopyWechatView = null;
  }
}
