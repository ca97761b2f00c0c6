/*
 * Assigns the nineteen views that CharmRankActivity marks with BindView from a given root view,
 * and clears them all in unbind. Each lookup fails with the quoted field description if the id is
 * absent or the view has a different type. There are no click listeners, so unbind only drops the
 * target and nulls the fields, throwing if called again.
 */
package com.hl.chat.activity.rank.charm;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CharmRankActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CharmRankActivity target;

  /**
   * The caller supplies the root view to search; no window-based constructor exists here.
   */
  @UiThread
  public CharmRankActivity_ViewBinding(CharmRankActivity target, View source) {
    this.target = target;

    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head_m, "field 'ivHead1'", CircleImageView.class);
    target.ivSex1 = Utils.findRequiredViewAsType(source, R.id.iv_sex_m, "field 'ivSex1'", AppCompatImageView.class);
    target.tvUserName1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name1, "field 'tvUserName1'", AppCompatTextView.class);
    target.tvRichNum1 = Utils.findRequiredViewAsType(source, R.id.tv_rich_num1, "field 'tvRichNum1'", AppCompatTextView.class);
    // The numbering of ids and fields is shifted: ivHead2 and ivSex2 use iv_head and iv_sex, and
    // ivHead3 and ivSex3 use iv_head2 and iv_sex2, so rename with care.
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead2'", CircleImageView.class);
    target.ivSex2 = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex2'", AppCompatImageView.class);
    target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name2, "field 'tvUserName2'", AppCompatTextView.class);
    target.tvRichNum2 = Utils.findRequiredViewAsType(source, R.id.tv_rich_num2, "field 'tvRichNum2'", AppCompatTextView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead3'", CircleImageView.class);
    target.ivSex3 = Utils.findRequiredViewAsType(source, R.id.iv_sex2, "field 'ivSex3'", AppCompatImageView.class);
    target.tvUserName3 = Utils.findRequiredViewAsType(source, R.id.tv_user_name3, "field 'tvUserName3'", AppCompatTextView.class);
    target.tvRichNum3 = Utils.findRequiredViewAsType(source, R.id.tv_rich_num3, "field 'tvRichNum3'", AppCompatTextView.class);
    target.ryCharmRank = Utils.findRequiredViewAsType(source, R.id.ry_charm_rank1, "field 'ryCharmRank'", RecyclerView.class);
    // clHeadSex1 is bound to view_head1, while the other two slot containers use ll_head_sex ids.
    target.clHeadSex1 = Utils.findRequiredViewAsType(source, R.id.view_head1, "field 'clHeadSex1'", ConstraintLayout.class);
    target.clHeadSex2 = Utils.findRequiredViewAsType(source, R.id.ll_head_sex2, "field 'clHeadSex2'", ConstraintLayout.class);
    target.clHeadSex3 = Utils.findRequiredViewAsType(source, R.id.ll_head_sex3, "field 'clHeadSex3'", ConstraintLayout.class);
    // These three are declared LinearLayoutCompat; the layout must use that type or a subclass for
    // the lookup to succeed.
    target.llCharm1 = Utils.findRequiredViewAsType(source, R.id.ll_charm1, "field 'llCharm1'", LinearLayoutCompat.class);
    target.llCharm2 = Utils.findRequiredViewAsType(source, R.id.ll_charm2, "field 'llCharm2'", LinearLayoutCompat.class);
    target.llCharm3 = Utils.findRequiredViewAsType(source, R.id.ll_charm3, "field 'llCharm3'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    CharmRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above instead of
    // nulling again.
    this.target = null;

    // Nulls every bound field, in the order they were assigned, so the fragment no longer holds
    // views from the released layout.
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
    target.ryCharmRank = null;
    target.clHeadSex1 = null;
    target.clHeadSex2 = null;
    target.clHeadSex3 = null;
    target.llCharm1 = null;
    target.llCharm2 = null;
    target.llCharm3 = null;
  }
}
