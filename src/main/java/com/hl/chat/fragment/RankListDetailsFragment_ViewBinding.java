/*
 * Binds the ranking fragment's podium, list, state and refresh views to its fields by resource id,
 * and unbind clears them again. No listeners are attached here; the fragment sets its own click
 * handlers, so unbind has only fields to release.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankListDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private RankListDetailsFragment target;

  public RankListDetailsFragment_ViewBinding(RankListDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, so a layout lacking any of these views fails at binding rather than later in setData.
    target.ivHaoqiHeadOne = Utils.findRequiredViewAsType(source, R.id.iv_haoqi_head_one, "field 'ivHaoqiHeadOne'", CircleImageView.class);
    target.ivHaoqiSexOne = Utils.findRequiredViewAsType(source, R.id.iv_haoqi_sex_one, "field 'ivHaoqiSexOne'", ImageView.class);
    target.ivHaoqiHeadTwo = Utils.findRequiredViewAsType(source, R.id.iv_haoqi_head_two, "field 'ivHaoqiHeadTwo'", CircleImageView.class);
    target.ivHaoqiSexTwo = Utils.findRequiredViewAsType(source, R.id.iv_haoqi_sex_two, "field 'ivHaoqiSexTwo'", ImageView.class);
    target.ivHaoqiHeadThree = Utils.findRequiredViewAsType(source, R.id.iv_haoqi_head_three, "field 'ivHaoqiHeadThree'", CircleImageView.class);
    target.ivHaoqiSexThree = Utils.findRequiredViewAsType(source, R.id.iv_haoqi_sex_three, "field 'ivHaoqiSexThree'", ImageView.class);
    target.tvHaoqiNicknameOne = Utils.findRequiredViewAsType(source, R.id.tv_haoqi_nickname_one, "field 'tvHaoqiNicknameOne'", TextView.class);
    target.tvHaoqiZhiOne = Utils.findRequiredViewAsType(source, R.id.tv_haoqi_zhi_one, "field 'tvHaoqiZhiOne'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvHaoqiNicknameTwo = Utils.findRequiredViewAsType(source, R.id.tv_haoqi_nickname_two, "field 'tvHaoqiNicknameTwo'", TextView.class);
    target.tvHaoqiZhiTwo = Utils.findRequiredViewAsType(source, R.id.tv_haoqi_zhi_two, "field 'tvHaoqiZhiTwo'", TextView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.tvHaoqiNicknameThree = Utils.findRequiredViewAsType(source, R.id.tv_haoqi_nickname_three, "field 'tvHaoqiNicknameThree'", TextView.class);
    target.tvHaoqiZhiThree = Utils.findRequiredViewAsType(source, R.id.tv_haoqi_zhi_three, "field 'tvHaoqiZhiThree'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    // The field llHaoqi is typed RelativeLayout and bound to the rl_haoqi id; the cast uses the
    // class given here, so layout, field and this class must agree.
    target.llHaoqi = Utils.findRequiredViewAsType(source, R.id.rl_haoqi, "field 'llHaoqi'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RankListDetailsFragment target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of the destroyed layout; the
    // fragment's data callbacks use these views, so they must not run after unbind.
    target.ivHaoqiHeadOne = null;
    target.ivHaoqiSexOne = null;
    target.ivHaoqiHeadTwo = null;
    target.ivHaoqiSexTwo = null;
    target.ivHaoqiHeadThree = null;
    target.ivHaoqiSexThree = null;
    target.tvHaoqiNicknameOne = null;
    target.tvHaoqiZhiOne = null;
    target.llOne = null;
    target.tvHaoqiNicknameTwo = null;
    target.tvHaoqiZhiTwo = null;
    target.llTwo = null;
    target.tvHaoqiNicknameThree = null;
    target.tvHaoqiZhiThree = null;
    target.llThree = null;
    target.llHaoqi = null;
    target.recyclerView = null;
    target.stateView = null;
    target.refreshLayout = null;
  }
}
