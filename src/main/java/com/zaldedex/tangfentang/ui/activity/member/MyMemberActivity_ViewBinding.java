package com.zaldedex.tangfentang.ui.activity.member;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

/**
 * Sends the back and upgrade clicks of MyMemberActivity to target.onClick.
 */
public class MyMemberActivity_ViewBinding implements Unbinder {
  private MyMemberActivity target;

  private View viewIvTitleBack;

  private View viewTvUpdate;

  public MyMemberActivity_ViewBinding(MyMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMemberActivity_ViewBinding(final MyMemberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    viewTvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTvUpdate.setOnClickListener(null);
    viewTvUpdate = null;
  }
}
