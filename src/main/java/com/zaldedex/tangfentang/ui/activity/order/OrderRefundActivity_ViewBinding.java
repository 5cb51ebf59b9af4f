/*
 * Connects OrderRefundActivity to its layout using ButterKnife. It fills the activity's view
 * fields by id and routes taps on the back button, reason row and submit button to the activity's
 * onClick. Binding must happen after the layout is set, and unbind may run only once, after which
 * those fields are null.
 */
package com.zaldedex.tangfentang.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, and unbind uses the null to detect a second
   * call.
   */
  private OrderRefundActivity target;

  /**
   * These three clickable views are kept only so unbind can detach their listeners.
   */
  private View viewIvTitleBack;

  private View viewTvRefundSub;

  private View viewLlRefundCause;

  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with a message naming the field if the id is missing or the view has
    // a different type.
    target.tv_refund_type = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tv_refund_type'", TextView.class);
    target.cl_photo_layout = Utils.findRequiredViewAsType(source, R.id.cl_photo_layout, "field 'cl_photo_layout'", ConstraintLayout.class);
    target.tv_refund_cause = Utils.findRequiredViewAsType(source, R.id.tv_refund_cause, "field 'tv_refund_cause'", TextView.class);
    target.tv_refund_money = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tv_refund_money'", TextView.class);
    target.et_refund_content = Utils.findRequiredViewAsType(source, R.id.et_refund_content, "field 'et_refund_content'", EditText.class);
    target.tv_content_num = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tv_content_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
    // tv_refund_sub is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_refund_sub, "field 'tv_refund_sub' and method 'onClick'");
    target.tv_refund_sub = Utils.castView(view, R.id.tv_refund_sub, "field 'tv_refund_sub'", TextView.class);
    viewTvRefundSub = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on submit calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund_cause, "method 'onClick'");
    viewLlRefundCause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRefundActivity target = this.target;
    // A second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tv_refund_type = null;
    target.cl_photo_layout = null;
    target.tv_refund_cause = null;
    target.tv_refund_money = null;
    target.et_refund_content = null;
    target.tv_content_num = null;
    target.recyclerView = null;
    target.et_user_phone = null;
    target.tv_refund_sub = null;

    // Clearing the listeners removes the views' references back to the activity through the
    // anonymous classes.
    viewTvRefundSub.setOnClickListener(null);
    viewTvRefundSub = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewLlRefundCause.setOnClickListener(null);
    viewLlRefundCause = null;
  }
}
