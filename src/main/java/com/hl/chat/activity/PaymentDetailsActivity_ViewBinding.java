/*
 * Binds PaymentDetailsActivity's view fields to layout views by id and routes clicks from the
 * three copy icons and the code image to target.onClick. The constructor fills the fields and
 * listeners in one pass, and unbind clears them. unbind may run only once, since a second call
 * throws. The four clickable views are kept so their listeners can be removed later.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class PaymentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PaymentDetailsActivity target;

  /**
   * References to the four clickable views, kept solely for removing their listeners in unbind.
   */
  private View ivCopyView;
  private View ivCopy1View;
  private View ivCopy2View;
  private View ivCodeView;

  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target) {
    // The one-argument form searches the activity's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentDetailsActivity_ViewBinding(final PaymentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the quoted field description appears in the
    // exception message.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // One lookup feeds both the typed ivCopy field and the listener, so they share the same view.
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onClick'");
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    ivCopyView = view;
    // The debouncing listener drops a tap that arrives while another click is still being handled,
    // so rapid taps do not open several image dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAccountText = Utils.findRequiredViewAsType(source, R.id.tv_account_text, "field 'tvAccountText'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_copy1, "field 'ivCopy1' and method 'onClick'");
    target.ivCopy1 = Utils.castView(view, R.id.iv_copy1, "field 'ivCopy1'", ImageView.class);
    ivCopy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankcardNum = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_num, "field 'tvBankcardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_copy2, "field 'ivCopy2' and method 'onClick'");
    target.ivCopy2 = Utils.castView(view, R.id.iv_copy2, "field 'ivCopy2'", ImageView.class);
    ivCopy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBankNum = Utils.findRequiredViewAsType(source, R.id.ll_bank_num, "field 'llBankNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailsActivity target = this.target;
    // Calling unbind twice throws instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.vLine = null;
    target.rl = null;
    target.tvName = null;
    target.ivCopy = null;
    target.tvAccountText = null;
    target.tvAccount = null;
    target.ivCopy1 = null;
    target.tvBankcardNum = null;
    target.ivCopy2 = null;
    target.llBankNum = null;
    target.ivCode = null;
    target.llImage = null;

    // Each listener is detached before its reference is dropped, so the views no longer call
    // onClick on the released activity.
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    ivCopy1View.setOnClickListener(null);
    ivCopy1View = null;
    ivCopy2View.setOnClickListener(null);
    ivCopy2View = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
  }
}
