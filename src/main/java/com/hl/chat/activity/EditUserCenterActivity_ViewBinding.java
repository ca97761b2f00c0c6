/*
 * Connects EditUserCenterActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's field. Ten of those views also get a debouncing click listener that
 * passes the tapped view to the activity's onClick(View). Those ten are also kept in private
 * fields here, so unbind can detach their listeners after it has nulled the activity's fields.
 * Binding must come after the activity's content view is set, and unbind may run only once; after
 * it, every field this class assigned on the activity is null.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

/**
 * Binds EditUserCenterActivity's views by id and routes the clicks of the rows its onClick switch handles.
 */
public class EditUserCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private EditUserCenterActivity target;

  /**
   * Each clickable view is held here as well as in the activity, because unbind nulls the
   * activity's fields first and still needs these to remove the listeners.
   */
  private View viewIvHeadImage;
  private View viewLlAge;
  private View viewLlNickName;
  private View viewLlQianming;
  private View viewLlZhuyinse;
  private View viewLlYuyinJieshao;
  private View viewLlGameSkill;
  private View viewLlVoiceSkill;
  private View viewLlWeizhi;
  private View viewTvTime;

  /**
   * Binds against the window's decor view, so it sees the content set by setContentView. Calling
   * it before the content is set makes the first required lookup throw IllegalStateException.
   */
  public EditUserCenterActivity_ViewBinding(EditUserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException, quoting the description string, when an id is
   * absent under source. findRequiredViewAsType and castView also throw when the found view is not
   * of the stated class.
   */
  public EditUserCenterActivity_ViewBinding(final EditUserCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found as a plain View, cast into the activity
    // field, remembered in a private field, then given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage' and method 'onClick'");
    target.ivHeadImage = Utils.castView(view, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    viewIvHeadImage = view;
    // DebouncingOnClickListener ignores taps that arrive before a re-enable it posts after each
    // click, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so the one onClick(View) in the activity must tell the ten
        // sources apart from the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "field 'llNickName' and method 'onClick'");
    target.llNickName = Utils.castView(view, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    viewLlNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // llSexy is bound but gets no listener, so taps on it never reach onClick.
    target.llSexy = Utils.findRequiredViewAsType(source, R.id.ll_sexy, "field 'llSexy'", LinearLayout.class);
    target.tvSexy = Utils.findRequiredViewAsType(source, R.id.tv_sexy, "field 'tvSexy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onClick'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    viewLlAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhuyinse, "field 'llZhuyinse' and method 'onClick'");
    target.llZhuyinse = Utils.castView(view, R.id.ll_zhuyinse, "field 'llZhuyinse'", LinearLayout.class);
    viewLlZhuyinse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddYinse = Utils.findRequiredViewAsType(source, R.id.tv_add_yinse, "field 'tvAddYinse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qianming, "field 'llQianming' and method 'onClick'");
    target.llQianming = Utils.castView(view, R.id.ll_qianming, "field 'llQianming'", LinearLayout.class);
    viewLlQianming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tvQianming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_weizhi, "field 'llWeizhi' and method 'onClick'");
    target.llWeizhi = Utils.castView(view, R.id.ll_weizhi, "field 'llWeizhi'", LinearLayout.class);
    viewLlWeizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeizhi = Utils.findRequiredViewAsType(source, R.id.tv_weizhi, "field 'tvWeizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yuyin_jieshao, "field 'llYuyinJieshao' and method 'onClick'");
    target.llYuyinJieshao = Utils.castView(view, R.id.ll_yuyin_jieshao, "field 'llYuyinJieshao'", LinearLayout.class);
    viewLlYuyinJieshao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddYuyin = Utils.findRequiredViewAsType(source, R.id.tv_add_yuyin, "field 'tvAddYuyin'", TextView.class);
    // tvTime is the only clickable TextView; the other clickable views here are an ImageView and
    // LinearLayouts.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBiaoqian = Utils.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'llBiaoqian'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // tvLine is declared only as View, so any view class under that id passes the type check.
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", View.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RecyclerView.class);
    // The quoted string only feeds the exception message; the assignment on the next line is what
    // ties the view to the field.
    view = Utils.findRequiredView(source, R.id.ll_voice_skill, "field 'll_voice_skill' and method 'onClick'");
    target.ll_voice_skill = Utils.castView(view, R.id.ll_voice_skill, "field 'll_voice_skill'", LinearLayout.class);
    viewLlVoiceSkill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_game_skill, "field 'll_game_skill' and method 'onClick'");
    target.ll_game_skill = Utils.castView(view, R.id.ll_game_skill, "field 'll_game_skill'", LinearLayout.class);
    viewLlGameSkill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserCenterActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any activity code that runs after this and touches these fields gets a NullPointerException,
    // so late callbacks must check for null.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.ivHeadImage = null;
    target.llNickName = null;
    target.tvNickName = null;
    target.llSexy = null;
    target.tvSexy = null;
    target.llAge = null;
    target.tvAge = null;
    target.llZhuyinse = null;
    target.tvAddYinse = null;
    target.llQianming = null;
    target.tvQianming = null;
    target.llWeizhi = null;
    target.tvWeizhi = null;
    target.llYuyinJieshao = null;
    target.tvAddYuyin = null;
    target.tvTime = null;
    target.llBiaoqian = null;
    target.rl = null;
    target.ll = null;
    target.tvLine = null;
    target.rlImage = null;
    target.ll_voice_skill = null;
    target.ll_game_skill = null;

    // Listeners are removed through the private copies because the activity fields are already
    // null. Clearing each one drops that listener's reference to the activity.
    viewIvHeadImage.setOnClickListener(null);
    viewIvHeadImage = null;
    viewLlAge.setOnClickListener(null);
    viewLlAge = null;
    viewLlNickName.setOnClickListener(null);
    viewLlNickName = null;
    viewLlQianming.setOnClickListener(null);
    viewLlQianming = null;
    viewLlZhuyinse.setOnClickListener(null);
    viewLlZhuyinse = null;
    viewLlYuyinJieshao.setOnClickListener(null);
    viewLlYuyinJieshao = null;
    viewLlGameSkill.setOnClickListener(null);
    viewLlGameSkill = null;
    viewLlVoiceSkill.setOnClickListener(null);
    viewLlVoiceSkill = null;
    viewLlWeizhi.setOnClickListener(null);
    viewLlWeizhi = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
  }
}
