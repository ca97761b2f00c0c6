/*
 * Binds the fragment's list and refresh layout by id when its view is created, and nulls both in
 * unbind. unbind may run only once; a second call throws.
 */
package com.hl.chat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuanQiuFenHongFragment_ViewBinding implements Unbinder {
  private QuanQiuFenHongFragment target;

  @UiThread
  public QuanQiuFenHongFragment_ViewBinding(QuanQiuFenHongFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * A subclass binding that overrides this must call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuanQiuFenHongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
