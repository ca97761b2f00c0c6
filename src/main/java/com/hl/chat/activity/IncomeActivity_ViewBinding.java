/*
 * Connects IncomeActivity's fields to views looked up by id, and routes clicks on the back button
 * and the time row to IncomeActivity.onClick. The one-argument constructor uses the window's decor
 * view as the root. The two clickable views are kept in fields so that unbind can remove their
 * listeners. unbind then nulls every field and may run only once.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a second unbind finds it null and throws.
   */
  private IncomeActivity target;

  /**
   * Held only so that unbind can detach the listener; the activity has no field for this view.
   */
  private View ivBackView;

  private View linerTimeView;

  public IncomeActivity_ViewBinding(IncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeActivity_ViewBinding(final IncomeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The layout id stateView is stored in the field multiStateView, so the two names differ.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tv_get'", TextView.class);
    target.tv_out = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tv_out'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener passes the click on through doClick and drops clicks that come in
    // quick succession, such as a double tap on back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_time, "method 'onClick'");
    linerTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStateView = null;
    target.tv_year = null;
    target.tv_month = null;
    target.tv_get = null;
    target.tv_out = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // anonymous listeners that point back at the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linerTimeView.setOnClickListener(null);
    linerTimeView = null;
  }
}
