/*
 * Looks up five views by id into the activity's fields: toolbar, title, list, refresh layout and
 * MultiStateView. Any missing id or wrong view type throws through ButterKnife's Utils during
 * construction.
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

/**
 * Assigns the activity's views by id; the screen has no click bindings. unbind() releases them again.
 */
public class NewMyTransactionReleaseRecordDetailsActivity2_ViewBinding implements Unbinder {
  private NewMyTransactionReleaseRecordDetailsActivity2 target;

  /**
   * Must be created on the main thread; this overload searches from the window's decor view.
   */
  @UiThread
  public NewMyTransactionReleaseRecordDetailsActivity2_ViewBinding(
      NewMyTransactionReleaseRecordDetailsActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMyTransactionReleaseRecordDetailsActivity2_ViewBinding(
      NewMyTransactionReleaseRecordDetailsActivity2 target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This screen's refresh layout is looked up under R.id.refreshLayout, so its layout file must
    // use that id.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The state view is taken from R.id.stateView, not from an id named after the field.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
  }

  /**
   * Subclasses that override unbind() must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewMyTransactionReleaseRecordDetailsActivity2 target = this.target;
    // Works only once; target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multiStateView = null;
  }
}
