/*
 * Wires AddTiBiAddressFragment to its layout. The constructor looks up each view by id and stores
 * it in the fragment's fields, failing fast on a missing or mistyped view. It also sends clicks on
 * iv_scanner and tv_add to onClick through debouncing listeners. unbind clears the fields and
 * listeners and throws if called a second time.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class AddTiBiAddressFragment_ViewBinding implements Unbinder {
  private AddTiBiAddressFragment target;

  /**
   * Kept so unbind can remove the listener.
   */
  private View ivScannerClickView;

  private View tvAddClickView;

  @UiThread
  public AddTiBiAddressFragment_ViewBinding(final AddTiBiAddressFragment target, View source) {
    this.target = target;

    View view;
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scanner, "field 'ivScanner' and method 'onClick'");
    target.ivScanner = Utils.castView(view, R.id.iv_scanner, "field 'ivScanner'", ImageView.class);
    ivScannerClickView = view;
    // The debouncing listener drops a click that arrives too soon after another and passes the
    // rest on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_address is bound only as a field; it gets no click handler here.
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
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
    AddTiBiAddressFragment target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.ivScanner = null;
    target.llAddress = null;
    target.etBeizhu = null;
    target.tvAdd = null;

    ivScannerClickView.setOnClickListener(null);
    ivScannerClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
  }
}
