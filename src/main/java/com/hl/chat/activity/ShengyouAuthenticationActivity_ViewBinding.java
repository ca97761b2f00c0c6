/*
 * Binds the toolbar of ShengyouAuthenticationActivity and forwards debounced taps on tv_sure to
 * its no-argument onClick, which starts the certification request; unbind clears both.
 */
package com.hl.chat.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

/**
 * Binds ShengyouAuthenticationActivity's views by id and routes their clicks to its handler.
 */
public class ShengyouAuthenticationActivity_ViewBinding implements Unbinder {
  private ShengyouAuthenticationActivity target;

  private View viewTvSure;

  public ShengyouAuthenticationActivity_ViewBinding(ShengyouAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShengyouAuthenticationActivity_ViewBinding(final ShengyouAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_sure is click-only, so no field is set; the view is kept solely so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShengyouAuthenticationActivity target = this.target;
    // Throws on a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Removing the listener drops the anonymous class that captured target.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
