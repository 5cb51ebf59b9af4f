/*
 * Connects five views of a MineInfoActivity, the back icon and four rows, to the activity's single
 * onClick method. Each gets a debounced listener that passes the tapped view. Nothing is written
 * into the activity's fields. unbind clears each listener and reference in turn and may be called
 * only once.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public final class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  private View viewIvTitleBack;

  private View viewRvHead;

  private View viewRlNickname;

  private View viewRlBirthday;

  private View viewRlSex;

  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if its id is missing, so the layout must contain
    // all five views; the description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_head, "method 'onClick'");
    viewRvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNickname, "method 'onClick'");
    viewRlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBirthday, "method 'onClick'");
    viewRlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSex, "method 'onClick'");
    viewRlSex = view;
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
    // The target is read and nulled first, so a repeated unbind throws instead of dereferencing
    // the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewRvHead.setOnClickListener(null);
    viewRvHead = null;
    viewRlNickname.setOnClickListener(null);
    viewRlNickname = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
  }
}
