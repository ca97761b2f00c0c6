/*
 * Looks up GameXinziActivity's views by id into the activity's fields and routes clicks on the
 * money row and the confirm button to onClick. It keeps those two clickable views so unbind can
 * clear their listeners; unbind nulls every bound field and throws if called a second time.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class GameXinziActivity_ViewBinding implements Unbinder {
  private GameXinziActivity target;

  private View viewGameMoney;

  private View viewSure;

  public GameXinziActivity_ViewBinding(GameXinziActivity target) {
    // Binds against the decor view so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public GameXinziActivity_ViewBinding(final GameXinziActivity target, View source) {
    this.target = target;

    View view;
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // ivImage must be a CircleImageView in the layout, otherwise the typed lookup throws.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CircleImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game_money, "field 'llGameMoney' and method 'onClick'");
    target.llGameMoney = Utils.castView(view, R.id.ll_game_money, "field 'llGameMoney'", LinearLayout.class);
    viewGameMoney = view;
    // Rapid repeat clicks are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_sure is both stored in tvSure and wired to onClick.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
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
    GameXinziActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.vLine = null;
    target.rl = null;
    target.ivImage = null;
    target.tvMoney = null;
    target.llGameMoney = null;
    target.tvSure = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    viewGameMoney.setOnClickListener(null);
    viewGameMoney = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
