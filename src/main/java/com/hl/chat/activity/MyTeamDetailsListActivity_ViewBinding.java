/*
 * Binds the nine view fields of MyTeamDetailsListActivity from a root view and nulls them in
 * unbind. The no-source constructor looks them up in the activity's decor view. Every id is
 * required, so a layout without any of them, such as tv_two, makes binding throw with the field's
 * name in the message.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTeamDetailsListActivity_ViewBinding implements Unbinder {
  private MyTeamDetailsListActivity target;

  @UiThread
  public MyTeamDetailsListActivity_ViewBinding(MyTeamDetailsListActivity target) {
    // Needs the content view to be set already, because the lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamDetailsListActivity_ViewBinding(MyTeamDetailsListActivity target, View source) {
    this.target = target;

    // Each lookup checks that the view exists and has the declared type. A wrong type or a missing
    // id throws, with the quoted description in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
    // vLine is only needed as a View, so it skips the type check that the text views get.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamDetailsListActivity target = this.target;
    // Guards against unbinding twice. target is cleared before the fields, so a later call fails
    // fast instead of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multiStateView = null;
    target.vLine = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
  }
}
