/*
 * Binds the views of MyTeamDetailsListActivity3 by id from the given root view, which is the
 * window's decor view by default, and clears them again in unbind. Each field uses
 * findRequiredView, so the activity's layout must contain all eight ids, including tv_line and rl,
 * or binding fails with an exception that names the field.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.RelativeLayout;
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

public class MyTeamDetailsListActivity3_ViewBinding implements Unbinder {
  private MyTeamDetailsListActivity3 target;

  @UiThread
  public MyTeamDetailsListActivity3_ViewBinding(MyTeamDetailsListActivity3 target) {
    // Uses the decor view, so the activity's content view must already be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamDetailsListActivity3_ViewBinding(MyTeamDetailsListActivity3 target, View source) {
    this.target = target;

    // Bound as plain View without a type cast, since only visibility or position is needed from
    // these lines. Later entries are cast to their declared types.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamDetailsListActivity3 target = this.target;
    // A second unbind call throws because target was cleared by the first one. Nulling the fields
    // releases the view references held by the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.vLine = null;
    target.rl = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multiStateView = null;
  }
}
