/*
 * Connects the fragment's annotated fields to views inside an inflated layout and later clears
 * them. The constructor looks up each id under source and assigns the view, cast to the declared
 * class, to the matching field of target. unbind sets to null each field the constructor assigned,
 * along with its own target reference. Construction comes first, and unbind may run only once per
 * instance, because a second call finds target null and throws.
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

public class CPRankListDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is set in the constructor and cleared by unbind, so
   * null here means the bindings were already cleared.
   */
  private CPRankListDetailsFragment target;

  /**
   * source is the root view that is searched. Butter Knife's findRequiredViewAsType throws
   * IllegalStateException, naming the field from the description string, when an id is absent or
   * the view is not of the given class. A layout missing any of these ids therefore fails here, at
   * bind time, rather than later when the field is used.
   */
  public CPRankListDetailsFragment_ViewBinding(CPRankListDetailsFragment target, View source) {
    this.target = target;

    // Avatars are requested as CircleImageView and sex icons as plain ImageView. Each class passed
    // must match the type of the view in the layout, or the cast check throws.
    target.ivCpHeadOne = Utils.findRequiredViewAsType(source, R.id.iv_cp_head_one, "field 'ivCpHeadOne'", CircleImageView.class);
    target.ivCpSexOne = Utils.findRequiredViewAsType(source, R.id.iv_cp_sex_one, "field 'ivCpSexOne'", ImageView.class);
    target.ivCpHeadOneOther = Utils.findRequiredViewAsType(source, R.id.iv_cp_head_one_other, "field 'ivCpHeadOneOther'", CircleImageView.class);
    target.ivCpSexOneOther = Utils.findRequiredViewAsType(source, R.id.iv_cp_sex_one_other, "field 'ivCpSexOneOther'", ImageView.class);
    target.ivCpHeadTwo = Utils.findRequiredViewAsType(source, R.id.iv_cp_head_two, "field 'ivCpHeadTwo'", CircleImageView.class);
    target.ivCpSexTwo = Utils.findRequiredViewAsType(source, R.id.iv_cp_sex_two, "field 'ivCpSexTwo'", ImageView.class);
    target.ivCpHeadTwoOther = Utils.findRequiredViewAsType(source, R.id.iv_cp_head_two_other, "field 'ivCpHeadTwoOther'", CircleImageView.class);
    target.ivCpSexTwoOther = Utils.findRequiredViewAsType(source, R.id.iv_cp_sex_two_other, "field 'ivCpSexTwoOther'", ImageView.class);
    target.ivCpHeadThree = Utils.findRequiredViewAsType(source, R.id.iv_cp_head_three, "field 'ivCpHeadThree'", CircleImageView.class);
    target.ivCpSexThree = Utils.findRequiredViewAsType(source, R.id.iv_cp_sex_three, "field 'ivCpSexThree'", ImageView.class);
    target.ivCpHeadThreeOther = Utils.findRequiredViewAsType(source, R.id.iv_cp_head_three_other, "field 'ivCpHeadThreeOther'", CircleImageView.class);
    target.ivCpSexThreeOther = Utils.findRequiredViewAsType(source, R.id.iv_cp_sex_three_other, "field 'ivCpSexThreeOther'", ImageView.class);
    target.tvCpNicknameOne = Utils.findRequiredViewAsType(source, R.id.tv_cp_nickname_one, "field 'tvCpNicknameOne'", TextView.class);
    target.tvCpZhiOne = Utils.findRequiredViewAsType(source, R.id.tv_cp_zhi_one, "field 'tvCpZhiOne'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvCpNicknameTwo = Utils.findRequiredViewAsType(source, R.id.tv_cp_nickname_two, "field 'tvCpNicknameTwo'", TextView.class);
    target.tvCpZhiTwo = Utils.findRequiredViewAsType(source, R.id.tv_cp_zhi_two, "field 'tvCpZhiTwo'", TextView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.tvCpNicknameThree = Utils.findRequiredViewAsType(source, R.id.tv_cp_nickname_three, "field 'tvCpNicknameThree'", TextView.class);
    target.tvCpZhiThree = Utils.findRequiredViewAsType(source, R.id.tv_cp_zhi_three, "field 'tvCpZhiThree'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.llCp = Utils.findRequiredViewAsType(source, R.id.ll_cp, "field 'llCp'", RelativeLayout.class);
    // The fragment dereferences recyclerView and refreshLayout in initView and in its network
    // callbacks, so these must be bound before either runs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAndOne = Utils.findRequiredViewAsType(source, R.id.tv_and_one, "field 'tvAndOne'", TextView.class);
    target.tvCpNicknameOneOne = Utils.findRequiredViewAsType(source, R.id.tv_cp_nickname_one_one, "field 'tvCpNicknameOneOne'", TextView.class);
    target.tvAndTwo = Utils.findRequiredViewAsType(source, R.id.tv_and_two, "field 'tvAndTwo'", TextView.class);
    target.tvCpNicknameTwoTwo = Utils.findRequiredViewAsType(source, R.id.tv_cp_nickname_two_two, "field 'tvCpNicknameTwoTwo'", TextView.class);
    target.tvAndThree = Utils.findRequiredViewAsType(source, R.id.tv_and_three, "field 'tvAndThree'", TextView.class);
    target.tvCpNicknameThreeThree = Utils.findRequiredViewAsType(source, R.id.tv_cp_nickname_three_three, "field 'tvCpNicknameThreeThree'", TextView.class);
  }

  /**
   * Clears each reference set by the constructor, so the fragment no longer holds its views once
   * they are torn down.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is set to null before clearing. A repeat call
    // then meets a null target and throws IllegalStateException instead of doing nothing.
    CPRankListDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, each bound field of the fragment is null, so fragment code that reads a view
    // must run only while the binding is in place.
    target.ivCpHeadOne = null;
    target.ivCpSexOne = null;
    target.ivCpHeadOneOther = null;
    target.ivCpSexOneOther = null;
    target.ivCpHeadTwo = null;
    target.ivCpSexTwo = null;
    target.ivCpHeadTwoOther = null;
    target.ivCpSexTwoOther = null;
    target.ivCpHeadThree = null;
    target.ivCpSexThree = null;
    target.ivCpHeadThreeOther = null;
    target.ivCpSexThreeOther = null;
    target.tvCpNicknameOne = null;
    target.tvCpZhiOne = null;
    target.llOne = null;
    target.tvCpNicknameTwo = null;
    target.tvCpZhiTwo = null;
    target.llTwo = null;
    target.tvCpNicknameThree = null;
    target.tvCpZhiThree = null;
    target.llThree = null;
    target.llCp = null;
    target.recyclerView = null;
    target.stateView = null;
    target.refreshLayout = null;
    target.tvAndOne = null;
    target.tvCpNicknameOneOne = null;
    target.tvAndTwo = null;
    target.tvCpNicknameTwoTwo = null;
    target.tvAndThree = null;
    target.tvCpNicknameThreeThree = null;
  }
}
