/*
 * Connects SetLoginPsdActivity to its layout. The constructor finds the invite row, the password
 * and invite fields, the visibility icon and the finish button, and gives the icon, finish and
 * back controls debouncing listeners that call the activity's onClick. unbind nulls those fields
 * and detaches the three listeners; it works once and throws IllegalStateException when called
 * again.
 */
package com.zaldedex.tangfentang.ui.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public class SetLoginPsdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private SetLoginPsdActivity target;

  /**
   * These view fields exist only so unbind can remove their listeners.
   */
  private View viewPsdShow;

  private View viewFinish;

  private View viewTitleBack;

  public SetLoginPsdActivity_ViewBinding(SetLoginPsdActivity target) {
    // Looks up views under the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetLoginPsdActivity_ViewBinding(final SetLoginPsdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or its view is not of the expected type.
    target.rl_invite_code_layout = Utils.findRequiredViewAsType(source, R.id.rl_invite_code_layout, "field 'rl_invite_code_layout'", RelativeLayout.class);
    target.et_psd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", EditText.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psd_show, "field 'iv_psd_show' and method 'onClick'");
    target.iv_psd_show = Utils.castView(view, R.id.iv_psd_show, "field 'iv_psd_show'", ImageView.class);
    viewPsdShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no field on the activity; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetLoginPsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above rejects a second call.
    this.target = null;

    target.rl_invite_code_layout = null;
    target.et_psd = null;
    target.et_invite_code = null;
    target.iv_psd_show = null;
    target.btnFinish = null;

    // Removing the listeners keeps a later click from calling onClick on an activity whose fields
    // are null.
    viewPsdShow.setOnClickListener(null);
    viewPsdShow = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
