/*
 * Binds the fragment's views. The constructor finds the RecyclerView, SmartRefreshLayout and
 * MultiStateView (id stateView) and assigns them to the fragment's fields. Butter Knife's
 * findRequiredViewAsType throws when a view is missing or has the wrong type. unbind nulls all
 * three fields. The fragment's network callbacks test refreshLayout for null to detect this.
 */
package com.hl.chat.fragment.notice.sys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformNoticeFragment_ViewBinding implements Unbinder {
  private PlatformNoticeFragment target;

  @UiThread
  public PlatformNoticeFragment_ViewBinding(PlatformNoticeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PlatformNoticeFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStateView = null;
  }
}
