/*
 * Assigns the fragment's refreshLayout and recyclerView from the inflated view by id with a type
 * check, and nulls them on unbind. The ids come from the common library's R; a missing or mistyped
 * view throws during construction, and a second unbind throws.
 */
package com.zaldedex.tangfentang.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;

public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  public FansFragment_ViewBinding(FansFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BasePullRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Keeping a local reference lets this.target be cleared first while the fragment's fields are
    // still nulled.
    FansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
