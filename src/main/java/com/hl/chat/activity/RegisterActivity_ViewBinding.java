/*
 * ButterKnife-style binder for RegisterActivity. It assigns 13 view fields found under a root
 * view, and wires clicks from four views (the code button, two hide icons and the register view)
 * to the activity's onViewClicked through debounced listeners. unbind nulls those fields, detaches
 * the four listeners and refuses a second call. The single-argument constructor uses the window's
 * decor view as the root.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View obtainCodeView;

  private View hide1View;

  private View hide2View;

  private View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // findRequiredView returns a plain View without a type check, so tvLine and vLine stay typed
    // as View.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    View view;
    // This view is both stored on the activity and given a click listener, so the lookup message
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
    target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
    obtainCodeView = view;
    // Each listener forwards the clicked view itself, so onViewClicked must tell the four sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Both hide icons follow the same pattern: they are stored as ImageView fields and also
    // forward clicks.
    view = Utils.findRequiredView(source, R.id.iv_hide1, "field 'ivHide1' and method 'onViewClicked'");
    target.ivHide1 = Utils.castView(view, R.id.iv_hide1, "field 'ivHide1'", ImageView.class);
    hide1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hide2, "field 'ivHide2' and method 'onViewClicked'");
    target.ivHide2 = Utils.castView(view, R.id.iv_hide2, "field 'ivHide2'", ImageView.class);
    hide2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register view only receives a listener and has no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws on a second call, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.vLine = null;
    target.rl = null;
    target.etMobile = null;
    target.llMobile = null;
    target.etVerificationCode = null;
    target.tvObtainCode = null;
    target.etPassword = null;
    target.ivHide1 = null;
    target.etConfirmPassword = null;
    target.ivHide2 = null;

    // Detaching the listeners drops their reference to the activity so it can be collected.
    obtainCodeView.setOnClickListener(null);
    obtainCodeView = null;
    hide1View.setOnClickListener(null);
    hide1View = null;
    hide2View.setOnClickListener(null);
    hide2View = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
