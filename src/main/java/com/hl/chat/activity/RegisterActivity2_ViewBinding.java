/*
 * ButterKnife-style binder for RegisterActivity2. The constructor finds each view by id under a
 * root, assigns it to the activity's fields, and attaches debounced click listeners on four views
 * that all call onViewClicked. unbind reverses this: it nulls the fields and detaches the
 * listeners, and it may run only once.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class RegisterActivity2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RegisterActivity2 target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. The register and
   * agreement views are not fields on the activity.
   */
  private View obtainCodeView;

  private View registerView;

  private View registrationAgreementView;

  private View privacyAgreementView;

  @UiThread
  public RegisterActivity2_ViewBinding(RegisterActivity2 target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity2_ViewBinding(final RegisterActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text only names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tv_obtain_code' and method 'onViewClicked'");
    target.tv_obtain_code = Utils.castView(view, R.id.tv_obtain_code, "field 'tv_obtain_code'", TextView.class);
    obtainCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // which prevents double submits from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
    target.edit_invite = Utils.findRequiredViewAsType(source, R.id.edit_invite, "field 'edit_invite'", EditText.class);
    target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
    // This view is looked up only to receive a listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.liner_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration_agreement, "method 'onViewClicked'");
    registrationAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_agreement, "method 'onViewClicked'");
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity2 target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tv_obtain_code = null;
    target.et_mobile = null;
    target.et_password = null;
    target.et_confirm_password = null;
    target.et_verification_code = null;
    target.edit_invite = null;
    target.ckAgree = null;

    // Removing the listeners breaks the link from the views back to the activity held by each
    // anonymous listener.
    obtainCodeView.setOnClickListener(null);
    obtainCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    registrationAgreementView.setOnClickListener(null);
    registrationAgreementView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
  }
}
