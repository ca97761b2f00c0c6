/*
 * Links SoundCardActivity's title, toolbar, confirm button and swipe list to views found by id.
 * Taps on the confirm button go to the no-argument onClick, which opens the recording dialog. Only
 * that button gets a listener, so it is the one view kept for unbind; unbind nulls the fields once
 * and throws if called again.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SoundCardActivity_ViewBinding implements Unbinder {
  private SoundCardActivity target;

  private View view7f0907cf;

  @UiThread
  public SoundCardActivity_ViewBinding(SoundCardActivity target) {
    // Searches from the window's decor view so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundCardActivity_ViewBinding(final SoundCardActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The untyped view is kept so that its listener can be removed later in unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0907cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundCardActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvSure = null;
    target.recyclerView = null;

    // Detaching the listener stops the button from holding a reference to the activity.
    view7f0907cf.setOnClickListener(null);
    view7f0907cf = null;
  }
}
