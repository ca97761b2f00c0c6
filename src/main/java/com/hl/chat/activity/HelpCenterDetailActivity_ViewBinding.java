/*
 * Binds only the toolbar of HelpCenterDetailActivity, from the window's decor view by default; the
 * activity finds its other views with findViewById. unbind clears the toolbar field and throws if
 * called a second time.
 */
package com.hl.chat.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class HelpCenterDetailActivity_ViewBinding implements Unbinder {
  private HelpCenterDetailActivity target;

  public HelpCenterDetailActivity_ViewBinding(HelpCenterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterDetailActivity_ViewBinding(HelpCenterDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HelpCenterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
