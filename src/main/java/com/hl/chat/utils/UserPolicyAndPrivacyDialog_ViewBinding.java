/*
 * Connects UserPolicyAndPrivacyDialog to a view tree. The constructor looks up its four TextViews
 * by id into the dialog's fields and routes clicks on the two buttons to onViewClicked, and unbind
 * undoes all of it. unbind may run only once per binder.
 */
package com.hl.chat.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class UserPolicyAndPrivacyDialog_ViewBinding implements Unbinder {
  private UserPolicyAndPrivacyDialog target;

  private View userDisagreeView;
  private View userAgreeView;

  @UiThread
  public UserPolicyAndPrivacyDialog_ViewBinding(UserPolicyAndPrivacyDialog target, View source) {
    this.target = target;

    // Throws an IllegalStateException quoting the given description when the id is missing or the
    // view has another type.
    target.userPolicyInfo = Utils.findRequiredViewAsType(source, R.id.user_policy_info, "field 'userPolicyInfo'", TextView.class);
    target.userRead = Utils.findRequiredViewAsType(source, R.id.user_read, "field 'userRead'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.user_disagree, "field 'userDisagree' and method 'onViewClicked'");
    target.userDisagree = Utils.castView(view, R.id.user_disagree, "field 'userDisagree'", TextView.class);
    userDisagreeView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agree, "field 'userAgree' and method 'onViewClicked'");
    target.userAgree = Utils.castView(view, R.id.user_agree, "field 'userAgree'", TextView.class);
    userAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPolicyAndPrivacyDialog target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPolicyInfo = null;
    target.userRead = null;
    target.userDisagree = null;
    target.userAgree = null;

    // Clearing the listeners means the views stop holding the anonymous listeners, which reference
    // the dialog.
    userDisagreeView.setOnClickListener(null);
    userDisagreeView = null;
    userAgreeView.setOnClickListener(null);
    userAgreeView = null;
  }
}
