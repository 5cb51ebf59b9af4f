package com.zaldedex.tangfentang.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

/**
 * Seven rows, each bound to its own activity method rather than one shared handler, so renaming a
 * method means renaming it here too.
 */
public final class MineSetActivity_ViewBinding implements Unbinder {
  private MineSetActivity target;

  private View view7f090299;

  private View view7f0903be;

  private View view7f0903bc;

  private View view7f0903c7;

  private View view7f0903ab;

  private View view7f09039c;

  private View view7f0904ed;

  public MineSetActivity_ViewBinding(MineSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineSetActivity_ViewBinding(final MineSetActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup uses findRequiredView, so all seven ids must exist in the layout or the
    // activity fails to bind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_clear_cache, "method 'clearCache'");
    view7f0903be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_about_us, "method 'aboutUs'");
    view7f0903bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_suggestions, "method 'suggestion'");
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.suggestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private_layout, "method 'protocol'");
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.protocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_layout, "method 'addressMgr'");
    view7f09039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addressMgr();
      }
    });
    // Debounced like the others, so a double tap calls logout once.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'logout'");
    view7f0904ed = view;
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
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captures the activity; leaving one set would keep the activity reachable from
    // that view.
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f0903be.setOnClickListener(null);
    view7f0903be = null;
    view7f0903bc.setOnClickListener(null);
    view7f0903bc = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f09039c.setOnClickListener(null);
    view7f09039c = null;
    view7f0904ed.setOnClickListener(null);
    view7f0904ed = null;
  }
}
