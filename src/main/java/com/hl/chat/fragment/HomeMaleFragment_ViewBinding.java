/*
 * Connects HomeMaleFragment to its inflated layout and sends taps on the two buttons to the
 * fragment's onClick. The constructor looks up each required view by id and casts it to the
 * field's type, failing if a view is absent. unbind reverses this by nulling the fields and
 * listeners, and it can run only once.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.hl.chat.view.barrage.BarrageVoiceView;

/**
 * 首页一
 */
public class HomeMaleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call hits the IllegalStateException.
   */
  private HomeMaleFragment target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View viewTvOnePipei;

  private View viewTvOneJr;

  public HomeMaleFragment_ViewBinding(final HomeMaleFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_one_pipei, "field 'tvOnePipei' and method 'onClick'");
    target.tvOnePipei = Utils.castView(view, R.id.tv_one_pipei, "field 'tvOnePipei'", TextView.class);
    viewTvOnePipei = view;
    // The debouncing listener ignores rapid repeated taps, so one tap cannot start two match
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_jr, "field 'tvOneJr' and method 'onClick'");
    target.tvOneJr = Utils.castView(view, R.id.tv_one_jr, "field 'tvOneJr'", TextView.class);
    viewTvOneJr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bvVoice = Utils.findRequiredViewAsType(source, R.id.bv_voice, "field 'bvVoice'", BarrageVoiceView.class);
    target.lienr_rl = Utils.findRequiredViewAsType(source, R.id.lienr_rl, "field 'lienr_rl'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMaleFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOnePipei = null;
    target.tvOneJr = null;
    target.bvVoice = null;
    target.lienr_rl = null;
    target.tv_time = null;
    target.tv_coin = null;

    // The listeners are removed so the views no longer reference the fragment through the click
    // callbacks.
    viewTvOnePipei.setOnClickListener(null);
    viewTvOnePipei = null;
    viewTvOneJr.setOnClickListener(null);
    viewTvOneJr = null;
  }
}
