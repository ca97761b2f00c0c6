/*
 * Assigns PingtaiPayActivity's toolbar and its bank, Alipay and WeChat views by id; the screen has
 * no click bindings. ButterKnife's Utils throws during construction when an id is missing or the
 * view has the wrong type.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;

/**
 * Binds PingtaiPayActivity's views by id.
 */
public class PingtaiPayActivity_ViewBinding implements Unbinder {
  private PingtaiPayActivity target;

  public PingtaiPayActivity_ViewBinding(PingtaiPayActivity target) {
    // Search root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PingtaiPayActivity_ViewBinding(final PingtaiPayActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The bank entry is text only, so no image view is bound for it.
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
  }

  @Override
  public void unbind() {
    PingtaiPayActivity target = this.target;
    // Allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the activity.
    target.toolbar = null;
    target.tvBank = null;
    target.tvAlipay = null;
    target.ivAlipay = null;
    target.tvWx = null;
    target.ivWx = null;
  }
}
