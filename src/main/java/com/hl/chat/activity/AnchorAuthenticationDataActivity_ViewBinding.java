/*
 * Connects AnchorAuthenticationDataActivity's seventeen fields to views in its layout and sends
 * clicks on six of them to the activity's onClick. The constructor looks up each view by id and
 * casts it to the field's type. For each clickable row it also keeps the view in a private field
 * and sets a debounced listener on it. unbind reverses both steps: it nulls every activity field,
 * then removes each listener through the kept views, which is why those references are held here.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class AnchorAuthenticationDataActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
   */
  private AnchorAuthenticationDataActivity target;

  /**
   * Clickable views are kept apart from the activity's fields because unbind nulls those fields
   * first and still needs these views to detach their listeners.
   */
  private View llSelectGameView;

  private View llGameZdView;

  private View llGameVersionView;

  private View llGameDdView;

  private View llPeiwanMoneyView;

  private View llBzView;

  @UiThread
  public AnchorAuthenticationDataActivity_ViewBinding(AnchorAuthenticationDataActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorAuthenticationDataActivity_ViewBinding(final AnchorAuthenticationDataActivity target,
      View source) {
    this.target = target;

    View view;
    // tvLine and vLine use findRequiredView without a type because their fields are plain View.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // For clickable rows the lookup and the cast are split. findRequiredView fetches the view with
    // a description naming both the field and the onClick method, then castView checks that it is
    // a LinearLayout. A failure message therefore names whichever binding broke.
    view = Utils.findRequiredView(source, R.id.ll_select_game, "field 'llSelectGame' and method 'onClick'");
    target.llSelectGame = Utils.castView(view, R.id.ll_select_game, "field 'llSelectGame'", LinearLayout.class);
    llSelectGameView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvStatusOne = Utils.findRequiredViewAsType(source, R.id.tv_status_one, "field 'tvStatusOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game_zd, "field 'llGameZd' and method 'onClick'");
    target.llGameZd = Utils.castView(view, R.id.ll_game_zd, "field 'llGameZd'", LinearLayout.class);
    llGameZdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvStatusTwo = Utils.findRequiredViewAsType(source, R.id.tv_status_two, "field 'tvStatusTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game_version, "field 'llGameVersion' and method 'onClick'");
    target.llGameVersion = Utils.castView(view, R.id.ll_game_version, "field 'llGameVersion'", LinearLayout.class);
    llGameVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvStatusThree = Utils.findRequiredViewAsType(source, R.id.tv_status_three, "field 'tvStatusThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game_dd, "field 'llGameDd' and method 'onClick'");
    target.llGameDd = Utils.castView(view, R.id.ll_game_dd, "field 'llGameDd'", LinearLayout.class);
    llGameDdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvStatusFour = Utils.findRequiredViewAsType(source, R.id.tv_status_four, "field 'tvStatusFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_peiwan_money, "field 'llPeiwanMoney' and method 'onClick'");
    target.llPeiwanMoney = Utils.castView(view, R.id.ll_peiwan_money, "field 'llPeiwanMoney'", LinearLayout.class);
    llPeiwanMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvStatusFive = Utils.findRequiredViewAsType(source, R.id.tv_status_five, "field 'tvStatusFive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bz, "field 'llBz' and method 'onClick'");
    target.llBz = Utils.castView(view, R.id.ll_bz, "field 'llBz'", LinearLayout.class);
    llBzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorAuthenticationDataActivity target = this.target;
    // Throws if bindings were already cleared, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.vLine = null;
    target.rl = null;
    target.tvStatus = null;
    target.llSelectGame = null;
    target.tvStatusOne = null;
    target.llGameZd = null;
    target.tvStatusTwo = null;
    target.llGameVersion = null;
    target.tvStatusThree = null;
    target.llGameDd = null;
    target.tvStatusFour = null;
    target.llPeiwanMoney = null;
    target.tvStatusFive = null;
    target.llBz = null;

    // Clearing each listener stops the views from holding listeners that reference the activity
    // after unbind.
    llSelectGameView.setOnClickListener(null);
    llSelectGameView = null;
    llGameZdView.setOnClickListener(null);
    llGameZdView = null;
    llGameVersionView.setOnClickListener(null);
    llGameVersionView = null;
    llGameDdView.setOnClickListener(null);
    llGameDdView = null;
    llPeiwanMoneyView.setOnClickListener(null);
    llPeiwanMoneyView = null;
    llBzView.setOnClickListener(null);
    llBzView = null;
  }
}
