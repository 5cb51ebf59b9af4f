/*
 * ButterKnife binding for HomeGoodsFragment: the constructor looks up the RecyclerView with id
 * recyclerView under source and stores it in the fragment's field. unbind then clears that field
 * and drops the target, so it works only once.
 */
package com.zaldedex.tangfentang.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldedex.commonlib.R;

/**
 * Binds HomeGoodsFragment's list.
 */
public class HomeGoodsFragment_ViewBinding implements Unbinder {
  private HomeGoodsFragment target;

  public HomeGoodsFragment_ViewBinding(final HomeGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type; the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
