/*
 * Fills the fragment's refreshLayout and recyclerView fields from the inflated view, looking each
 * up by id and checking its type, and nulls both on unbind. Ids come from the common library's R,
 * so the layout must use those ids; a missing or mistyped view throws in the constructor.
 */
package com.zaldedex.tangfentang.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BasePullRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the fields of the same fragment are
    // still nulled.
    AttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
