/*
 * Binds the profile-completion screen's views into PerfectPersonalDataActivity and routes six
 * clickable views to its one onClick(View). Four of those views also get fields on the activity;
 * two are kept only for their clicks. ButterKnife's Utils throws during binding when an id is
 * missing or the view has another type. unbind() may run once; it clears the fields and removes
 * all six listeners.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PerfectPersonalDataActivity's views by id and routes their clicks to its handler.
 */
public class PerfectPersonalDataActivity_ViewBinding implements Unbinder {
  private PerfectPersonalDataActivity target;

  /**
   * Each viewXxx field exists so unbind() can detach that view's click listener.
   */
  private View viewLlAge;

  private View viewIvHeadImage;

  private View viewTvSure;

  private View viewLlSex;

  /**
   * Only the two click-only views are reachable through these fields, because the activity has no
   * field for them.
   */
  private View viewIvSjTx;

  private View viewIvNick;

  public PerfectPersonalDataActivity_ViewBinding(PerfectPersonalDataActivity target) {
    // Searches the whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectPersonalDataActivity_ViewBinding(final PerfectPersonalDataActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onClick'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    viewLlAge = view;
    // All six listeners call target.onClick, so the handler has to branch on the view's id. The
    // debouncing listener ignores taps that come before it re-enables on the next main-thread
    // pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage' and method 'onClick'");
    target.ivHeadImage = Utils.castView(view, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
    viewIvHeadImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNicheng = Utils.findRequiredViewAsType(source, R.id.et_nicheng, "field 'etNicheng'", EditText.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Shows the chosen sex; it is display-only, and clicks go to the ll_sex row below.
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex' and method 'onClick'");
    target.ll_sex = Utils.castView(view, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicking only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_sj_tx, "method 'onClick'");
    viewIvSjTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nickname icon, also click-only, shares the same handler.
    view = Utils.findRequiredView(source, R.id.iv_nick, "method 'onClick'");
    viewIvNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectPersonalDataActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.llNickName = null;
    target.llAge = null;
    target.ivHeadImage = null;
    target.etNicheng = null;
    target.tvAge = null;
    target.tvSure = null;
    target.tv_sex = null;
    target.ll_sex = null;

    // Listeners hold the activity through target and are removed so it can be collected.
    viewLlAge.setOnClickListener(null);
    viewLlAge = null;
    viewIvHeadImage.setOnClickListener(null);
    viewIvHeadImage = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewIvSjTx.setOnClickListener(null);
    viewIvSjTx = null;
    viewIvNick.setOnClickListener(null);
    viewIvNick = null;
  }
}
