/*
 * Connects SettingActivity's rows, labels, switches and toolbar by id, and sends taps on its
 * clickable rows to one onClick(View). Rows that are both fields and click targets are found once,
 * cast for the field and saved in a private view field; unbind then nulls every activity field and
 * detaches each saved row's listener. Because the handler is shared, SettingActivity has to branch
 * on the tapped view's id.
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
import com.hl.chat.view.SwitchButton;

/**
 * Binds SettingActivity's views by id and routes their clicks to its handler.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state marks the binding as already
   * cleared.
   */
  private SettingActivity target;

  /**
   * Each viewLl… field keeps a clicked row only so unbind can remove its listener; nothing else in
   * this class reads them.
   */
  private View viewLlAccountAnquan;

  private View viewLlYinsiXy;

  private View viewLlYonghuXy;

  private View viewLlKefu;

  private View viewLlPtGuize;

  private View viewLlVoiceGold;

  private View viewLlBanben;

  private View viewLlLoginOut;

  private View viewLlZhuxiao;

  private View viewLlZhList;

  private View viewLlAboutUs;

  private View viewLlHuancun;

  private View viewLlBlackList;

  private View viewLlFeedBack;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the activity's decor view when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against source, which may be any view containing these ids, such as the decor view
   * passed by the one-argument constructor; every id must be present or construction fails partway
   * through.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields like this title are looked up with a type check; a missing id or wrong view
    // class throws, so the screen cannot finish binding.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvOpenYinsi = Utils.findRequiredViewAsType(source, R.id.tv_open_yinsi, "field 'tvOpenYinsi'", TextView.class);
    // The description string names both the field and the method, so a lookup failure reports
    // which binding needed the id.
    view = Utils.findRequiredView(source, R.id.ll_account_anquan, "field 'llAccountAnquan' and method 'onClick'");
    // castView checks the already-found view against LinearLayout before storing it, so the same
    // instance serves as field and click target.
    target.llAccountAnquan = Utils.castView(view, R.id.ll_account_anquan, "field 'llAccountAnquan'", LinearLayout.class);
    viewLlAccountAnquan = view;
    // Taps pass through the debouncing listener, which ignores a tap arriving too soon after the
    // last, then forward the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped row itself, which is how the shared onClick tells this row from the
        // others.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi_xy, "field 'llYinsiXy' and method 'onClick'");
    target.llYinsiXy = Utils.castView(view, R.id.ll_yinsi_xy, "field 'llYinsiXy'", LinearLayout.class);
    viewLlYinsiXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yonghu_xy, "field 'llYonghuXy' and method 'onClick'");
    target.llYonghuXy = Utils.castView(view, R.id.ll_yonghu_xy, "field 'llYonghuXy'", LinearLayout.class);
    viewLlYonghuXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onClick'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    viewLlKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pt_guize, "field 'llPtGuize' and method 'onClick'");
    target.llPtGuize = Utils.castView(view, R.id.ll_pt_guize, "field 'llPtGuize'", LinearLayout.class);
    viewLlPtGuize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_gold, "field 'llVoiceGold' and method 'onClick'");
    target.llVoiceGold = Utils.castView(view, R.id.ll_voice_gold, "field 'llVoiceGold'", LinearLayout.class);
    viewLlVoiceGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_banben, "field 'llBanben' and method 'onClick'");
    target.llBanben = Utils.castView(view, R.id.ll_banben, "field 'llBanben'", LinearLayout.class);
    viewLlBanben = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvVersion is display-only: bound as a field with no listener.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_out, "field 'llLoginOut' and method 'onClick'");
    target.llLoginOut = Utils.castView(view, R.id.ll_login_out, "field 'llLoginOut'", LinearLayout.class);
    viewLlLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three SwitchButton fields and llYinsiMoshi are bound without any listener from this
    // class.
    target.mSbVerify_pp = Utils.findRequiredViewAsType(source, R.id.mSbVerify_pp, "field 'mSbVerify_pp'", SwitchButton.class);
    target.mSbVerify = Utils.findRequiredViewAsType(source, R.id.mSbVerify, "field 'mSbVerify'", SwitchButton.class);
    target.mSbgx = Utils.findRequiredViewAsType(source, R.id.mSbgx, "field 'mSbgx'", SwitchButton.class);
    target.llYinsiMoshi = Utils.findRequiredViewAsType(source, R.id.llYinsiMoshi, "field 'llYinsiMoshi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zhuxiao, "field 'llZhuxiao' and method 'onClick'");
    target.llZhuxiao = Utils.castView(view, R.id.ll_zhuxiao, "field 'llZhuxiao'", LinearLayout.class);
    viewLlZhuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zh_list, "field 'll_zh_list' and method 'onClick'");
    target.ll_zh_list = Utils.castView(view, R.id.ll_zh_list, "field 'll_zh_list'", LinearLayout.class);
    viewLlZhList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar sits in the middle of the list; lookup order has no effect, since each call
    // searches the same source tree on its own.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onClick'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    viewLlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huancun, "field 'llHuancun' and method 'onClick'");
    target.llHuancun = Utils.castView(view, R.id.ll_huancun, "field 'llHuancun'", LinearLayout.class);
    viewLlHuancun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCacheNum and relative_pp are display fields without listeners.
    target.tvCacheNum = Utils.findRequiredViewAsType(source, R.id.tv_cache_num, "field 'tvCacheNum'", TextView.class);
    target.relative_pp = Utils.findRequiredViewAsType(source, R.id.relative_pp, "field 'relative_pp'", RelativeLayout.class);
    // ll_black_list and ll_feed_back are click-only: no activity field is assigned, just the saved
    // view for unbind.
    view = Utils.findRequiredView(source, R.id.ll_black_list, "method 'onClick'");
    viewLlBlackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "method 'onClick'");
    viewLlFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be nulled before the activity's fields are
    // cleared.
    SettingActivity target = this.target;
    // Checking before clearing makes a repeated unbind throw IllegalStateException instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset to null, so the activity stops holding its
    // views after unbinding; touching them afterwards would hit null.
    target.toolbarTitle = null;
    target.tvOpenYinsi = null;
    target.llAccountAnquan = null;
    target.llYinsiXy = null;
    target.llYonghuXy = null;
    target.llKefu = null;
    target.llPtGuize = null;
    target.llVoiceGold = null;
    target.llBanben = null;
    target.tvVersion = null;
    target.llLoginOut = null;
    target.mSbVerify_pp = null;
    target.mSbVerify = null;
    target.mSbgx = null;
    target.llYinsiMoshi = null;
    target.llZhuxiao = null;
    target.ll_zh_list = null;
    target.toolbar = null;
    target.llAboutUs = null;
    target.llHuancun = null;
    target.tvCacheNum = null;
    target.relative_pp = null;

    // Each saved row loses its listener, breaking the link from view back to the activity through
    // the anonymous DebouncingOnClickListener; the saved references are then dropped too.
    viewLlAccountAnquan.setOnClickListener(null);
    viewLlAccountAnquan = null;
    viewLlYinsiXy.setOnClickListener(null);
    viewLlYinsiXy = null;
    viewLlYonghuXy.setOnClickListener(null);
    viewLlYonghuXy = null;
    viewLlKefu.setOnClickListener(null);
    viewLlKefu = null;
    viewLlPtGuize.setOnClickListener(null);
    viewLlPtGuize = null;
    viewLlVoiceGold.setOnClickListener(null);
    viewLlVoiceGold = null;
    viewLlBanben.setOnClickListener(null);
    viewLlBanben = null;
    viewLlLoginOut.setOnClickListener(null);
    viewLlLoginOut = null;
    viewLlZhuxiao.setOnClickListener(null);
    viewLlZhuxiao = null;
    viewLlZhList.setOnClickListener(null);
    viewLlZhList = null;
    viewLlAboutUs.setOnClickListener(null);
    viewLlAboutUs = null;
    viewLlHuancun.setOnClickListener(null);
    viewLlHuancun = null;
    // The click-only rows are detached the same way, even though the activity never had fields for
    // them.
    viewLlBlackList.setOnClickListener(null);
    viewLlBlackList = null;
    viewLlFeedBack.setOnClickListener(null);
    viewLlFeedBack = null;
  }
}
