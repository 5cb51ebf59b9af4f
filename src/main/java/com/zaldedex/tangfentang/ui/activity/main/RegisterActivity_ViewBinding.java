/*
 * Connects RegisterActivity to its layout. The constructor looks up each view by id under the
 * given root, fills the activity's input and button fields, and attaches a debouncing click
 * listener to every control that forwards to the activity's onClick. Views with a listener are
 * also kept in this object's own fields so unbind can detach those listeners later. unbind clears
 * the activity's fields and the listeners and works once; a second call throws
 * IllegalStateException.
 */
package com.zaldedex.tangfentang.ui.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * This and the other view fields below are kept only so unbind can remove their listeners.
   */
  private View viewClearPhone;

  private View viewPsdShow;

  private View viewTitleBack;

  private View viewLoginNow;

  private View viewRegister;

  private View viewProtocol;

  private View viewGetCode;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with a message naming the field if the id is absent or the view has
    // another type.
    target.rl_invite_code_layout = Utils.findRequiredViewAsType(source, R.id.rl_invite_code_layout, "field 'rl_invite_code_layout'", RelativeLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_psd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", EditText.class);
    target.et_vercode = Utils.findRequiredViewAsType(source, R.id.et_vercode, "field 'et_vercode'", EditText.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    // Clickable views are found once and then cast, so the same view both fills the activity's
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'iv_clear_phone' and method 'onClick'");
    target.iv_clear_phone = Utils.castView(view, R.id.iv_clear_phone, "field 'iv_clear_phone'", ImageView.class);
    viewClearPhone = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, which limits double taps on controls such as register or get-code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psd_show, "field 'iv_psd_show' and method 'onClick'");
    target.iv_psd_show = Utils.castView(view, R.id.iv_psd_show, "field 'iv_psd_show'", ImageView.class);
    viewPsdShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'onClick'");
    target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, log-in and protocol have no field on the activity; only the listener is attached and
    // the view is remembered here.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginNow, "method 'onClick'");
    viewLoginNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onClick'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches a second call.
    this.target = null;

    target.rl_invite_code_layout = null;
    target.et_phone = null;
    target.et_psd = null;
    target.et_vercode = null;
    target.et_invite_code = null;
    target.iv_clear_phone = null;
    target.iv_psd_show = null;
    target.tv_getcode = null;
    target.btnRegister = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    viewClearPhone.setOnClickListener(null);
    viewClearPhone = null;
    viewPsdShow.setOnClickListener(null);
    viewPsdShow = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewLoginNow.setOnClickListener(null);
    viewLoginNow = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
  }
}
