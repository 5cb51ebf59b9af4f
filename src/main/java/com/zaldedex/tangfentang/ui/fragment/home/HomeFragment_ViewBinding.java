/*
 * Connects HomeFragment's view fields to the views in an inflated layout and later releases them.
 * The constructor looks up each view by id, assigns it to the matching field, and wires the cart
 * container's clicks to HomeFragment.onClick. unbind clears the same fields and that listener, and
 * it may be called only once.
 */
package com.zaldedex.tangfentang.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.widget.ObservableScrollView;
import com.zhpan.bannerview.BannerViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View rlShoppingCartView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", BasePullRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.mViewPagerHorizontal = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPagerHorizontal'", BannerViewPager.class);
    target.iconRecyclerView = Utils.findRequiredViewAsType(source, R.id.iconRecyclerview, "field 'iconRecyclerView'", RecyclerView.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_goods_desc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tv_goods_desc'", TextView.class);
    target.iv_goods_desc = Utils.findRequiredViewAsType(source, R.id.iv_goods_desc, "field 'iv_goods_desc'", ImageView.class);
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodsRecyclerview, "field 'goodsRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_shopping_cart, "field 'rl_shopping_cart' and method 'onClick'");
    target.rl_shopping_cart = Utils.castView(view, R.id.rl_shopping_cart, "field 'rl_shopping_cart'", RelativeLayout.class);
    rlShoppingCartView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it has just handled, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_shopping_cart_num = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_num, "field 'tv_shopping_cart_num'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.refreshLayout = null;
    target.scrollView = null;
    target.mViewPagerHorizontal = null;
    target.iconRecyclerView = null;
    target.ivActivity = null;
    target.recyclerView = null;
    target.tv_goods_title = null;
    target.tv_goods_desc = null;
    target.iv_goods_desc = null;
    target.goodsRecyclerView = null;
    target.rl_shopping_cart = null;
    target.tv_shopping_cart_num = null;

    // The listener is removed so the released view no longer holds a path back to the fragment.
    rlShoppingCartView.setOnClickListener(null);
    rlShoppingCartView = null;
  }
}
