/*
 * Connects a CashRecordActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up the title bar, pull-refresh layout and recycler view and stores them in the
 * activity's fields. It then attaches debounced click listeners that call onBack and onTip on the
 * back and right title icons. unbind reverses all of this and may run only once, after the views
 * exist.
 */
package com.zaldedex.tangfentang.ui.activity.mine;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;
import com.zaldedex.tangfentang.R;

public class CashRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private CashRecordActivity target;

  private View viewIvTitleBack;

  private View viewIvTitleRight;

  public CashRecordActivity_ViewBinding(CashRecordActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CashRecordActivity_ViewBinding(final CashRecordActivity target, View source) {
    this.target = target;

    View view;
    target.cl_title = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'cl_title'", ConstraintLayout.class);
    // The refresh layout and recycler view ids come from the shared library's resource class, so
    // the layout must use those ids rather than app-local ones.
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.zaldedex.commonlib.R.id.refreshLayout, "field 'refreshLayout'", BasePullRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.zaldedex.commonlib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onBack'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onTip'");
    viewIvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTip();
      }
    });
  }

  @Override
  public void unbind() {
    CashRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_title = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reach it.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewIvTitleRight.setOnClickListener(null);
    viewIvTitleRight = null;
  }
}
