/*
 * Assigns the fragment's view fields from its inflated layout and clears them again under the
 * ButterKnife Unbinder contract. The constructor looks up each id in the source view and casts it
 * to the field's type. unbind nulls every field and the stored target.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsensusFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private ConsensusFragment target;

  @UiThread
  public ConsensusFragment_ViewBinding(ConsensusFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong view type, and its
    // message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner_recycler = Utils.findRequiredViewAsType(source, R.id.banner_recycler, "field 'banner_recycler'", RecyclerView.class);
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", RadioButton.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvQuanqiu = Utils.findRequiredViewAsType(source, R.id.tv_quanqiu, "field 'tvQuanqiu'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsensusFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the instance is marked unbound from this point
    // on.
    this.target = null;

    target.refreshLayout = null;
    target.banner_recycler = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.radioGroup = null;
    target.recyclerView = null;
    target.tvQuanqiu = null;
    target.recyclerView1 = null;
  }
}
