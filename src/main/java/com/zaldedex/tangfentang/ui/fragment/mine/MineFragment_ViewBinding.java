/*
 * Binds a MineFragment's view fields and click handlers from its inflated root view, and undoes
 * that binding in unbind. The constructor looks up each view by id with Butter Knife's Utils,
 * which throws IllegalStateException if the view is missing or has the wrong type. It assigns
 * typed views into the fragment's fields and gives each clickable view a DebouncingOnClickListener
 * that forwards to target.onClick or target.goOrders. Each clickable view is also kept in a
 * private field so that unbind can detach its listener. unbind may be called once; a second call
 * throws because target is cleared on the first.
 */
package com.zaldedex.tangfentang.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is the signal that unbind has
   * already run.
   */
  private MineFragment target;

  /**
   * The View fields from here down are held only so that unbind can remove their click listeners.
   * Some of them, such as head, auth and toCash, are the same objects also stored in typed fields
   * on the target.
   */
  private View headClickView;

  private View authClickView;

  private View toCashClickView;

  private View titleRightClickView;

  private View cityShopDetailClickView;

  private View concernClickView;

  private View fansClickView;

  private View dynamicClickView;

  private View noteClickView;

  private View cashRecordClickView;

  private View pullNewMoneyClickView;

  private View buyMoneyClickView;

  private View promoteMoneyClickView;

  private View subsidyMoneyClickView;

  private View promoteOrderClickView;

  private View subsidyOrderClickView;

  private View couponClickView;

  /**
   * The last five click views in this list forward to target.goOrders instead of target.onClick.
   */
  private View allOrderClickView;

  private View waitSendClickView;

  private View waitGetClickView;

  private View orderCompleteClickView;

  private View orderRefundClickView;

  /**
   * Every lookup here is required, so a layout missing any of these ids fails during binding, not
   * later at first use. The steps run top to bottom. If one lookup throws, the fields and
   * listeners set before it stay set on the target.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable lookup. Each result is copied into its own
    // field right away, before the next lookup overwrites it.
    View view;
    // This id comes from the com.zaldedex.commonlib R class, while every other id here comes from
    // com.zaldedex.tangfentang.R. Changing the import changes which id is looked up.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BasePullRefreshLayout.class);
    // The quoted description string is used only in the exception message when the lookup fails.
    // The layout id is lowercase "scrollview" while the field is scrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    // The lookup and the cast are split because this view is needed twice: as a typed
    // RoundedImageView field on the target and as a plain View for the listener. The description
    // names both uses so that a failure message identifies them.
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.myHeader, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, com.zaldedex.tangfentang.R.id.myHeader, "field 'iv_head'", RoundedImageView.class);
    headClickView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until the
    // main thread re-enables it. Two taps in the same frame therefore produce only one handler
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one shared handler on the fragment receives every
        // one of these clicks.
        target.onClick(p0);
      }
    });
    target.nickname = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.nickname, "field 'nickname'", TextView.class);
    target.iv_user_header_ident = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.iv_user_header_ident, "field 'iv_user_header_ident'", ImageView.class);
    target.tv_user_ident = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_user_ident, "field 'tv_user_ident'", TextView.class);
    target.iv_user_ident = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.iv_user_ident, "field 'iv_user_ident'", ImageView.class);
    target.cl_city_shop_layout = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.cl_city_shop_layout, "field 'cl_city_shop_layout'", ConstraintLayout.class);
    target.num_fensi = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.num_fensi, "field 'num_fensi'", TextView.class);
    target.num_guanzhu = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.num_guanzhu, "field 'num_guanzhu'", TextView.class);
    target.num_dongtai = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.num_dongtai, "field 'num_dongtai'", TextView.class);
    target.num_note = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.num_note, "field 'num_note'", TextView.class);
    target.num_coupon = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.num_coupon, "field 'num_coupon'", TextView.class);
    // Like the header, this view is both a field on the target and a click source.
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.tv_auth, "field 'tv_auth' and method 'onClick'");
    target.tv_auth = Utils.castView(view, com.zaldedex.tangfentang.R.id.tv_auth, "field 'tv_auth'", TextView.class);
    authClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_all_profit = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_all_profit, "field 'tv_all_profit'", TextView.class);
    target.tv_pull_new_money = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_pull_new_money, "field 'tv_pull_new_money'", TextView.class);
    target.tv_buy_money = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_buy_money, "field 'tv_buy_money'", TextView.class);
    target.tv_promote_money = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_promote_money, "field 'tv_promote_money'", TextView.class);
    target.tv_subsidy_money = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_subsidy_money, "field 'tv_subsidy_money'", TextView.class);
    target.tv_total_cash_desc = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_total_cash_desc, "field 'tv_total_cash_desc'", TextView.class);
    target.tv_cash_desc = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_cash_desc, "field 'tv_cash_desc'", TextView.class);
    target.tv_total_cash_money = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_total_cash_money, "field 'tv_total_cash_money'", TextView.class);
    target.tv_cash_money = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_cash_money, "field 'tv_cash_money'", TextView.class);
    // This is the third and last view in the constructor that is bound both as a field and as a
    // click source.
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.tv_to_cash, "field 'tv_to_cash' and method 'onClick'");
    target.tv_to_cash = Utils.castView(view, com.zaldedex.tangfentang.R.id.tv_to_cash, "field 'tv_to_cash'", TextView.class);
    toCashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_wait_send_msg = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_wait_send_msg, "field 'tv_wait_send_msg'", TextView.class);
    target.tv_wait_get_msg = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_wait_get_msg, "field 'tv_wait_get_msg'", TextView.class);
    target.tv_wait_refund_msg = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_wait_refund_msg, "field 'tv_wait_refund_msg'", TextView.class);
    target.tv_promote_order_money = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_promote_order_money, "field 'tv_promote_order_money'", TextView.class);
    target.tv_subsidy_order_money = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_subsidy_order_money, "field 'tv_subsidy_order_money'", TextView.class);
    // From here on the views are bound only for clicks; the fragment gets no field for them. This
    // binding's private fields are the only references it keeps to them.
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.iv_title_right, "method 'onClick'");
    titleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment's cl_city_shop_layout field and this clickable detail view are separate ids,
    // bound independently.
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.tv_city_shop_detail, "method 'onClick'");
    cityShopDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.ll_concern, "method 'onClick'");
    concernClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.ll_fans, "method 'onClick'");
    fansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.ll_dynamic, "method 'onClick'");
    dynamicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.ll_note, "method 'onClick'");
    noteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.tv_cash_record, "method 'onClick'");
    cashRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.ll_pull_new_money, "method 'onClick'");
    pullNewMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.ll_buy_money, "method 'onClick'");
    buyMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.ll_promote_money, "method 'onClick'");
    promoteMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.ll_subsidy_money, "method 'onClick'");
    subsidyMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.rl_promote_order, "method 'onClick'");
    promoteOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.rl_subsidy_order, "method 'onClick'");
    subsidyOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.ll_coupon, "method 'onClick'");
    couponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next four share goOrders, which receives the clicked view.
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.tv_all_order, "method 'goOrders'");
    allOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrders(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.cl_wait_send, "method 'goOrders'");
    waitSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrders(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.cl_wait_get, "method 'goOrders'");
    waitGetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrders(p0);
      }
    });
    // The id is spelled cl_order_complet. Binding looks it up by this exact resource name, so it
    // must match the layout.
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.cl_order_complet, "method 'goOrders'");
    orderCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrders(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zaldedex.tangfentang.R.id.cl_order_refund, "method 'goOrders'");
    orderRefundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrders(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. Any view field or listener added to the
   * constructor needs a matching line here.
   */
  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be nulled after this.target has been cleared.
    MineFragment target = this.target;
    // Calling unbind twice lands here, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so the guard above also holds if a later line
    // throws.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor. This way the fragment no longer holds
    // these views after unbinding.
    target.refreshLayout = null;
    target.scrollView = null;
    target.iv_head = null;
    target.nickname = null;
    target.iv_user_header_ident = null;
    target.tv_user_ident = null;
    target.iv_user_ident = null;
    target.cl_city_shop_layout = null;
    target.num_fensi = null;
    target.num_guanzhu = null;
    target.num_dongtai = null;
    target.num_note = null;
    target.num_coupon = null;
    target.tv_auth = null;
    target.tv_all_profit = null;
    target.tv_pull_new_money = null;
    target.tv_buy_money = null;
    target.tv_promote_money = null;
    target.tv_subsidy_money = null;
    target.tv_total_cash_desc = null;
    target.tv_cash_desc = null;
    target.tv_total_cash_money = null;
    target.tv_cash_money = null;
    target.tv_to_cash = null;
    target.tv_wait_send_msg = null;
    target.tv_wait_get_msg = null;
    target.tv_wait_refund_msg = null;
    target.tv_promote_order_money = null;
    target.tv_subsidy_order_money = null;

    // Each anonymous listener captures the final target parameter, so a view that keeps its
    // listener would keep the fragment reachable. Each listener is removed first, then the view
    // reference is dropped.
    headClickView.setOnClickListener(null);
    headClickView = null;
    authClickView.setOnClickListener(null);
    authClickView = null;
    toCashClickView.setOnClickListener(null);
    toCashClickView = null;
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    cityShopDetailClickView.setOnClickListener(null);
    cityShopDetailClickView = null;
    concernClickView.setOnClickListener(null);
    concernClickView = null;
    fansClickView.setOnClickListener(null);
    fansClickView = null;
    dynamicClickView.setOnClickListener(null);
    dynamicClickView = null;
    noteClickView.setOnClickListener(null);
    noteClickView = null;
    cashRecordClickView.setOnClickListener(null);
    cashRecordClickView = null;
    pullNewMoneyClickView.setOnClickListener(null);
    pullNewMoneyClickView = null;
    buyMoneyClickView.setOnClickListener(null);
    buyMoneyClickView = null;
    promoteMoneyClickView.setOnClickListener(null);
    promoteMoneyClickView = null;
    subsidyMoneyClickView.setOnClickListener(null);
    subsidyMoneyClickView = null;
    promoteOrderClickView.setOnClickListener(null);
    promoteOrderClickView = null;
    subsidyOrderClickView.setOnClickListener(null);
    subsidyOrderClickView = null;
    couponClickView.setOnClickListener(null);
    couponClickView = null;
    allOrderClickView.setOnClickListener(null);
    allOrderClickView = null;
    waitSendClickView.setOnClickListener(null);
    waitSendClickView = null;
    waitGetClickView.setOnClickListener(null);
    waitGetClickView = null;
    orderCompleteClickView.setOnClickListener(null);
    orderCompleteClickView = null;
    orderRefundClickView.setOnClickListener(null);
    orderRefundClickView = null;
  }
}
