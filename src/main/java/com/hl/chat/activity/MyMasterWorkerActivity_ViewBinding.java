/*
 * Binds MyMasterWorkerActivity's nine view fields from a root view and sends clicks on the confirm
 * text to the activity's no-argument onClick. unbind nulls every field and removes that listener,
 * and throws if called a second time.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class MyMasterWorkerActivity_ViewBinding implements Unbinder {
  private MyMasterWorkerActivity target;

  /**
   * The tv_sure view is kept here so unbind can remove its click listener.
   */
  private View view7f0907cf;

  public MyMasterWorkerActivity_ViewBinding(MyMasterWorkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMasterWorkerActivity_ViewBinding(final MyMasterWorkerActivity target, View source) {
    this.target = target;

    // Fields typed as plain View need no cast, so findRequiredView is enough.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0907cf = view;
    // The clicked view is dropped because the activity's onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMasterWorkerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.vLine = null;
    target.rl = null;
    target.recyclerView = null;
    target.tvSure = null;
    target.ll = null;
    target.llOne = null;

    // Removed through the saved reference since target.tvSure has just been set to null.
    view7f0907cf.setOnClickListener(null);
    view7f0907cf = null;
  }
}
