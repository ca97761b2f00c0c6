/*
 * Assigns the activity's six annotated view fields by looking each id up under a root view, and
 * forwards taps on the confirm button to its onClick. unbind reverses both steps. The one-argument
 * constructor uses the activity's decor view as that root.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

/**
 * Binds TransferActivity's views by id and routes their clicks to its handler.
 */
public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  /**
   * The confirm button has no field in the activity, so it is kept here for unbind to remove its
   * listener.
   */
  private View viewTvSure;

  public TransferActivity_ViewBinding(TransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The
    // description string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCoinName = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tvCoinName'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etPas = Utils.findRequiredViewAsType(source, R.id.et_pas, "field 'etPas'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    // The debouncing listener ignores taps that arrive together, so a quick double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    // unbind may run only once: target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCoinName = null;
    target.tvAvailable = null;
    target.etAccount = null;
    target.etNum = null;
    target.etPas = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
