/*
 * Wires the views of KuaijieBuyCoinActivity1 to its fields and routes clicks to its onClick, using
 * ButterKnife's runtime helpers. The constructor looks up sixteen views by id and fails fast if
 * any is absent or of the wrong type. Seven of them get a debounced listener, and every one of
 * those listeners forwards to the same target.onClick. The binding keeps those seven views so that
 * unbind can later detach their listeners and clear every field. unbind may be called only once.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class KuaijieBuyCoinActivity1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value here is how unbind detects a second
   * call.
   */
  private KuaijieBuyCoinActivity1 target;

  /**
   * Each ...ClickView field keeps the view that got a listener, so unbind can remove that listener
   * without looking the view up again.
   */
  private View ivBackClickView;

  private View ivTransactionOrderClickView;

  private View btnOneClickView;

  private View btnTwoClickView;

  private View btnCoinOneClickView;

  private View btnCoinTwoClickView;

  private View tvSureClickView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's inflated content. Call this only after the content view has been set.
   */
  public KuaijieBuyCoinActivity1_ViewBinding(KuaijieBuyCoinActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public KuaijieBuyCoinActivity1_ViewBinding(final KuaijieBuyCoinActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field when the id is not
    // found. A layout change that drops any of these views therefore fails here, not later as a
    // null field.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the quoted description on a
    // mismatch. The same view is also kept in ivBackClickView for unbind.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener ignores repeated taps until the main thread runs its re-enable post,
    // so a fast double tap fires onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to this one onClick along with the clicked view. The activity
        // must tell the seven sources apart from that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_transaction_order, "field 'ivTransactionOrder' and method 'onClick'");
    target.ivTransactionOrder = Utils.castView(view, R.id.iv_transaction_order, "field 'ivTransactionOrder'", ImageView.class);
    ivTransactionOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onClick'");
    target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", RadioButton.class);
    btnOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'onClick'");
    target.btnTwo = Utils.castView(view, R.id.btn_two, "field 'btnTwo'", RadioButton.class);
    btnTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_coin_one, "field 'btnCoinOne' and method 'onClick'");
    target.btnCoinOne = Utils.castView(view, R.id.btn_coin_one, "field 'btnCoinOne'", RadioButton.class);
    btnCoinOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_coin_two, "field 'btnCoinTwo' and method 'onClick'");
    target.btnCoinTwo = Utils.castView(view, R.id.btn_coin_two, "field 'btnCoinTwo'", RadioButton.class);
    btnCoinTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroupOne = Utils.findRequiredViewAsType(source, R.id.radioGroup_one, "field 'radioGroupOne'", RadioGroup.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etConfirmPayPas = Utils.findRequiredViewAsType(source, R.id.et_confirm_pay_pas, "field 'etConfirmPayPas'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KuaijieBuyCoinActivity1 target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared just
    // below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields are cleared so the activity stops referencing its views. Any activity
    // code that reads these fields after unbind will see null.
    target.tvLine = null;
    target.ivBack = null;
    target.ivTransactionOrder = null;
    target.ll = null;
    target.vLine = null;
    target.rl = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.radioGroup = null;
    target.btnCoinOne = null;
    target.btnCoinTwo = null;
    target.radioGroupOne = null;
    target.etNum = null;
    target.etConfirmPayPas = null;
    target.tvSure = null;
    target.llConfirm = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivTransactionOrderClickView.setOnClickListener(null);
    ivTransactionOrderClickView = null;
    btnOneClickView.setOnClickListener(null);
    btnOneClickView = null;
    btnTwoClickView.setOnClickListener(null);
    btnTwoClickView = null;
    btnCoinOneClickView.setOnClickListener(null);
    btnCoinOneClickView = null;
    btnCoinTwoClickView.setOnClickListener(null);
    btnCoinTwoClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
  }
}
