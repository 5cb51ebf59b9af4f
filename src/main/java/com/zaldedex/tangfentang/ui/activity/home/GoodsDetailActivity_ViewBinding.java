package com.zaldedex.tangfentang.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binds GoodsDetailActivity's views and sends its button clicks to target.onClick.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View viewRlGoodsSpec;

  private View viewTvSpecialBuy;

  private View viewTvDownload;

  private View viewIvBack;

  private View viewLlAddShoppingCart;

  private View viewLlBuy;

  private View viewIvTitleShare;

  private View viewTvPoster;

  private View viewClShoppingCart;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerViewPager'", BannerViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_shopping_cart_num = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_num, "field 'tv_shopping_cart_num'", TextView.class);
    target.rl_title_layout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rl_title_layout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_desc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tv_goods_desc'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_orign_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_orign_price, "field 'tv_goods_orign_price'", TextView.class);
    target.tv_to_up_login = Utils.findRequiredViewAsType(source, R.id.tv_to_up_login, "field 'tv_to_up_login'", TextView.class);
    target.ll_earn_layout = Utils.findRequiredViewAsType(source, R.id.ll_earn_layout, "field 'll_earn_layout'", LinearLayout.class);
    target.ll_normal_buy = Utils.findRequiredViewAsType(source, R.id.ll_normal_buy, "field 'll_normal_buy'", LinearLayout.class);
    target.tv_buy_cleap = Utils.findRequiredViewAsType(source, R.id.tv_buy_cleap, "field 'tv_buy_cleap'", TextView.class);
    target.tv_share_profit = Utils.findRequiredViewAsType(source, R.id.tv_share_profit, "field 'tv_share_profit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_goods_spec, "field 'rl_goods_spec' and method 'onClick'");
    target.rl_goods_spec = Utils.castView(view, R.id.rl_goods_spec, "field 'rl_goods_spec'", RelativeLayout.class);
    viewRlGoodsSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_goods_spec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tv_goods_spec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_special_buy, "field 'tv_special_buy' and method 'onClick'");
    target.tv_special_buy = Utils.castView(view, R.id.tv_special_buy, "field 'tv_special_buy'", TextView.class);
    viewTvSpecialBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_earn_txt = Utils.findRequiredViewAsType(source, R.id.tv_earn_txt, "field 'tv_earn_txt'", TextView.class);
    target.tv_max_earn = Utils.findRequiredViewAsType(source, R.id.tv_max_earn, "field 'tv_max_earn'", TextView.class);
    target.tv_earn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tv_earn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'onClick'");
    target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", TextView.class);
    viewTvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_shopping_cart, "method 'onClick'");
    viewLlAddShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'onClick'");
    viewLlBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_share, "method 'onClick'");
    viewIvTitleShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_poster, "method 'onClick'");
    viewTvPoster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_shopping_cart, "method 'onClick'");
    viewClShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerViewPager = null;
    target.recyclerView = null;
    target.tv_shopping_cart_num = null;
    target.rl_title_layout = null;
    target.scrollView = null;
    target.tv_goods_name = null;
    target.tv_goods_desc = null;
    target.tv_goods_price = null;
    target.tv_goods_orign_price = null;
    target.tv_to_up_login = null;
    target.ll_earn_layout = null;
    target.ll_normal_buy = null;
    target.tv_buy_cleap = null;
    target.tv_share_profit = null;
    target.rl_goods_spec = null;
    target.tv_goods_spec = null;
    target.tv_special_buy = null;
    target.tv_earn_txt = null;
    target.tv_max_earn = null;
    target.tv_earn = null;
    target.tv_download = null;

    viewRlGoodsSpec.setOnClickListener(null);
    viewRlGoodsSpec = null;
    viewTvSpecialBuy.setOnClickListener(null);
    viewTvSpecialBuy = null;
    viewTvDownload.setOnClickListener(null);
    viewTvDownload = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlAddShoppingCart.setOnClickListener(null);
    viewLlAddShoppingCart = null;
    viewLlBuy.setOnClickListener(null);
    viewLlBuy = null;
    viewIvTitleShare.setOnClickListener(null);
    viewIvTitleShare = null;
    viewTvPoster.setOnClickListener(null);
    viewTvPoster = null;
    viewClShoppingCart.setOnClickListener(null);
    viewClShoppingCart = null;
  }
}
