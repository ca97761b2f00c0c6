/*
 * Wires ReleaseDynamicsActivity's views to its fields and sends clicks from twelve views to the
 * activity's single onClick(View), which has to tell them apart by the view passed in. The
 * constructor looks up every view under one root. The twelve clickable views are also kept in
 * private fields of this binder, so that unbind can later detach their listeners. unbind first
 * nulls the activity fields, then clears each listener and its saved reference, and it fails if
 * called a second time.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.hl.chat.view.FullScreenVideoView;

public class ReleaseDynamicsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ReleaseDynamicsActivity target;

  /**
   * These views are held here only so unbind can remove their listeners. ivDeleteVoiceView and
   * ivVideoView have no matching field in the activity.
   */
  private View tvTimeView;

  private View tvImageView;

  private View tvVoiceView;

  private View tvVideoView;

  private View tvSureView;

  private View ivUpPlayView;

  private View ivLyView;

  private View ivScView;

  private View ivSureYyView;

  private View ivPlayView;

  private View ivDeleteVoiceView;

  private View ivVideoView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public ReleaseDynamicsActivity_ViewBinding(ReleaseDynamicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener captures it and calls target.onClick(v)
   * with the view that was clicked.
   */
  public ReleaseDynamicsActivity_ViewBinding(final ReleaseDynamicsActivity target, View source) {
    this.target = target;

    // A reused scratch variable. Each clickable view is first found untyped, then cast into the
    // activity field, then stored for unbind, and finally given its listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RecyclerView.class);
    // The description string only feeds the exception message thrown when tv_time is absent from
    // source. castView then throws if the view it found is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, and
    // forwards the rest to doClick. This keeps a rapid repeat tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.relative_voice = Utils.findRequiredViewAsType(source, R.id.relative_voice, "field 'relative_voice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_image, "field 'tvImage' and method 'onClick'");
    target.tvImage = Utils.castView(view, R.id.tv_image, "field 'tvImage'", TextView.class);
    tvImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onClick'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onClick'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as the app's FullScreenVideoView rather than a plain view type, so the view at
    // R.id.videoView must be of that class or the cast throws.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", FullScreenVideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_up_play, "field 'iv_up_play' and method 'onClick'");
    target.iv_up_play = Utils.castView(view, R.id.iv_up_play, "field 'iv_up_play'", ImageView.class);
    ivUpPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relative_video = Utils.findRequiredViewAsType(source, R.id.relative_video, "field 'relative_video'", RelativeLayout.class);
    target.liner_ly = Utils.findRequiredViewAsType(source, R.id.liner_ly, "field 'liner_ly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ly, "field 'iv_ly' and method 'onClick'");
    target.iv_ly = Utils.castView(view, R.id.iv_ly, "field 'iv_ly'", ImageView.class);
    ivLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sc, "field 'iv_sc' and method 'onClick'");
    target.iv_sc = Utils.castView(view, R.id.iv_sc, "field 'iv_sc'", ImageView.class);
    ivScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sure_yy, "field 'iv_sure_yy' and method 'onClick'");
    target.iv_sure_yy = Utils.castView(view, R.id.iv_sure_yy, "field 'iv_sure_yy'", ImageView.class);
    ivSureYyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_time_yy = Utils.findRequiredViewAsType(source, R.id.tv_time_yy, "field 'tv_time_yy'", TextView.class);
    target.tv_ly_str = Utils.findRequiredViewAsType(source, R.id.tv_ly_str, "field 'tv_ly_str'", TextView.class);
    target.tv_bgm_start_time = Utils.findRequiredViewAsType(source, R.id.tv_bgm_start_time, "field 'tv_bgm_start_time'", TextView.class);
    target.tv_bgm_end_time = Utils.findRequiredViewAsType(source, R.id.tv_bgm_end_time, "field 'tv_bgm_end_time'", TextView.class);
    target.progress_01 = Utils.findRequiredViewAsType(source, R.id.progress_01, "field 'progress_01'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_zamb = Utils.findRequiredViewAsType(source, R.id.iv_zamb, "field 'iv_zamb'", ImageView.class);
    // iv_delete_voice, and iv_video below, are bound for their click only. No activity field
    // receives them, so the activity reaches these views solely through the View passed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_delete_voice, "method 'onClick'");
    ivDeleteVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'onClick'");
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still has an
    // activity to write to.
    ReleaseDynamicsActivity target = this.target;
    // A second call throws instead of passing silently, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views. Activity code that reads these fields after
    // unbind will see null.
    target.toolbarTitle = null;
    target.iv_back = null;
    target.etContent = null;
    target.rlImage = null;
    target.tvTime = null;
    target.llVoice = null;
    target.relative_voice = null;
    target.tvImage = null;
    target.tvVoice = null;
    target.tvVideo = null;
    target.tvSure = null;
    target.videoView = null;
    target.iv_up_play = null;
    target.relative_video = null;
    target.liner_ly = null;
    target.iv_ly = null;
    target.iv_sc = null;
    target.iv_sure_yy = null;
    target.tv_time_yy = null;
    target.tv_ly_str = null;
    target.tv_bgm_start_time = null;
    target.tv_bgm_end_time = null;
    target.progress_01 = null;
    target.iv_play = null;
    target.iv_zamb = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target. Every saved view is non-null here, because the constructor either assigns
    // all of them or throws.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvImageView.setOnClickListener(null);
    tvImageView = null;
    tvVoiceView.setOnClickListener(null);
    tvVoiceView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivUpPlayView.setOnClickListener(null);
    ivUpPlayView = null;
    ivLyView.setOnClickListener(null);
    ivLyView = null;
    ivScView.setOnClickListener(null);
    ivScView = null;
    ivSureYyView.setOnClickListener(null);
    ivSureYyView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivDeleteVoiceView.setOnClickListener(null);
    ivDeleteVoiceView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
  }
}
