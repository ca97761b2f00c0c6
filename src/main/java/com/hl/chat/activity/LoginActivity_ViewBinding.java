/*
 * Binds the login screen's widgets into LoginActivity's fields and routes five clickable views to
 * its single onClick(View). The constructor runs once, after the layout is set. Lookups go through
 * ButterKnife's Utils, which throws when an id is missing or its view has another type, so a
 * layout change that drops one of these ids fails at bind time. unbind() must be called at most
 * once: it nulls every field and detaches every listener so the views no longer hold the activity.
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
 * Binds LoginActivity's views by id and routes their clicks to its handler.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind(), which is how a second unbind() is detected.
   */
  private LoginActivity target;

  /**
   * Each viewXxx field keeps a clicked view only so unbind() can remove its listener later.
   */
  private View viewTvCancel;

  private View viewTvRegistrationAgreement;

  private View viewTvYinsiAgreement;

  private View viewLlLogin;

  /**
   * The WeChat login view has no field on the activity, so this reference is the only handle for
   * clearing its listener.
   */
  private View viewIvWxLogin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivHide = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", ImageView.class);
    target.tvRememberAccount = Utils.findRequiredViewAsType(source, R.id.tv_rememberAccount, "field 'tvRememberAccount'", TextView.class);
    target.tvForgetPas = Utils.findRequiredViewAsType(source, R.id.tv_forgetPas, "field 'tvForgetPas'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.etPas = Utils.findRequiredViewAsType(source, R.id.et_pas, "field 'etPas'", EditText.class);
    // The description string is only used in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", ImageView.class);
    viewTvCancel = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself on the
    // next main-thread pass. Each of these listeners calls the same target.onClick, so that method
    // must tell the views apart by id.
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
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onClick'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    viewLlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llCk = Utils.findRequiredViewAsType(source, R.id.ll_ck, "field 'llCk'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // Bound for its click only; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onClick'");
    viewIvWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the guard above already holds if clearing fails partway.
    this.target = null;

    target.ivHide = null;
    target.ckAgree = null;
    target.tvLogin = null;
    target.ivQq = null;
    target.llOne = null;
    target.tvRememberAccount = null;
    target.tvForgetPas = null;
    target.etAccount = null;
    target.ivClear = null;
    target.etPas = null;
    target.tvCancel = null;
    target.tvRegistrationAgreement = null;
    target.tvYinsiAgreement = null;
    target.llLogin = null;
    target.llBack = null;
    target.llCk = null;
    target.rl = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // keep the activity reachable from the views.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvRegistrationAgreement.setOnClickListener(null);
    viewTvRegistrationAgreement = null;
    viewTvYinsiAgreement.setOnClickListener(null);
    viewTvYinsiAgreement = null;
    viewLlLogin.setOnClickListener(null);
    viewLlLogin = null;
    viewIvWxLogin.setOnClickListener(null);
    viewIvWxLogin = null;
  }
}
