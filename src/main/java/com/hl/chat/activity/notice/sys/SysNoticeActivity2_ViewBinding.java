/*
 * Connects SysNoticeActivity2's view fields and its clear-all click handler to views found in a
 * layout, and disconnects them again. Construction looks up each required view, then attaches a
 * debounced listener that forwards clicks to the activity's onClick; unbind reverses both and may
 * be called only once.
 */
package com.hl.chat.activity.notice.sys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SysNoticeActivity2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the flag that rejects a second unbind.
   */
  private SysNoticeActivity2 target;

  /**
   * Kept so unbind can detach the listener, which holds a reference to the activity.
   */
  private View view7f09069a;

  @UiThread
  public SysNoticeActivity2_ViewBinding(SysNoticeActivity2 target) {
    // Looks views up from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysNoticeActivity2_ViewBinding(final SysNoticeActivity2 target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Only the click target is needed here, so the view is found without a cast and no field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "method 'onClick'");
    view7f09069a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SysNoticeActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStateView = null;
    target.toolbar = null;

    view7f09069a.setOnClickListener(null);
    view7f09069a = null;
  }
}
