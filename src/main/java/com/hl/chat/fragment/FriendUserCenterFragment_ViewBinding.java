/*
 * The constructor assigns a RecyclerView found in source to the fragment, and unbind drops it
 * again.
 */
package com.hl.chat.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;

/**
 * Binds the list of FriendUserCenterFragment, which its BodyOtherHome fills.
 */
public class FriendUserCenterFragment_ViewBinding implements Unbinder {
  private FriendUserCenterFragment target;

  public FriendUserCenterFragment_ViewBinding(final FriendUserCenterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field text into that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendUserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
