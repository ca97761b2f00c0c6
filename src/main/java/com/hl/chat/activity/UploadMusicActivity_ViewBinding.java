/*
 * Connects UploadMusicActivity's annotated fields to the views with matching ids under a root
 * view. Clicks on the cover image, the music row and the confirm button go to the activity's
 * onClick. Those three views are also kept here so unbind can remove their listeners. The
 * one-argument constructor binds against the window's decor view, so the layout must be set first.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class UploadMusicActivity_ViewBinding implements Unbinder {
  private UploadMusicActivity target;

  /**
   * Kept only so unbind can detach the listeners set below.
   */
  private View ivUploadClickView;
  private View llSelectMusicClickView;
  private View tvSureClickView;

  @UiThread
  public UploadMusicActivity_ViewBinding(UploadMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadMusicActivity_ViewBinding(final UploadMusicActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are looked up once and then cast, so the same view gives both the field and
    // the click target.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onClick'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    ivUploadClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSong = Utils.findRequiredViewAsType(source, R.id.tv_song, "field 'tvSong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_music, "field 'llSelectMusic' and method 'onClick'");
    target.llSelectMusic = Utils.castView(view, R.id.ll_select_music, "field 'llSelectMusic'", LinearLayout.class);
    llSelectMusicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etSongName = Utils.findRequiredViewAsType(source, R.id.et_song_name, "field 'etSongName'", TextView.class);
    target.etSinger = Utils.findRequiredViewAsType(source, R.id.et_singer, "field 'etSinger'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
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
    UploadMusicActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivUpload = null;
    target.tvSong = null;
    target.llSelectMusic = null;
    target.etSongName = null;
    target.etSinger = null;
    target.tvSure = null;

    // Removing the listeners drops their reference to the activity before the stored views are
    // cleared.
    ivUploadClickView.setOnClickListener(null);
    ivUploadClickView = null;
    llSelectMusicClickView.setOnClickListener(null);
    llSelectMusicClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
  }
}
