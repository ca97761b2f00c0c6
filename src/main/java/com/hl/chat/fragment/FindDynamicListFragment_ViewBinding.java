/*
 * Binds the fragment's three view fields: the constructor looks up recyclerView, stateView and
 * refreshLayout in the inflated source view, each required and cast to its type, and unbind sets
 * them back to null.
 */
package com.hl.chat.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindDynamicListFragment_ViewBinding implements Unbinder {
  private FindDynamicListFragment target;

  public FindDynamicListFragment_ViewBinding(FindDynamicListFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, while binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindDynamicListFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateView = null;
    target.smartRefreshLayout = null;
  }
}
