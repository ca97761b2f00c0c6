/*
 * Connects GameSkillAuthenticationActivity to its layout: the constructor looks up each view by
 * id, stores it in the activity's fields, and sends clicks on the game, terminal, version, rank
 * and confirm views to the activity's onClick. The clickable views are also kept here so unbind
 * can detach their listeners. unbind may run only once; afterwards the activity's view fields are
 * null, which the null check in gameShow tests for.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class GameSkillAuthenticationActivity_ViewBinding implements Unbinder {
  private GameSkillAuthenticationActivity target;

  private View viewSelectGame;

  private View viewGameZd;

  private View viewGameVersion;

  private View viewGameDd;

  private View viewSure;

  public GameSkillAuthenticationActivity_ViewBinding(GameSkillAuthenticationActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public GameSkillAuthenticationActivity_ViewBinding(final GameSkillAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type; the quoted string names the field or method in that error.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_game, "field 'llSelectGame' and method 'onClick'");
    target.llSelectGame = Utils.castView(view, R.id.ll_select_game, "field 'llSelectGame'", LinearLayout.class);
    viewSelectGame = view;
    // DebouncingOnClickListener drops a click that comes while an earlier one is still pending, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStatusOne = Utils.findRequiredViewAsType(source, R.id.tv_status_one, "field 'tvStatusOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game_zd, "field 'llGameZd' and method 'onClick'");
    target.llGameZd = Utils.castView(view, R.id.ll_game_zd, "field 'llGameZd'", LinearLayout.class);
    viewGameZd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStatusTwo = Utils.findRequiredViewAsType(source, R.id.tv_status_two, "field 'tvStatusTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game_version, "field 'llGameVersion' and method 'onClick'");
    target.llGameVersion = Utils.castView(view, R.id.ll_game_version, "field 'llGameVersion'", LinearLayout.class);
    viewGameVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStatusThree = Utils.findRequiredViewAsType(source, R.id.tv_status_three, "field 'tvStatusThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game_dd, "field 'llGameDd' and method 'onClick'");
    target.llGameDd = Utils.castView(view, R.id.ll_game_dd, "field 'llGameDd'", LinearLayout.class);
    viewGameDd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_sure has no field in the activity; it is only wired to onClick.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GameSkillAuthenticationActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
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

    // Removing each listener drops the anonymous listener's reference to the activity.
    viewSelectGame.setOnClickListener(null);
    viewSelectGame = null;
    viewGameZd.setOnClickListener(null);
    viewGameZd = null;
    viewGameVersion.setOnClickListener(null);
    viewGameVersion = null;
    viewGameDd.setOnClickListener(null);
    viewGameDd = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
