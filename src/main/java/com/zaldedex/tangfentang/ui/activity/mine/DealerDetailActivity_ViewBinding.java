/*
 * Wires six views of a DealerDetailActivity, each looked up by id in the given root, so that a tap
 * on any of them calls the activity's one onClick method with the tapped view. No activity fields
 * are assigned, so the activity must tell the taps apart by the view it receives. Each view is
 * kept in a field only so that unbind can detach its listener later, and unbind may run only once.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public final class DealerDetailActivity_ViewBinding implements Unbinder {
  private DealerDetailActivity target;

  private View viewTvToCash;

  private View viewIvTitleBack;

  private View viewRlPromoteOrder;

  private View viewRlOrderTotalMoney;

  private View viewClProfit;

  private View viewTvCashRecord;

  public DealerDetailActivity_ViewBinding(DealerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealerDetailActivity_ViewBinding(final DealerDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root and names onClick in the message.
    // A layout missing any of these six views therefore fails here at bind time, not on a later
    // tap.
    view = Utils.findRequiredView(source, R.id.tv_to_cash, "method 'onClick'");
    viewTvToCash = view;
    // The debouncing listener ignores clicks on any debounced view until a runnable posted by the
    // first click has run, so a fast double tap invokes onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_promote_order, "method 'onClick'");
    viewRlPromoteOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_total_money, "method 'onClick'");
    viewRlOrderTotalMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_profit, "method 'onClick'");
    viewClProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_record, "method 'onClick'");
    viewTvCashRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DealerDetailActivity target = this.target;
    // Throwing here makes a second unbind fail loudly instead of calling setOnClickListener on
    // fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvToCash.setOnClickListener(null);
    viewTvToCash = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewRlPromoteOrder.setOnClickListener(null);
    viewRlPromoteOrder = null;
    viewRlOrderTotalMoney.setOnClickListener(null);
    viewRlOrderTotalMoney = null;
    viewClProfit.setOnClickListener(null);
    viewClProfit = null;
    viewTvCashRecord.setOnClickListener(null);
    viewTvCashRecord = null;
  }
}
