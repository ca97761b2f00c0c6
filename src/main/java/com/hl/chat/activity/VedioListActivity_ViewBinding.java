/*
 * Looks up each view field of VedioListActivity by id under a root view and attaches a debounced
 * click listener that forwards search-icon taps to `onViewClicked`. `unbind` nulls those fields
 * and detaches the listener; it can run only once per binding.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VedioListActivity_ViewBinding implements Unbinder {
  private VedioListActivity target;

  private View ivSearchView;

  public VedioListActivity_ViewBinding(VedioListActivity target) {
    // With no explicit root, the window's decor view is used, so every id is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public VedioListActivity_ViewBinding(final VedioListActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with the quoted field description when an id is missing from the
    // layout, so each of these ids must exist in the layout used.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", TextView.class);
    // Fetched as a plain View first so that the same instance both receives the typed field and
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // Kept so that `unbind` can remove the listener from this exact view.
    ivSearchView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the current one
    // finishes posting, so rapid taps trigger only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VedioListActivity target = this.target;
    // `target` is nulled below, so a second call reaches this check and throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.vLine = null;
    target.rl = null;
    target.etGoodsName = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Clearing the listener releases the anonymous class's reference to the activity.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
