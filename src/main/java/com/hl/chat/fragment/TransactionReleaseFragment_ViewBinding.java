/*
 * Binds ten view fields of TransactionReleaseFragment from the source layout and sends debounced
 * clicks on tv_fabu to target.onClick. Each lookup fails at once if its view is missing from the
 * layout. unbind clears the target, nulls every bound field and removes the click listener. It can
 * run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class TransactionReleaseFragment_ViewBinding implements Unbinder {
  private TransactionReleaseFragment target;

  /**
   * Holds the publish view so unbind can detach its listener after the target is released.
   */
  private View tvFabuClick;

  @UiThread
  public TransactionReleaseFragment_ViewBinding(final TransactionReleaseFragment target,
      View source) {
    this.target = target;

    View view;
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // The publish view is found as a plain View first, because it serves both as the tvFabu field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onClick'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    tvFabuClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap gives at most one password
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etMin = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'etMin'", EditText.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'etMax'", EditText.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.ckCny = Utils.findRequiredViewAsType(source, R.id.ck_cny, "field 'ckCny'", CheckBox.class);
    target.lineCny = Utils.findRequiredViewAsType(source, R.id.line_cny, "field 'lineCny'", LinearLayout.class);
    target.ckUsdt = Utils.findRequiredViewAsType(source, R.id.ck_usdt, "field 'ckUsdt'", CheckBox.class);
    target.lineUsdt = Utils.findRequiredViewAsType(source, R.id.line_usdt, "field 'lineUsdt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransactionReleaseFragment target = this.target;
    // A null target means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.tvFabu = null;
    target.etAmount = null;
    target.etMin = null;
    target.etMax = null;
    target.tvCurrentPrice = null;
    target.ckCny = null;
    target.lineCny = null;
    target.ckUsdt = null;
    target.lineUsdt = null;

    tvFabuClick.setOnClickListener(null);
    tvFabuClick = null;
  }
}
