/*
 * Looks up the back icon and the right title text in the activity's view tree and wires both to
 * the activity's onClick; unbind removes the listeners and drops every reference.
 */
package com.zaldedex.tangfentang.ui.activity.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

/**
 * Sends ArticleReportActivity's back and submit clicks to target.onClick.
 */
public class ArticleReportActivity_ViewBinding implements Unbinder {
  private ArticleReportActivity target;

  private View viewIvTitleBack;

  private View viewTvRight;

  public ArticleReportActivity_ViewBinding(ArticleReportActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleReportActivity_ViewBinding(final ArticleReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the onClick method.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleReportActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
