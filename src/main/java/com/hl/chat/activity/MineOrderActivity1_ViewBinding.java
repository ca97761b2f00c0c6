/*
 * Binds MineOrderActivity1's toolbar, tab views, refresh layout and list by id, and sends clicks
 * on both tab views to the activity's onClick. ButterKnife's Utils throws while binding when an id
 * is missing or its view has the wrong type. unbind() works only once: it nulls the fields and
 * removes the two tab listeners.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MineOrderActivity1's views by id and routes their clicks to its handler.
 */
public class MineOrderActivity1_ViewBinding implements Unbinder {
  private MineOrderActivity1 target;

  /**
   * The two tab views are kept here so unbind() can remove their listeners.
   */
  private View viewTvTabYx;

  private View viewTvTabService;

  public MineOrderActivity1_ViewBinding(MineOrderActivity1 target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderActivity1_ViewBinding(final MineOrderActivity1 target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_yx, "field 'tvTabYx' and method 'onClick'");
    target.tvTabYx = Utils.castView(view, R.id.tv_tab_yx, "field 'tvTabYx'", TextView.class);
    viewTvTabYx = view;
    // Both tabs call the same handler, which chooses the tab from the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_service, "field 'tvTabService' and method 'onClick'");
    target.tvTabService = Utils.castView(view, R.id.tv_tab_service, "field 'tvTabService'", TextView.class);
    viewTvTabService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineOrderActivity1 target = this.target;
    // A second unbind() throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTabYx = null;
    target.tvTabService = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // The listeners capture target, so they are removed to let the activity be released.
    viewTvTabYx.setOnClickListener(null);
    viewTvTabYx = null;
    viewTvTabService.setOnClickListener(null);
    viewTvTabService = null;
  }
}
