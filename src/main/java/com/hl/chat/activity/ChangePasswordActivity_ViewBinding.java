/*
 * Connects ChangePasswordActivity to its layout with ButterKnife. The constructor finds each view
 * by id, assigns it to the activity's fields and puts debounced click listeners on the code and
 * confirm buttons that call onViewClicked. unbind undoes all of this and may run only once per
 * instance.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View tvObtainCodeView;

  private View tvSureView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
    target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
    // Kept so unbind can detach the listener from this view.
    tvObtainCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished the
    // current one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLoginPas = Utils.findRequiredViewAsType(source, R.id.et_login_pas, "field 'etLoginPas'", EditText.class);
    target.etConfirmLoginPas = Utils.findRequiredViewAsType(source, R.id.et_confirm_login_pas, "field 'etConfirmLoginPas'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOldPas = Utils.findRequiredViewAsType(source, R.id.et_old_pas, "field 'etOldPas'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvType = null;
    target.toolbar = null;
    target.etVerificationCode = null;
    target.tvObtainCode = null;
    target.etLoginPas = null;
    target.etConfirmLoginPas = null;
    target.tvSure = null;
    target.etOldPas = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    tvObtainCodeView.setOnClickListener(null);
    tvObtainCodeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
