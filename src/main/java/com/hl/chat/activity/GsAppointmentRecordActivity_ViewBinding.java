/*
 * Binds GsAppointmentRecordActivity's five views by id under a root view. There are no click
 * handlers, so unbind only clears the fields. The layout ids refreshLayout and stateView differ
 * from the names of the fields they fill.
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

public class GsAppointmentRecordActivity_ViewBinding implements Unbinder {
  private GsAppointmentRecordActivity target;

  public GsAppointmentRecordActivity_ViewBinding(GsAppointmentRecordActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GsAppointmentRecordActivity_ViewBinding(GsAppointmentRecordActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    GsAppointmentRecordActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multiStateView = null;
  }
}
