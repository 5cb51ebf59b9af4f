/*
 * Connects a ForgetPsdActivity to its layout. The constructor finds each required view by id and
 * fills the activity's three input fields plus its clear, show-password, get-code and submit
 * controls. Those controls and the back arrow get debouncing click listeners that call the
 * activity's onClick. References to the five clickable views are held here so unbind can remove
 * their listeners after nulling the activity's fields.
 */
package com.zaldedex.tangfentang.ui.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public class ForgetPsdActivity_ViewBinding implements Unbinder {
  private ForgetPsdActivity target;

  private View ivClearPhoneView;

  private View ivPsdShowView;

  private View tvGetcodeView;

  private View btnCompletView;

  private View ivTitleBackView;

  /**
   * Searches from the window's decor view, and any required id that is not found there makes the
   * lookup throw.
   */
  public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
    this.target = target;

    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_psd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", EditText.class);
    target.et_vercode = Utils.findRequiredViewAsType(source, R.id.et_vercode, "field 'et_vercode'", EditText.class);
    View view;
    // Each clickable view is fetched once, cast for its field, remembered for unbind and given a
    // listener. The debouncing listener drops taps that arrive before the main thread re-enables
    // it after a click.
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'iv_clear_phone' and method 'onClick'");
    target.iv_clear_phone = Utils.castView(view, R.id.iv_clear_phone, "field 'iv_clear_phone'", ImageView.class);
    ivClearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psd_show, "field 'iv_psd_show' and method 'onClick'");
    target.iv_psd_show = Utils.castView(view, R.id.iv_psd_show, "field 'iv_psd_show'", ImageView.class);
    ivPsdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'onClick'");
    target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complet, "field 'btn_complet' and method 'onClick'");
    target.btn_complet = Utils.castView(view, R.id.btn_complet, "field 'btn_complet'", Button.class);
    btnCompletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow has no field in the activity, so only its listener is set and its view kept.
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
    ForgetPsdActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_psd = null;
    target.et_vercode = null;
    target.iv_clear_phone = null;
    target.iv_psd_show = null;
    target.tv_getcode = null;
    target.btn_complet = null;

    // Detaching the listeners drops the anonymous classes' hold on the final target, so they no
    // longer keep the activity reachable.
    ivClearPhoneView.setOnClickListener(null);
    ivClearPhoneView = null;
    ivPsdShowView.setOnClickListener(null);
    ivPsdShowView = null;
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    btnCompletView.setOnClickListener(null);
    btnCompletView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
