/*
 * Connects RichRankActivity's view fields to the views of an inflated layout and later releases
 * them. The constructor finds each of the 19 views in source by id, checks its type and stores it
 * in the matching target field. unbind sets every one of those fields and the target reference
 * back to null. It can run only once after construction.
 */
package com.hl.chat.activity.rank.rich;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RichRankActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind is detected.
   */
  private RichRankActivity target;

  public RichRankActivity_ViewBinding(RichRankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // source or the view has another class. Every id below must therefore exist in the layout with
    // the listed type.
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head_m, "field 'ivHead1'", CircleImageView.class);
    target.ivSex1 = Utils.findRequiredViewAsType(source, R.id.iv_sex_m, "field 'ivSex1'", AppCompatImageView.class);
    target.tvUserName1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name1, "field 'tvUserName1'", AppCompatTextView.class);
    target.tvRichNum1 = Utils.findRequiredViewAsType(source, R.id.tv_rich_num1, "field 'tvRichNum1'", AppCompatTextView.class);
    // The layout ids do not follow the field numbers. First place uses the _m ids, second uses
    // iv_head and iv_sex, and third uses iv_head2 and iv_sex2.
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead2'", CircleImageView.class);
    target.ivSex2 = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex2'", AppCompatImageView.class);
    target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name2, "field 'tvUserName2'", AppCompatTextView.class);
    target.tvRichNum2 = Utils.findRequiredViewAsType(source, R.id.tv_rich_num2, "field 'tvRichNum2'", AppCompatTextView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead3'", CircleImageView.class);
    target.ivSex3 = Utils.findRequiredViewAsType(source, R.id.iv_sex2, "field 'ivSex3'", AppCompatImageView.class);
    target.tvUserName3 = Utils.findRequiredViewAsType(source, R.id.tv_user_name3, "field 'tvUserName3'", AppCompatTextView.class);
    target.tvRichNum3 = Utils.findRequiredViewAsType(source, R.id.tv_rich_num3, "field 'tvRichNum3'", AppCompatTextView.class);
    target.ryRickRank = Utils.findRequiredViewAsType(source, R.id.ry_rick_rank, "field 'ryRickRank'", RecyclerView.class);
    // First place's container id is view_head1, unlike the ll_head_sex ids used for second and
    // third place.
    target.clHeadSex1 = Utils.findRequiredViewAsType(source, R.id.view_head1, "field 'clHeadSex1'", ConstraintLayout.class);
    target.clHeadSex2 = Utils.findRequiredViewAsType(source, R.id.ll_head_sex2, "field 'clHeadSex2'", ConstraintLayout.class);
    target.clHeadSex3 = Utils.findRequiredViewAsType(source, R.id.ll_head_sex3, "field 'clHeadSex3'", ConstraintLayout.class);
    target.llRich1 = Utils.findRequiredViewAsType(source, R.id.ll_rich1, "field 'llRich1'", LinearLayoutCompat.class);
    target.llRich2 = Utils.findRequiredViewAsType(source, R.id.ll_rich2, "field 'llRich2'", LinearLayoutCompat.class);
    target.llRich3 = Utils.findRequiredViewAsType(source, R.id.ll_rich3, "field 'llRich3'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    RichRankActivity target = this.target;
    // Because the first call already set this.target to null, a repeated call throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field leaves the target holding no reference to the released views.
    target.ivHead1 = null;
    target.ivSex1 = null;
    target.tvUserName1 = null;
    target.tvRichNum1 = null;
    target.ivHead2 = null;
    target.ivSex2 = null;
    target.tvUserName2 = null;
    target.tvRichNum2 = null;
    target.ivHead3 = null;
    target.ivSex3 = null;
    target.tvUserName3 = null;
    target.tvRichNum3 = null;
    target.ryRickRank = null;
    target.clHeadSex1 = null;
    target.clHeadSex2 = null;
    target.clHeadSex3 = null;
    target.llRich1 = null;
    target.llRich2 = null;
    target.llRich3 = null;
  }
}
