/*
 * Binds the toolbar, title and mobile text fields of SafeSettingActivity and hooks the ll_mobile
 * and ll_change_pas rows to its onClick(View), keeping each row so unbind can remove its listener.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

/**
 * Binds SafeSettingActivity's views by id and routes their clicks to its handler.
 */
public class SafeSettingActivity_ViewBinding implements Unbinder {
  private SafeSettingActivity target;

  private View viewLlMobile;

  private View viewLlChangePas;

  public SafeSettingActivity_ViewBinding(SafeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeSettingActivity_ViewBinding(final SafeSettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // These rows get no field; each listener passes the tapped view p0, which onClick switches on
    // by id.
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onClick'");
    viewLlMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for the second row; each row's own saved field is what
    // unbind relies on.
    view = Utils.findRequiredView(source, R.id.ll_change_pas, "method 'onClick'");
    viewLlChangePas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeSettingActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvMobile = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewLlMobile.setOnClickListener(null);
    viewLlMobile = null;
    viewLlChangePas.setOnClickListener(null);
    viewLlChangePas = null;
  }
}
