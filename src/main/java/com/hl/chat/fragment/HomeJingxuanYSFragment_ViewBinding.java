/*
 * Fills HomeJingxuanYSFragment's two view fields from its layout by id and type, and clears them
 * again on unbind.
 */
package com.hl.chat.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeJingxuanYSFragment_ViewBinding implements Unbinder {
  private HomeJingxuanYSFragment target;

  public HomeJingxuanYSFragment_ViewBinding(HomeJingxuanYSFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeJingxuanYSFragment target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the fragment's smartRefreshLayout null check ignore
    // responses that arrive after the view is gone.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
