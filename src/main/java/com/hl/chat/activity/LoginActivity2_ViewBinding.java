/*
 * Hooks LoginActivity2 up to its layout. The constructor stores thirteen views in the activity's
 * fields and gives eight views a debouncing listener that forwards the tapped view to
 * onClick(View). Three of those eight, tv_register, tv_code_login and iv_wx_login, have no
 * activity field and are held only here. unbind nulls the thirteen fields, then removes all eight
 * listeners, and may run only once.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

/**
 * Binds LoginActivity2's views by id and routes their clicks to its handler.
 */
public class LoginActivity2_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is the signal that the bindings are gone.
   */
  private LoginActivity2 target;

  /**
   * One field per clickable view, kept so unbind can remove the listener after the activity's
   * fields are null. For the three views with no activity field, this is the only reference.
   */
  private View viewTvCancel;

  private View viewTvRegistrationAgreement;

  private View viewTvYinsiAgreement;

  private View viewLlLogin;

  private View viewTvLogin;

  private View viewTvRegister;

  private View viewTvCodeLogin;

  private View viewIvWxLogin;

  /**
   * Looks up ids under the window's decor view, so setContentView must already have run.
   */
  public LoginActivity2_ViewBinding(LoginActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws IllegalStateException naming the field, so
    // the layout and the field types must agree.
    target.edit_num = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'edit_num'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    // llOne is typed as ImageView, so the view under ll_one must be an ImageView or a subclass of
    // it.
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    // tvCancel is also cast to ImageView; the cast, not the name, sets the class the layout must
    // provide.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", ImageView.class);
    viewTvCancel = view;
    // A second tap arriving before the re-enable posted after the first click is dropped, so
    // onClick runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration_agreement, "field 'tvRegistrationAgreement' and method 'onClick'");
    target.tvRegistrationAgreement = Utils.castView(view, R.id.tv_registration_agreement, "field 'tvRegistrationAgreement'", TextView.class);
    viewTvRegistrationAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_agreement, "field 'tvYinsiAgreement' and method 'onClick'");
    target.tvYinsiAgreement = Utils.castView(view, R.id.tv_yinsi_agreement, "field 'tvYinsiAgreement'", TextView.class);
    viewTvYinsiAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ckAgree gets no listener, so toggling it does not call onClick.
    target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onClick'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    viewLlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCk = Utils.findRequiredViewAsType(source, R.id.ll_ck, "field 'llCk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A click-only binding: the view is found as a plain View, with no cast and no activity field.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onClick'");
    viewTvCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onClick'");
    viewIvWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like every listener here, it passes the view, so onClick can tell this tap from the
        // other seven.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity2 target = this.target;
    // A second call throws; the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the thirteen fields set above are cleared; the three click-only views never had
    // activity fields.
    target.edit_num = null;
    target.edit_password = null;
    target.rl = null;
    target.llBack = null;
    target.ivQq = null;
    target.llOne = null;
    target.tvCancel = null;
    target.tvRegistrationAgreement = null;
    target.tvYinsiAgreement = null;
    target.ckAgree = null;
    target.llLogin = null;
    target.llCk = null;
    target.tvLogin = null;

    // Listeners are removed last, through the private copies, which breaks each view's reference
    // back to the activity.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvRegistrationAgreement.setOnClickListener(null);
    viewTvRegistrationAgreement = null;
    viewTvYinsiAgreement.setOnClickListener(null);
    viewTvYinsiAgreement = null;
    viewLlLogin.setOnClickListener(null);
    viewLlLogin = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvCodeLogin.setOnClickListener(null);
    viewTvCodeLogin = null;
    viewIvWxLogin.setOnClickListener(null);
    viewIvWxLogin = null;
  }
}
