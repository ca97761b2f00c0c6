/*
 * Connects InvitePostActivity's poster image field and routes taps on the back button to its
 * onClick. The back view is kept so that unbind can detach its listener after clearing the field.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class InvitePostActivity_ViewBinding implements Unbinder {
  private InvitePostActivity target;

  private View ivBackView;

  @UiThread
  public InvitePostActivity_ViewBinding(InvitePostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitePostActivity_ViewBinding(final InvitePostActivity target, View source) {
    this.target = target;

    View view;
    target.iv_yq = Utils.findRequiredViewAsType(source, R.id.iv_yq, "field 'iv_yq'", ImageView.class);
    // Throws if the layout has no iv_back view; the quoted text names onClick as the method that
    // needs it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener ignores repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitePostActivity target = this.target;
    // unbind works once only; a later call throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_yq = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
