/*
 * Looks up the matching screen's toolbar and two text views in the given view tree, and wires the
 * tv_cancel view to the activity's no-argument onClick; unbind reverses both so the views no
 * longer reach the activity.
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
 * Binds PipeiActivity's views by id and routes their clicks to its handler.
 */
public class PipeiActivity_ViewBinding implements Unbinder {
  private PipeiActivity target;

  private View viewTvCancel;

  public PipeiActivity_ViewBinding(PipeiActivity target) {
    // With no explicit source the whole window's decor view is searched, so every id must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PipeiActivity_ViewBinding(final PipeiActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_cancel gets no field, only a listener; the view is kept in viewTvCancel so unbind can
    // detach that listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PipeiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvNum = null;
    target.tvTime = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
