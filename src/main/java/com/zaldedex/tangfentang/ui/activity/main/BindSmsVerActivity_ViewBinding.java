/*
 * Wires a BindSmsVerActivity to its layout. The constructor looks up each required view by id and
 * stores the phone label, code input, get-code label and next button in the activity's fields. It
 * attaches debouncing click listeners that all forward to the activity's single onClick. The views
 * that carry listeners are kept here so unbind can later detach them. unbind must run at most
 * once, because a second call finds target null and throws.
 */
package com.zaldedex.tangfentang.ui.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public class BindSmsVerActivity_ViewBinding implements Unbinder {
  private BindSmsVerActivity target;

  private View tvGetcodeView;

  private View btnNextView;

  private View ivTitleBackView;

  /**
   * Uses the window's decor view as the search root, so every required id must be somewhere in the
   * activity's content or the lookup throws.
   */
  public BindSmsVerActivity_ViewBinding(BindSmsVerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindSmsVerActivity_ViewBinding(final BindSmsVerActivity target, View source) {
    this.target = target;

    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_vercode = Utils.findRequiredViewAsType(source, R.id.et_vercode, "field 'et_vercode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'onClick'");
    target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow only gets a listener because the activity has no field for it. This view is
    // remembered here so unbind can still detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindSmsVerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.et_vercode = null;
    target.tv_getcode = null;
    target.btnNext = null;

    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
