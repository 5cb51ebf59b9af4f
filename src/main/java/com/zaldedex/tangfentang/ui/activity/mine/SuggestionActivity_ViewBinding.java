/*
 * Hooks two clicks at construction, include_back to back() and tv_submit to submit(), and removes
 * both in unbind.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

/**
 * Binds SuggestionActivity's back and submit buttons to their methods.
 */
public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  private View viewIncludeBack;

  private View viewTvSubmit;

  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    // include_back and tv_submit must both exist in the window. If either is missing, this
    // constructor throws.
    view = Utils.findRequiredView(source, R.id.include_back, "method 'back'");
    viewIncludeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    viewTvSubmit = view;
    // Debounced, so a fast double tap on submit calls submit() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    // unbind runs only once. A repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed and its view reference dropped, so neither keeps the activity
    // alive.
    viewIncludeBack.setOnClickListener(null);
    viewIncludeBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
