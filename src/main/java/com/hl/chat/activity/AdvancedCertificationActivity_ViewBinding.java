/*
 * Connects AdvancedCertificationActivity's fields to their views under a root view and sends
 * clicks on the confirm button to its onClick. unbind clears the fields and the listener, and a
 * second call throws.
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
 * Binds AdvancedCertificationActivity's views by id and routes their clicks to its handler.
 */
public class AdvancedCertificationActivity_ViewBinding implements Unbinder {
  private AdvancedCertificationActivity target;

  private View viewTvSure;

  public AdvancedCertificationActivity_ViewBinding(AdvancedCertificationActivity target) {
    // The decor view makes the whole window the search root.
    this(target, target.getWindow().getDecorView());
  }

  public AdvancedCertificationActivity_ViewBinding(final AdvancedCertificationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    // tv_sure has no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, since there is only one clickable view.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AdvancedCertificationActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.etCard = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
