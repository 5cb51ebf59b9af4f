/*
 * Finds the four views that CircleRecommendFragment uses inside its inflated root and stores each
 * one in the matching field after checking its type. The refresh layout's id comes from the
 * commonlib R imported here, and the other three ids come from the app's R. unbind nulls those
 * fields and drops the fragment reference so the bindings cannot be cleared twice.
 */
package com.zaldedex.tangfentang.ui.fragment.circle;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;

public class CircleRecommendFragment_ViewBinding implements Unbinder {
  private CircleRecommendFragment target;

  public CircleRecommendFragment_ViewBinding(CircleRecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted field name appears in that message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BasePullRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.typeRecyclerview = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.recyclerview_type, "field 'typeRecyclerview'", RecyclerView.class);
    target.recommendRecyclerview = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.recyclerview_recommend, "field 'recommendRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CircleRecommendFragment target = this.target;
    // A second unbind call fails here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.scrollView = null;
    target.typeRecyclerview = null;
    target.recommendRecyclerview = null;
  }
}
