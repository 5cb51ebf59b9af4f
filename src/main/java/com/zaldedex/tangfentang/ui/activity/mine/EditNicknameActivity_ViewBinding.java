/*
 * Routes taps on the back icon and the right-hand title text of an EditNicknameActivity to its one
 * onClick method, passing the tapped view so the activity can tell them apart. Both views are kept
 * only so unbind can clear their listeners; unbind works once and throws on a repeat.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public final class EditNicknameActivity_ViewBinding implements Unbinder {
  private EditNicknameActivity target;

  private View viewIvTitleBack;

  private View viewTvTitleRight;

  public EditNicknameActivity_ViewBinding(EditNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditNicknameActivity_ViewBinding(final EditNicknameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    viewTvTitleRight = view;
    // Both listeners hand the view itself to onClick, so the activity must branch on it. The
    // debounce is shared across views, so a tap on one right after the other can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
  }
}
