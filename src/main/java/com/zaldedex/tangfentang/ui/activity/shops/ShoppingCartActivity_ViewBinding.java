/*
 * Routes four views of the cart screen to one handler, target.onClick, so the activity tells the
 * clicks apart by the clicked view's id. When no root is given, the views are looked up in the
 * window's decor view, and binding throws if any of them is missing. Each view is kept here only
 * so unbind can remove its listener; the activity gets no view fields. unbind clears target first,
 * so a second call throws.
 */
package com.zaldedex.tangfentang.ui.activity.shops;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

/**
 * Sends ShoppingCartActivity's back, select-all, submit and edit clicks to target.onClick.
 */
public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View viewIvTitleBack;

  private View viewLlSelectAll;

  private View viewTvSubmit;

  private View viewTvTitleRight;

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // The four listeners are separate objects, but the library keeps one static enabled flag for
    // all of them, so a tap on one view also blocks a tap on another until the re-enable runs.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onClick'");
    viewLlSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Adding another clickable view here needs a matching field and a matching pair of lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view loses only its own listener, so the order of these pairs does not matter.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewLlSelectAll.setOnClickListener(null);
    viewLlSelectAll = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
  }
}
