/*
 * Wires the two views a HomeReMenXRFragment needs from its inflated layout into its fields, and
 * clears them again on unbind. The constructor looks up each view by id and fails at once if the
 * id is missing or the view has another type. Unbind nulls both fields and may run only once.
 */
package com.hl.chat.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeReMenXRFragment_ViewBinding implements Unbinder {
  private HomeReMenXRFragment target;

  public HomeReMenXRFragment_ViewBinding(HomeReMenXRFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeReMenXRFragment target = this.target;
    // A second call finds target already null and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
