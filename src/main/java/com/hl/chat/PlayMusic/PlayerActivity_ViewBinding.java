/*
 * Connects PlayerActivity's fields to the views with the matching ids under a root view, and
 * attaches click listeners that forward to the activity's onClick. unbind reverses this: it clears
 * the fields and listeners, and allows only one call.
 */
package com.hl.chat.PlayMusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

/**
 * Binds PlayerActivity's views by id and routes their clicks to its handler.
 */
public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewTvPlay;

  private View viewTvPrev;

  private View viewTvNext;

  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, so a layout change fails here and not later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    target.tvSinger = Utils.findRequiredViewAsType(source, R.id.tv_singer, "field 'tvSinger'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_play is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onClick'");
    target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
    viewTvPlay = view;
    // Butter Knife's DebouncingOnClickListener ignores repeated clicks that arrive too quickly, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prev, "method 'onClick'");
    viewTvPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivImage = null;
    target.tvMusicName = null;
    target.tvSinger = null;
    target.tvTime = null;
    target.tvPlay = null;

    // Detaching listeners removes the anonymous classes that still refer to the activity.
    viewTvPlay.setOnClickListener(null);
    viewTvPlay = null;
    viewTvPrev.setOnClickListener(null);
    viewTvPrev = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
