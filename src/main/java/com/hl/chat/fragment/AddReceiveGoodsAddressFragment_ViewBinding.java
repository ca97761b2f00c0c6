/*
 * Wires AddReceiveGoodsAddressFragment to its layout. The constructor looks up each view by id,
 * stores it in the fragment's fields and fails at once if a required view is missing or has the
 * wrong type. It also routes clicks on ll_address and tv_sure to the fragment's onClick. unbind
 * clears those fields and listeners, and it may run only once.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class AddReceiveGoodsAddressFragment_ViewBinding implements Unbinder {
  private AddReceiveGoodsAddressFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View llAddressClickView;

  private View tvSureClickView;

  @UiThread
  public AddReceiveGoodsAddressFragment_ViewBinding(final AddReceiveGoodsAddressFragment target,
      View source) {
    this.target = target;

    View view;
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClickView = view;
    // The debouncing listener drops a click that follows another too closely and passes the rest
    // on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    // tv_sure has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReceiveGoodsAddressFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.etName = null;
    target.etPhone = null;
    target.etArea = null;
    target.llAddress = null;
    target.etAddress = null;
    target.check = null;

    // Removing the listeners drops the references to target held by the anonymous click handlers.
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
  }
}
