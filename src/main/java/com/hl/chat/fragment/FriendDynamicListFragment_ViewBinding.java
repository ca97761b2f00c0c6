/*
 * Binds the fragment's recyclerView, stateView and refreshLayout fields to views looked up by id
 * in the source view, and sets the same fields back to null in unbind. findRequiredViewAsType
 * fails when a view is missing or has another type.
 */
package com.hl.chat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendDynamicListFragment_ViewBinding implements Unbinder {
  private FriendDynamicListFragment target;

  @UiThread
  public FriendDynamicListFragment_ViewBinding(FriendDynamicListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendDynamicListFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on refreshLayout see that the views are gone.
    target.recyclerView = null;
    target.stateView = null;
    target.refreshLayout = null;
  }
}
