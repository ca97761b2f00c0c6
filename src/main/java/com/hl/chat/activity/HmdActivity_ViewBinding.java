/*
 * Sets HmdActivity's view fields to views looked up by id in a given root, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root. Each lookup
 * fails with an error naming the field if the id is missing or the view has another type.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class HmdActivity_ViewBinding implements Unbinder {
  private HmdActivity target;

  public HmdActivity_ViewBinding(HmdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HmdActivity_ViewBinding(HmdActivity target, View source) {
    this.target = target;

    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.bitt = Utils.findRequiredViewAsType(source, R.id.bitt, "field 'bitt'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HmdActivity target = this.target;
    // unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.vLine = null;
    target.bitt = null;
    target.recyclerView = null;
  }
}
