/*
 * Binds MobileAuthenticationActivity's annotated fields to views looked up by id under a root
 * view. Clicks on tv_obtain_code and ll_confirm go through a DebouncingOnClickListener to
 * onViewClicked. Those two clickable views are also kept here so unbind can remove their
 * listeners; unbind clears every bound field and may run only once.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class MobileAuthenticationActivity_ViewBinding implements Unbinder {
  private MobileAuthenticationActivity target;

  /**
   * Held only so unbind can detach the listener set on this view.
   */
  private View tvObtainCodeView;

  private View llConfirmView;

  /**
   * Activity form: the search root is the window's decor view, so any view in the layout can be
   * found.
   */
  public MobileAuthenticationActivity_ViewBinding(MobileAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobileAuthenticationActivity_ViewBinding(final MobileAuthenticationActivity target,
      View source) {
    this.target = target;

    // Required lookups: a missing id, or a view of another class for the typed form, fails with an
    // error naming the quoted field.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    View view;
    // The view is looked up once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
    target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
    tvObtainCodeView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    llConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MobileAuthenticationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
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
    target.tvSure = null;
    target.llConfirm = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity.
    tvObtainCodeView.setOnClickListener(null);
    tvObtainCodeView = null;
    llConfirmView.setOnClickListener(null);
    llConfirmView = null;
  }
}
