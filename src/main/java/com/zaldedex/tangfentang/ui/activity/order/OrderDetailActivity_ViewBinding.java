/*
 * Binds OrderDetailActivity's annotated view fields and click handler for ButterKnife. The
 * constructor looks up each id in the source view, by default the window's decor view, and stores
 * it in the activity's matching field. It gives the back, confirm-receipt and see-logistics views
 * a debouncing listener that forwards to the activity's onClick. unbind must run at most once: it
 * nulls every field it set and detaches the three listeners, and a second call throws.
 */
package com.zaldedex.tangfentang.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private OrderDetailActivity target;

  private View viewIvTitleBack;

  private View viewTvOrderSeeLog;

  private View viewTvOrderConfirmTake;

  /**
   * Uses the whole window as the search root, so every bound id must be present in the activity's
   * content.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field if the id is missing or the view is
    // not the expected class, so a layout change shows up at bind time rather than as a later
    // null.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.iv_order_state = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'iv_order_state'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    target.tv_order_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tv_order_pay_type'", TextView.class);
    target.tv_order_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tv_order_pay_time'", TextView.class);
    target.tv_goods_money = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tv_goods_money'", TextView.class);
    target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
    target.tv_order_freight = Utils.findRequiredViewAsType(source, R.id.tv_order_freight, "field 'tv_order_freight'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    // viewIvTitleBack holds the back button, viewTvOrderConfirmTake confirm-receipt and
    // viewTvOrderSeeLog see-logistics. unbind needs them to detach listeners.
    viewIvTitleBack = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same onClick, which switches on the view id to pick the
        // action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_confirm_take, "method 'onClick'");
    viewTvOrderConfirmTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_see_log, "method 'onClick'");
    viewTvOrderSeeLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Taking and clearing target first makes a repeated unbind fail at once instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.tv_order_state = null;
    target.iv_order_state = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_order_number = null;
    target.tv_order_date = null;
    target.tv_order_pay_type = null;
    target.tv_order_pay_time = null;
    target.tv_goods_money = null;
    target.tv_coupon_money = null;
    target.tv_order_freight = null;
    target.tv_order_money = null;
    target.recyclerView = null;
    target.ll_bottom = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTvOrderConfirmTake.setOnClickListener(null);
    viewTvOrderConfirmTake = null;
    viewTvOrderSeeLog.setOnClickListener(null);
    viewTvOrderSeeLog = null;
  }
}
