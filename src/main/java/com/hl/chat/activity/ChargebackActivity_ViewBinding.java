/*
 * Connects ChargebackActivity to its layout with ButterKnife. The constructor looks up each view
 * by id, assigns it to the activity's fields and sends clicks on ll_tuidan and tv_sure to onClick
 * through debounced listeners. unbind clears the fields and listeners and may run only once.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class ChargebackActivity_ViewBinding implements Unbinder {
  private ChargebackActivity target;

  private View llTuidanView;

  private View tvSureView;

  public ChargebackActivity_ViewBinding(ChargebackActivity target) {
    // Takes the window's decor view as the search root, which requires the activity's content view
    // to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ChargebackActivity_ViewBinding(final ChargebackActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a plain view first so the same reference can receive the listener and be stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_tuidan, "field 'llTuidan' and method 'onClick'");
    target.llTuidan = Utils.castView(view, R.id.ll_tuidan, "field 'llTuidan'", LinearLayout.class);
    llTuidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.llTishi = Utils.findRequiredViewAsType(source, R.id.ll_tishi, "field 'llTishi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debounced listener drops a click that arrives before the main thread finishes the
    // current one, which keeps a double tap from sending the cancel request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChargebackActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.llTuidan = null;
    target.tvTishi = null;
    target.llTishi = null;
    target.tvSure = null;

    // Clearing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    llTuidanView.setOnClickListener(null);
    llTuidanView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
