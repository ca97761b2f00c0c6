/*
 * Binds the sixteen view fields of NewTransactionReleaseFragment to views in its inflated layout
 * and clears them again. The constructor looks each view up by id in the given root and casts it
 * to the field's type. unbind sets every one of those fields to null and can run only once per
 * binding.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class NewTransactionReleaseFragment_ViewBinding implements Unbinder {
  /**
   * Kept only between construction and unbind; unbind sets it to null to mark the binding as
   * cleared.
   */
  private NewTransactionReleaseFragment target;

  public NewTransactionReleaseFragment_ViewBinding(NewTransactionReleaseFragment target,
      View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper, which throws when the id is absent from
    // source or the view has another type; the quoted field name is used in that error.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etMin = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'etMin'", EditText.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'etMax'", EditText.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", RadioButton.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.ckWx = Utils.findRequiredViewAsType(source, R.id.ck_wx, "field 'ckWx'", CheckBox.class);
    target.lineWx = Utils.findRequiredViewAsType(source, R.id.line_wx, "field 'lineWx'", LinearLayout.class);
    target.ckBank = Utils.findRequiredViewAsType(source, R.id.ck_bank, "field 'ckBank'", CheckBox.class);
    target.lineBank = Utils.findRequiredViewAsType(source, R.id.line_bank, "field 'lineBank'", LinearLayout.class);
    target.ckAlipay = Utils.findRequiredViewAsType(source, R.id.ck_alipay, "field 'ckAlipay'", CheckBox.class);
    target.lineAlipay = Utils.findRequiredViewAsType(source, R.id.line_alipay, "field 'lineAlipay'", LinearLayout.class);
    target.rlPayType = Utils.findRequiredViewAsType(source, R.id.rl_pay_type, "field 'rlPayType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewTransactionReleaseFragment target = this.target;
    // A second unbind call finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views, so they can be released
    // once the view hierarchy is gone.
    target.etPrice = null;
    target.tvFabu = null;
    target.etAmount = null;
    target.etMin = null;
    target.etMax = null;
    target.tvCurrentPrice = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.radioGroup = null;
    target.ckWx = null;
    target.lineWx = null;
    target.ckBank = null;
    target.lineBank = null;
    target.ckAlipay = null;
    target.lineAlipay = null;
    target.rlPayType = null;
  }
}
