/*
 * Wires FriendBeizhuActivity's toolbar and remark field into its fields and forwards taps on
 * tv_sure to its no-argument onClick. unbind reverses both, and throws if called twice.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

/**
 * Binds FriendBeizhuActivity's views by id and routes their clicks to its handler.
 */
public class FriendBeizhuActivity_ViewBinding implements Unbinder {
  private FriendBeizhuActivity target;

  private View viewTvSure;

  public FriendBeizhuActivity_ViewBinding(FriendBeizhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendBeizhuActivity_ViewBinding(final FriendBeizhuActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    // tv_sure is bound only for its click and has no activity field, so this view is kept solely
    // to remove its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the activity's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FriendBeizhuActivity target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etBeizhu = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
