/*
 * ButterKnife binding for NotesFragment: the constructor finds the RecyclerView with id
 * recyclerView under source and assigns it to the fragment. unbind clears that field and forgets
 * the target, so a second call fails.
 */
package com.zaldedex.tangfentang.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldedex.commonlib.R;

/**
 * Binds NotesFragment's list.
 */
public class NotesFragment_ViewBinding implements Unbinder {
  private NotesFragment target;

  public NotesFragment_ViewBinding(final NotesFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView; the string is the field name
    // used in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotesFragment target = this.target;
    // Guards against unbinding twice by throwing IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
