/*
 * Wires three views of a fragment's layout to its single onClick(View) handler and removes that
 * wiring on unbind. The constructor looks up each view by id, keeps it in a field and installs a
 * debouncing listener that passes the clicked view along, so onClick must tell the three apart by
 * the view it receives. unbind clears the target, then each listener and view reference, and may
 * run only once after the constructor.
 */
package com.zaldedex.tangfentang.ui.fragment.member;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public final class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  private View ivPromoteHelpView;
  private View clToLoginView;
  private View tvEquityLinkView;

  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_promote_help, "method 'onClick'");
    ivPromoteHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_to_login, "method 'onClick'");
    clToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equity_link, "method 'onClick'");
    tvEquityLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so a second unbind fails here before any listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivPromoteHelpView.setOnClickListener(null);
    ivPromoteHelpView = null;
    clToLoginView.setOnClickListener(null);
    clToLoginView = null;
    tvEquityLinkView.setOnClickListener(null);
    tvEquityLinkView = null;
  }
}
