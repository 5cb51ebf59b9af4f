package com.zaldedex.tangfentang.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

/**
 * Five rows share onClick(View) and are told apart by view id, so a new row needs both a binding
 * here and handling in onClick.
 */
public final class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  private View view7f090299;

  private View view7f0903bf;

  private View view7f090397;

  private View view7f090396;

  private View view7f09039a;

  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // All five ids are required; binding throws if any is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090299 = view;
    // Debounced clicks: a tap on a second row at the same moment as the first is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_head, "method 'onClick'");
    view7f0903bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNickname, "method 'onClick'");
    view7f090397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBirthday, "method 'onClick'");
    view7f090396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSex, "method 'onClick'");
    view7f09039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so unbind may run only once.
    this.target = null;

    // Each listener holds the activity, so each must be removed.
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f090397.setOnClickListener(null);
    view7f090397 = null;
    view7f090396.setOnClickListener(null);
    view7f090396 = null;
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
  }
}
