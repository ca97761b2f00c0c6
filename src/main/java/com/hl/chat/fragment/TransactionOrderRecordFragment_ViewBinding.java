/*
 * Binds TransactionOrderRecordFragment's four view fields and routes debounced clicks on tv_select
 * to target.onClick. The constructor looks each view up by id in the source layout, failing if a
 * required view is absent. unbind nulls the target and its fields and detaches the listener. A
 * second unbind call throws IllegalStateException.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransactionOrderRecordFragment_ViewBinding implements Unbinder {
  private TransactionOrderRecordFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View tvSelectClick;

  @UiThread
  public TransactionOrderRecordFragment_ViewBinding(final TransactionOrderRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    // tv_select is fetched as a plain View first, because that same view receives both the field
    // cast and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TransactionOrderRecordFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.tvSelect = null;

    tvSelectClick.setOnClickListener(null);
    tvSelectClick = null;
  }
}
