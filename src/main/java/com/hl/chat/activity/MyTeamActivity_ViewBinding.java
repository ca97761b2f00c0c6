/*
 * Assigns each of MyTeamActivity's annotated view fields from its layout by id and sets them all
 * back to null on unbind. Every lookup fails at once if the id is absent or the view has a
 * different type, so a layout change that drops one of these ids breaks the screen at bind time
 * instead of later. No click handlers are registered here; the activity attaches its listeners in
 * code during initView.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.hl.chat.view.HoveringScrollview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  /**
   * ButterKnife.bind(this) in MyTeamActivity.onCreate reaches this constructor, which searches
   * from the window's decor view, so the layout must already be inflated into the activity at that
   * point.
   */
  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    this.target = target;

    // Each field's declared type must match the view in the layout; for example iv_head_image has
    // to be a CircleImageView and scroll_view a HoveringScrollview, or the lookup throws.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    target.tvZhi = Utils.findRequiredViewAsType(source, R.id.tv_zhi, "field 'tvZhi'", TextView.class);
    target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_team_num, "field 'tvTeamNum'", TextView.class);
    target.tvPersonalIncome = Utils.findRequiredViewAsType(source, R.id.tv_personal_income, "field 'tvPersonalIncome'", TextView.class);
    target.llPersonalIncome = Utils.findRequiredViewAsType(source, R.id.ll_personal_income, "field 'llPersonalIncome'", LinearLayout.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.llTotalIncome = Utils.findRequiredViewAsType(source, R.id.ll_total_income, "field 'llTotalIncome'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HoveringScrollview.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // rl is the title bar whose background and alpha the activity changes in onScroll and
    // onHeaderMoving, so it must exist in the layout.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every view field of the activity is null, so a callback that still runs
    // afterwards, such as a late getMyTeam reply or an onScroll, would find no views to update.
    target.ivHeadImage = null;
    target.tvNickName = null;
    target.tvInviteCode = null;
    target.tvLevel = null;
    target.llHead = null;
    target.tvZhi = null;
    target.tvTeamNum = null;
    target.tvPersonalIncome = null;
    target.llPersonalIncome = null;
    target.tvTotalIncome = null;
    target.llTotalIncome = null;
    target.ll = null;
    target.ivTitle = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.ivBack = null;
    target.toolbarTitle = null;
    target.rl = null;
  }
}
