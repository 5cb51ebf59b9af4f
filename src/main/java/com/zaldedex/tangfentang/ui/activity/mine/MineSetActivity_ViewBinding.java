/*
 * Connects seven views of a MineSetActivity, from the back icon to the logout text, each to its
 * own no-argument handler method. Because of this, the activity never has to check which view was
 * tapped. Every listener is debounced, and the views are held only so unbind can clear them.
 * unbind throws if run twice.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public final class MineSetActivity_ViewBinding implements Unbinder {
  private MineSetActivity target;

  private View viewIvTitleBack;

  private View viewRvClearCache;

  private View viewRvAboutUs;

  private View viewRvSuggestions;

  private View viewRlPrivateLayout;

  private View viewRlAddressLayout;

  private View viewTvLoginOut;

  public MineSetActivity_ViewBinding(MineSetActivity target) {
    // Roots the lookup at the decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MineSetActivity_ViewBinding(final MineSetActivity target, View source) {
    this.target = target;

    View view;
    // If any of the seven ids is missing the constructor throws at that lookup, and views bound
    // before it keep the listeners already attached to them.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_clear_cache, "method 'clearCache'");
    viewRvClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_about_us, "method 'aboutUs'");
    viewRvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_suggestions, "method 'suggestion'");
    viewRvSuggestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.suggestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private_layout, "method 'protocol'");
    viewRlPrivateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.protocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_layout, "method 'addressMgr'");
    viewRlAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addressMgr();
      }
    });
    // Through the shared debounce, a second tap arriving before the runnable posted by the first
    // tap has run is ignored, so logout is not triggered twice by a quick double tap.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'logout'");
    viewTvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    MineSetActivity target = this.target;
    // The target is nulled before the views, so a second call stops at the check above rather than
    // failing on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewRvClearCache.setOnClickListener(null);
    viewRvClearCache = null;
    viewRvAboutUs.setOnClickListener(null);
    viewRvAboutUs = null;
    viewRvSuggestions.setOnClickListener(null);
    viewRvSuggestions = null;
    viewRlPrivateLayout.setOnClickListener(null);
    viewRlPrivateLayout = null;
    viewRlAddressLayout.setOnClickListener(null);
    viewRlAddressLayout = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;
  }
}
