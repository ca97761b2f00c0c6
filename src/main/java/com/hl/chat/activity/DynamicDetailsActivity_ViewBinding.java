/*
 * Connects DynamicDetailsActivity's header, media, like, comment and reply-bar views to the views
 * with those ids under a root view. It attaches a listener to seven of them that forwards every
 * click to the one onClick, which must branch on the view id. unbind clears each field and
 * detaches the seven listeners, and a second call throws.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.hl.chat.view.NineGridTestLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import xyz.doikki.videocontroller.component.PrepareView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

/**
 * Binds DynamicDetailsActivity's views by id and routes the clicks its onClick switch handles.
 */
public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DynamicDetailsActivity target;

  /**
   * The seven clickable views are kept only so unbind can detach their listeners.
   */
  private View viewIvBack;
  private View viewIvHead;
  private View viewIvPause;
  private View viewIvPlay;
  private View viewLlZan;
  private View viewPlayerContainer;
  private View viewTvSend;

  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    // The decor view makes the whole window the search root.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Butter Knife's DebouncingOnClickListener drops quick repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar is bound as a CircleImageView; a plain ImageView with this id would make the cast
    // throw.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views are display-only and get no listener.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.nineGridTestLayout = Utils.findRequiredViewAsType(source, R.id.nine_grid, "field 'nineGridTestLayout'", NineGridTestLayout.class);
    // The video container is clickable as a whole, so a tap anywhere on it reaches onClick.
    view = Utils.findRequiredView(source, R.id.player_container, "field 'mPlayerContainer' and method 'onClick'");
    target.mPlayerContainer = Utils.castView(view, R.id.player_container, "field 'mPlayerContainer'", FrameLayout.class);
    viewPlayerContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The prepare view is bound by type, with no listener.
    target.mPrepareView = Utils.findRequiredViewAsType(source, R.id.prepare_view, "field 'mPrepareView'", PrepareView.class);
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    // Play and pause are two separate views with the same handler; onClick must tell them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'iv_pause' and method 'onClick'");
    target.iv_pause = Utils.castView(view, R.id.iv_pause, "field 'iv_pause'", ImageView.class);
    viewIvPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start-time label, progress bar and end-time label are display-only.
    target.tv_bgm_start_time = Utils.findRequiredViewAsType(source, R.id.tv_bgm_start_time, "field 'tv_bgm_start_time'", TextView.class);
    target.progress_01 = Utils.findRequiredViewAsType(source, R.id.progress_01, "field 'progress_01'", ProgressBar.class);
    target.tv_bgm_end_time = Utils.findRequiredViewAsType(source, R.id.tv_bgm_end_time, "field 'tv_bgm_end_time'", TextView.class);
    // The like row is clickable; iv_dz and tvZan inside it are bound only for display.
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onClick'");
    target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    viewLlZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_dz = Utils.findRequiredViewAsType(source, R.id.iv_dz, "field 'iv_dz'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    // The comment row and the labels below it are bound without a click listener.
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The refresh layout and list are bound by type only.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.liner_foot = Utils.findRequiredViewAsType(source, R.id.liner_foot, "field 'liner_foot'", LinearLayout.class);
    // The comment input is a plain field; sending goes through the tvSend click below.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // tv_send is the seventh and last clickable view.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared, including the non-clickable ones.
    target.ivBack = null;
    target.ivHead = null;
    target.itemName = null;
    target.ageTv = null;
    target.tvTime = null;
    target.tvDes = null;
    target.nineGridTestLayout = null;
    target.mPlayerContainer = null;
    target.mPrepareView = null;
    target.ll_voice = null;
    target.iv_play = null;
    target.iv_pause = null;
    target.tv_bgm_start_time = null;
    target.progress_01 = null;
    target.tv_bgm_end_time = null;
    target.llZan = null;
    target.iv_dz = null;
    target.tvZan = null;
    target.llPinglun = null;
    target.tvComment = null;
    target.tvAllComment = null;
    target.rl = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.liner_foot = null;
    target.etContent = null;
    target.tvSend = null;

    // Each of the seven listeners is detached and its holder cleared, in an order that does not
    // matter.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewIvPause.setOnClickListener(null);
    viewIvPause = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewLlZan.setOnClickListener(null);
    viewLlZan = null;
    viewPlayerContainer.setOnClickListener(null);
    viewPlayerContainer = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
