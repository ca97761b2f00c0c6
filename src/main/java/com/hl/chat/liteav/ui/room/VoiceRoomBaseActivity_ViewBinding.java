/*
 * Looks up each view the voice-room screen uses inside a given root view, stores thirteen of them
 * in the activity's fields, and attaches listeners to nine clickable views that all forward to the
 * activity's single onClick(View). The constructor must run after the activity's content view is
 * set, because any id it cannot find throws. unbind() undoes this once: it clears the stored views
 * and the listeners, and a second call throws.
 */
package com.hl.chat.liteav.ui.room;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.hl.chat.liteav.ui.gift.GiftAnimatorLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds VoiceRoomBaseActivity's views by id and routes their clicks to its handler.
 */
public class VoiceRoomBaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value is how a repeated unbind is detected.
   */
  private VoiceRoomBaseActivity target;

  /**
   * Each viewTv* field keeps the clickable view only so unbind() can remove its listener; for the
   * send, gift, game, members, setting, min and leave views this is the only reference, since the
   * activity gets no field for them.
   */
  private View viewTvMic;

  private View viewTvMusic;

  private View viewTvSend;

  private View viewTvGift;

  private View viewTvGame;

  private View viewTvMembers;

  private View viewTvSetting;

  private View viewTvMin;

  private View viewTvLeave;

  public VoiceRoomBaseActivity_ViewBinding(VoiceRoomBaseActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found; call it only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceRoomBaseActivity_ViewBinding(final VoiceRoomBaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so the layout and these fields must stay in step.
    target.ivRoomBg = Utils.findRequiredViewAsType(source, R.id.iv_room_bg, "field 'ivRoomBg'", ImageView.class);
    target.ivOwnerHead = Utils.findRequiredViewAsType(source, R.id.iv_owner_head, "field 'ivOwnerHead'", ImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.rvSeat = Utils.findRequiredViewAsType(source, R.id.rv_seat, "field 'rvSeat'", RecyclerView.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    // Views that are both stored and clickable are looked up once, then cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_mic, "field 'tvMic' and method 'onClick'");
    target.tvMic = Utils.castView(view, R.id.tv_mic, "field 'tvMic'", TextView.class);
    viewTvMic = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick; every view shares
    // one onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_music, "field 'tvMusic' and method 'onClick'");
    target.tvMusic = Utils.castView(view, R.id.tv_music, "field 'tvMusic'", TextView.class);
    viewTvMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", GiftAnimatorLayout.class);
    target.svga = Utils.findRequiredViewAsType(source, R.id.svga, "field 'svga'", SVGAImageView.class);
    // The frameLayout field is bound to the fl_music id, so the field name and the id differ.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_music, "field 'frameLayout'", FrameLayout.class);
    // From here on the views are only given listeners, with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift, "method 'onClick'");
    viewTvGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game, "method 'onClick'");
    viewTvGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_members, "method 'onClick'");
    viewTvMembers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_min, "method 'onClick'");
    viewTvMin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave, "method 'onClick'");
    viewTvLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing it, so the remaining steps still reach the
    // activity.
    VoiceRoomBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() call throw.
    this.target = null;

    // Dropping these references lets the view tree be freed while the activity object lives on.
    target.ivRoomBg = null;
    target.ivOwnerHead = null;
    target.tvRoomName = null;
    target.tvRoomId = null;
    target.tvOwnerName = null;
    target.rvSeat = null;
    target.rvMsg = null;
    target.etMsg = null;
    target.tvMic = null;
    target.tvMusic = null;
    target.giftLayout = null;
    target.svga = null;
    target.frameLayout = null;

    // Each anonymous listener holds target, so removing it breaks the link from the view back to
    // the activity.
    viewTvMic.setOnClickListener(null);
    viewTvMic = null;
    viewTvMusic.setOnClickListener(null);
    viewTvMusic = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvGift.setOnClickListener(null);
    viewTvGift = null;
    viewTvGame.setOnClickListener(null);
    viewTvGame = null;
    viewTvMembers.setOnClickListener(null);
    viewTvMembers = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvMin.setOnClickListener(null);
    viewTvMin = null;
    viewTvLeave.setOnClickListener(null);
    viewTvLeave = null;
  }
}
