/*
 * Connects HomePeiliaoListFragment's recyclerView and smartRefreshLayout fields to views from the
 * layout, and sets both back to null when unbound.
 */
package com.hl.chat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePeiliaoListFragment_ViewBinding implements Unbinder {
  private HomePeiliaoListFragment target;

  @UiThread
  public HomePeiliaoListFragment_ViewBinding(HomePeiliaoListFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePeiliaoListFragment target = this.target;
    // target is set to null on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
