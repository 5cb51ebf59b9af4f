/*
 * Finds the ivClose view in VideoListActivity's window and forwards its debounced clicks to the
 * activity's onClose. unbind removes the listener and releases both references.
 */
package com.zaldedex.tangfentang.ui.activity.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldedex.tangfentang.R;

/**
 * Binds VideoListActivity's close button to target.onClose().
 */
public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  private View viewIvClose;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClose takes no argument, so the clicked view is not passed on.
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // A repeated unbind call throws here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
