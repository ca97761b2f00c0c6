/*
 * Connects RechargeNoticeFragment's three view fields to views in the inflated layout by id, then
 * clears them on unbind. Butter Knife's findRequiredViewAsType throws if an id is missing or the
 * view has the wrong class.
 */
package com.hl.chat.fragment.notice.sys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeNoticeFragment_ViewBinding implements Unbinder {
  private RechargeNoticeFragment target;

  public RechargeNoticeFragment_ViewBinding(RechargeNoticeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    RechargeNoticeFragment target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStateView = null;
  }
}
