/*
 * Binds the login screen's views to a LoginActivity and routes their clicks to it. The constructor
 * looks up each required view in the given root, stores the typed ones in the activity's fields,
 * and gives each of seven clickable views a debouncing listener that calls the activity's single
 * onClick. It also keeps its own reference to every clickable view, so that unbind() can detach
 * the listeners and clear both the activity fields and those references. unbind() works once per
 * binding; a second call throws.
 */
package com.zaldedex.tangfentang.ui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These seven fields hold the clickable views themselves, including the two title-bar views that
   * have no field on the activity, so unbind() can still reach them after the activity fields are
   * nulled.
   */
  private View viewTvLogin;

  private View viewTvForgetPsd;

  private View viewIvClearPhone;

  private View viewIvPsdShow;

  private View viewClWechatLogin;

  private View viewIvTitleBack;

  private View viewTvTitleRight;

  /**
   * Searches the activity window's decor view, so every lookup covers the whole window content;
   * the content view must already be set, or the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has the wrong type; the quoted
    // text only names the field in that error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    // One view object serves as the activity field, the stored reference and the listener host, so
    // tvLogin and viewTvLogin point to the same view until unbind.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    // DebouncingOnClickListener drops a click that comes right after one it already handled, so a
    // quick double tap reaches onClick once; every listener calls the same onClick, which gets the
    // clicked view to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'onClick'");
    target.tvForgetPsd = Utils.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'", TextView.class);
    viewTvForgetPsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onClick'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    viewIvClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psd_show, "field 'iv_psd_show' and method 'onClick'");
    target.iv_psd_show = Utils.castView(view, R.id.iv_psd_show, "field 'iv_psd_show'", ImageView.class);
    viewIvPsdShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_wechat_login, "field 'wechatLogin' and method 'onClick'");
    target.wechatLogin = Utils.castView(view, R.id.cl_wechat_login, "field 'wechatLogin'", ConstraintLayout.class);
    viewClWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title bar's back and right views are bound only for clicks; the activity gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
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
    LoginActivity target = this.target;
    // Because target is cleared first, a repeated unbind fails here instead of calling
    // setOnClickListener on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPsd = null;
    target.tvLogin = null;
    target.tvForgetPsd = null;
    target.ivClearPhone = null;
    target.iv_psd_show = null;
    target.wechatLogin = null;

    // Each anonymous listener captures the activity, so a view that outlives the activity would
    // keep it reachable unless the listener is removed.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvForgetPsd.setOnClickListener(null);
    viewTvForgetPsd = null;
    viewIvClearPhone.setOnClickListener(null);
    viewIvClearPhone = null;
    viewIvPsdShow.setOnClickListener(null);
    viewIvPsdShow = null;
    viewClWechatLogin.setOnClickListener(null);
    viewClWechatLogin = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
  }
}
