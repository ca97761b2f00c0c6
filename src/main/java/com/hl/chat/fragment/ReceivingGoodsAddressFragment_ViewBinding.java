/*
 * Butter Knife binding for ReceivingGoodsAddressFragment: the constructor looks up the refresh
 * layout, the list and the add button in the inflated view and stores them in the fragment's
 * fields. unbind sets all three back to null and forgets the fragment. After unbind, those fields
 * must not be used.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceivingGoodsAddressFragment_ViewBinding implements Unbinder {
  private ReceivingGoodsAddressFragment target;

  @UiThread
  public ReceivingGoodsAddressFragment_ViewBinding(ReceivingGoodsAddressFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is of another type. The field name
    // in quotes is used in that message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingGoodsAddressFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvAdd = null;
  }
}
