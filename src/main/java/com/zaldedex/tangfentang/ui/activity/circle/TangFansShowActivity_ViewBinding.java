/*
 * Wires up TangFansShowActivity's views. It assigns nineteen view fields on the activity and
 * attaches debounced click listeners that forward to target.onClick for twelve views. A view that
 * is both a field and clickable is looked up once, cast, and kept in a private view field, while
 * click-only containers get no activity field. unbind reverses this: it nulls the activity's
 * fields, then clears and releases the stored listener views.
 */
package com.zaldedex.tangfentang.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

/**
 * Binds TangFansShowActivity's title, banner and action views, and sends their clicks to target.onClick.
 */
public class TangFansShowActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the fields and clicks. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private TangFansShowActivity target;

  /**
   * Kept so that unbind can remove the listener from this view; the activity's own iv_back field
   * is nulled separately.
   */
  private View viewIvBack;

  private View viewIvBackWhite;

  private View viewIvMore;

  private View viewIvMoreWhite;

  private View viewIvTitleHeader;

  private View viewTvTitleFollow;

  /**
   * The ll_ containers are click targets without activity fields, so these private references are
   * unbind's only handle on them.
   */
  private View viewLlParise;

  private View viewLlCollect;

  private View viewLlShare;

  private View viewLlComment;

  private View viewIvGoodTitleBack;

  private View viewIvGoodTitleMore;

  public TangFansShowActivity_ViewBinding(TangFansShowActivity target) {
    // Delegates with the decor view as the search root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public TangFansShowActivity_ViewBinding(final TangFansShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is of the wrong class.
    target.rl_title_layout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rl_title_layout'", RelativeLayout.class);
    target.cl_title = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'cl_title'", ConstraintLayout.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so the same instance gets the listener and fills the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks until the current one has been
    // dispatched on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so target.onClick has to tell the sources apart by view
        // id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_white, "field 'iv_back_white' and method 'onClick'");
    target.iv_back_white = Utils.castView(view, R.id.iv_back_white, "field 'iv_back_white'", ImageView.class);
    viewIvBackWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_white, "field 'iv_more_white' and method 'onClick'");
    target.iv_more_white = Utils.castView(view, R.id.iv_more_white, "field 'iv_more_white'", ImageView.class);
    viewIvMoreWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_header, "field 'iv_title_header' and method 'onClick'");
    target.iv_title_header = Utils.castView(view, R.id.iv_title_header, "field 'iv_title_header'", ImageView.class);
    viewIvTitleHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title name gets a field but no listener.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_follow, "field 'tv_title_follow' and method 'onClick'");
    target.tv_title_follow = Utils.castView(view, R.id.tv_title_follow, "field 'tv_title_follow'", TextView.class);
    viewTvTitleFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The view with id banner is assigned to the field named viewPager and must be a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.banner, "field 'viewPager'", ViewPager.class);
    target.tv_parise = Utils.findRequiredViewAsType(source, R.id.tv_parise, "field 'tv_parise'", TextView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.iv_parise = Utils.findRequiredViewAsType(source, R.id.iv_parise, "field 'iv_parise'", ImageView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rl_good_title_layout = Utils.findRequiredViewAsType(source, R.id.rl_good_title_layout, "field 'rl_good_title_layout'", RelativeLayout.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    // From here on, views get listeners but no fields; the activity learns of them only through
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_parise, "method 'onClick'");
    viewLlParise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The goods title bar has its own back and more buttons, which are also routed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_good_title_back, "method 'onClick'");
    viewIvGoodTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_title_more, "method 'onClick'");
    viewIvGoodTitleMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TangFansShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, and the local copy keeps it reachable so its fields can be
    // nulled below.
    this.target = null;

    // Releasing the activity's view fields lets the views be collected along with the window.
    // After this, the activity must not use them.
    target.rl_title_layout = null;
    target.cl_title = null;
    target.iv_back = null;
    target.iv_back_white = null;
    target.iv_more = null;
    target.iv_more_white = null;
    target.iv_title_header = null;
    target.tv_title_name = null;
    target.tv_title_follow = null;
    target.viewPager = null;
    target.tv_parise = null;
    target.tv_collect = null;
    target.tv_comment = null;
    target.tv_share = null;
    target.iv_parise = null;
    target.iv_collect = null;
    target.nestedScrollView = null;
    target.rl_good_title_layout = null;
    target.tv_goods_title = null;

    // Listeners are removed before the private references are dropped, because these fields are
    // the only way this class can reach the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvBackWhite.setOnClickListener(null);
    viewIvBackWhite = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvMoreWhite.setOnClickListener(null);
    viewIvMoreWhite = null;
    viewIvTitleHeader.setOnClickListener(null);
    viewIvTitleHeader = null;
    viewTvTitleFollow.setOnClickListener(null);
    viewTvTitleFollow = null;
    viewLlParise.setOnClickListener(null);
    viewLlParise = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewIvGoodTitleBack.setOnClickListener(null);
    viewIvGoodTitleBack = null;
    viewIvGoodTitleMore.setOnClickListener(null);
    viewIvGoodTitleMore = null;
  }
}
