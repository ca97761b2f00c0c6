/*
 * Binds MyBeibaoListActivity's toolbar, title, grid, refresh layout and state view to views found
 * by id, with no click bindings. unbind nulls those fields and throws if it is called twice.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBeibaoListActivity_ViewBinding implements Unbinder {
  private MyBeibaoListActivity target;

  /**
   * Activity form: the window's decor view is the search root.
   */
  public MyBeibaoListActivity_ViewBinding(MyBeibaoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBeibaoListActivity_ViewBinding(MyBeibaoListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refreshLayout id is bound to the field smartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target so that a second unbind hits the exception.
    MyBeibaoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multiStateView = null;
  }
}
