/*
 * Fills ZhSetActivity's list, refresh layout and state view fields with views looked up in the
 * layout, and sends clicks on the back and add views to the activity's onClick. The constructor
 * does every lookup at once and fails if a required view is missing; unbind undoes it and may run
 * only once.
 */
package com.hl.chat.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhSetActivity_ViewBinding implements Unbinder {
  private ZhSetActivity target;

  private View ivBackView;

  private View tvAddView;

  public ZhSetActivity_ViewBinding(ZhSetActivity target) {
    // Uses the window's decor view as the root to search, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ZhSetActivity_ViewBinding(final ZhSetActivity tar, View source) {
    target = tar;
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not, for
    // example, open two add dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        tar.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        tar.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ZhSetActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStateView = null;

    // Listeners are removed so the views stop holding the activity through the anonymous classes
    // that capture it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
