/*
 * Binds a MyTransactionReleaseRecordFragment's list, refresh layout, state view and select label
 * to views found under a given root, and routes debounced clicks on that label to the fragment's
 * onClick. unbind reverses every binding and can succeed only once per binding object.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTransactionReleaseRecordFragment_ViewBinding implements Unbinder {
  private MyTransactionReleaseRecordFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the fragment's own field has
   * been nulled.
   */
  private View tvSelectView;

  public MyTransactionReleaseRecordFragment_ViewBinding(
      final MyTransactionReleaseRecordFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    // One lookup serves both the field and the listener, so a missing view fails with a message
    // naming both.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyTransactionReleaseRecordFragment target = this.target;
    // A second call fails here because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.tvSelect = null;

    // Detaching the listener stops a later click from calling onClick on a fragment whose views
    // are already unbound.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
