/*
 * Fills the seven view fields of CircleFriendFragment from an inflated view and clears them again.
 * The constructor looks up each one by id and casts it: the two list views use the common
 * library's resource ids and the rest use the app's. unbind nulls every field and may run only
 * once.
 */
package com.zaldedex.tangfentang.ui.fragment.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.widget.pullrefresh.BasePullRefreshLayout;

public class CircleFriendFragment_ViewBinding implements Unbinder {
  private CircleFriendFragment target;

  public CircleFriendFragment_ViewBinding(CircleFriendFragment target, View source) {
    this.target = target;

    // The imported R is the common library's, so the app's ids below are fully qualified.
    // findRequiredViewAsType throws when an id is missing or its view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BasePullRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_pop_view = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.ll_pop_view, "field 'll_pop_view'", LinearLayout.class);
    target.iv_goods_img = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.iv_goods_img, "field 'iv_goods_img'", ImageView.class);
    target.iv_user_header = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, com.zaldedex.tangfentang.R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleFriendFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_pop_view = null;
    target.iv_goods_img = null;
    target.iv_user_header = null;
    target.iv_qr_code = null;
    target.tv_user_name = null;
  }
}
