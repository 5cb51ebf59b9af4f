/*
 * Binds PlaceOrderActivity's view fields and routes clicks on five views to its onClick, then
 * releases them on unbind. The constructor looks up each required view under the given root and
 * casts it. A missing id or a wrong view type fails there with the field description in the
 * message. The views that carry listeners are kept in fields so unbind can detach them.
 */
package com.zaldedex.tangfentang.ui.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  private PlaceOrderActivity target;
  private View rlAddAddressView;
  private View clAddressLayoutView;
  private View tvBuyView;
  private View ivTitleBackView;
  private View rlCouponView;
  /**
   * Uses the window's decor view as the root in which all ids are searched.
   */
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }
  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;
    View view;
    // The description string names the field and method and only appears in the error thrown when
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.rl_add_address, "field 'rl_add_address' and method 'onClick'");
    target.rl_add_address = Utils.castView(view, R.id.rl_add_address, "field 'rl_add_address'", RelativeLayout.class);
    rlAddAddressView = view;
    // The debouncing listener suppresses repeated clicks in quick succession before delegating to
    // onClick with the clicked view, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_address_layout, "field 'cl_address_layout' and method 'onClick'");
    target.cl_address_layout = Utils.castView(view, R.id.cl_address_layout, "field 'cl_address_layout'", ConstraintLayout.class);
    clAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are only looked up and cast.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.zaldedex.commonlib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_goods_total_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'tv_goods_total_price'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_order_total_price = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tv_order_total_price'", TextView.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
    target.tv_coupon_select_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_select_num, "field 'tv_coupon_select_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon and the coupon row get listeners but no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onClick'");
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rl_add_address = null;
    target.cl_address_layout = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.recyclerView = null;
    target.tv_goods_total_price = null;
    target.tv_freight = null;
    target.tv_order_total_price = null;
    target.tv_coupon_price = null;
    target.tv_coupon_select_num = null;
    target.tv_buy = null;
    // Listeners are detached and the references dropped so the views no longer hold the activity.
    rlAddAddressView.setOnClickListener(null);
    rlAddAddressView = null;
    clAddressLayoutView.setOnClickListener(null);
    clAddressLayoutView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
  }
}
