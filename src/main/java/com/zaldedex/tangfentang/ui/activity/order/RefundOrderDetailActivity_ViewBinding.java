/*
 * Finds the refund detail views under a root view, stores them in the activity's fields and
 * attaches two click listeners; unbind later clears those fields and removes the listeners.
 * Binding must come after the layout is set, because each lookup throws when its id is missing.
 * unbind works only once: it clears target first, so a second call throws.
 */
package com.zaldedex.tangfentang.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

/**
 * Binds RefundOrderDetailActivity's views and sends the back and submit clicks to target.onClick.
 */
public class RefundOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private RefundOrderDetailActivity target;

  /**
   * Kept so unbind can remove the submit listener even though the activity's own tv_submit field
   * is cleared separately.
   */
  private View viewTvSubmit;

  private View viewIvTitleBack;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public RefundOrderDetailActivity_ViewBinding(RefundOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrderDetailActivity_ViewBinding(final RefundOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, naming the field in its message,
    // when the id is missing or the view is not of the given class.
    target.tv_refund_stats = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tv_refund_stats'", TextView.class);
    target.ll_refund_ps = Utils.findRequiredViewAsType(source, R.id.ll_refund_ps, "field 'll_refund_ps'", LinearLayout.class);
    target.tv_refound_type = Utils.findRequiredViewAsType(source, R.id.tv_refound_type, "field 'tv_refound_type'", TextView.class);
    target.tv_refund_money = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tv_refund_money'", TextView.class);
    target.tv_refund_money2 = Utils.findRequiredViewAsType(source, R.id.tv_refund_money2, "field 'tv_refund_money2'", TextView.class);
    target.tv_refound_cause = Utils.findRequiredViewAsType(source, R.id.tv_refound_cause, "field 'tv_refound_cause'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.et_refound_content = Utils.findRequiredViewAsType(source, R.id.et_refound_content, "field 'et_refound_content'", EditText.class);
    target.tv_refund_ps = Utils.findRequiredViewAsType(source, R.id.tv_refund_ps, "field 'tv_refund_ps'", TextView.class);
    // The submit view needs both a field and a listener, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewTvSubmit = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the view,
    // has run, so a quick double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back icon only gets a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RefundOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any use of them after unbind throws
    // NullPointerException.
    target.tv_refund_stats = null;
    target.ll_refund_ps = null;
    target.tv_refound_type = null;
    target.tv_refund_money = null;
    target.tv_refund_money2 = null;
    target.tv_refound_cause = null;
    target.tv_goods_name = null;
    target.tv_order_number = null;
    target.et_refound_content = null;
    target.tv_refund_ps = null;
    target.tv_submit = null;

    // Removing the listeners lets the views drop the anonymous classes, which hold target.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
