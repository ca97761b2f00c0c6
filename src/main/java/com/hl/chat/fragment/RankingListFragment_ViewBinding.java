/*
 * Looks up every widget of a ranking-list fragment's layout by resource id, stores each one in a
 * field of the fragment, and wires six clickable containers to the fragment's single onClick
 * method. The constructor does all lookups at once against one root view, so a layout that lacks
 * any id, or holds a view of another type under it, fails immediately with an exception naming the
 * field. Four of the clicked containers are also kept as fragment fields, while two are held only
 * by this binding. unbind reverses the work: it clears every fragment field and detaches all six
 * listeners, and it may run only once, because a second call throws.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The binding is handed back as an Unbinder and lives from construction until unbind; between
 * those points the fragment's bound fields hold live views, and after unbind they are null.
 */
public class RankingListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, and that null is the only marker that
   * the bindings were already cleared.
   */
  private RankingListFragment target;

  /**
   * Keeps the view found for R.id.ll_haoqi so unbind can remove its click listener; the fragment's
   * llHaoqi field points at the same view but is nulled before the listeners are detached, so
   * unbind reaches the view through this field.
   */
  private View view7f0903c5;

  /**
   * Holds the R.id.ll_meili view for the same listener cleanup as above.
   */
  private View view7f0903d7;

  /**
   * Holds the R.id.ll_qinmi view for listener cleanup in unbind.
   */
  private View view7f0903fc;

  /**
   * Holds the R.id.ll_cp view for listener cleanup in unbind.
   */
  private View view7f0903b4;

  /**
   * Holds the R.id.ll_new_haoqi view; no fragment field receives this view, so this is the only
   * reference through which its listener can be removed.
   */
  private View view7f0903e3;

  /**
   * Holds the R.id.ll_new_meili view, likewise kept only here for listener removal.
   */
  private View view7f0903e4;

  /**
   * source is the root that every id is searched under, so it must already contain the full
   * inflated layout. Each lookup throws IllegalStateException when its id is missing or its view
   * has the wrong class; binding then stops partway, leaving earlier fragment fields set, later
   * ones null, and no binding object returned.
   */
  public RankingListFragment_ViewBinding(final RankingListFragment target, View source) {
    this.target = target;

    // Scratch variable reused for the six clickable views, each of which is needed both for a
    // listener and for a stored reference.
    View view;
    // findRequiredViewAsType finds the id under source and checks the class in one step; the
    // quoted text appears only in the exception message when that fails, for example "field
    // 'tvHaoqiRank'".
    target.tvHaoqiRank = Utils.findRequiredViewAsType(source, R.id.tv_haoqi_rank, "field 'tvHaoqiRank'", TextView.class);
    target.ivHaoqiHeadOne = Utils.findRequiredViewAsType(source, R.id.iv_haoqi_head_one, "field 'ivHaoqiHeadOne'", CircleImageView.class);
    target.ivHaoqiSexOne = Utils.findRequiredViewAsType(source, R.id.iv_haoqi_sex_one, "field 'ivHaoqiSexOne'", ImageView.class);
    target.ivHaoqiHeadTwo = Utils.findRequiredViewAsType(source, R.id.iv_haoqi_head_two, "field 'ivHaoqiHeadTwo'", CircleImageView.class);
    target.ivHaoqiSexTwo = Utils.findRequiredViewAsType(source, R.id.iv_haoqi_sex_two, "field 'ivHaoqiSexTwo'", ImageView.class);
    target.ivHaoqiHeadThree = Utils.findRequiredViewAsType(source, R.id.iv_haoqi_head_three, "field 'ivHaoqiHeadThree'", CircleImageView.class);
    target.ivHaoqiSexThree = Utils.findRequiredViewAsType(source, R.id.iv_haoqi_sex_three, "field 'ivHaoqiSexThree'", ImageView.class);
    target.tvHaoqiNicknameOne = Utils.findRequiredViewAsType(source, R.id.tv_haoqi_nickname_one, "field 'tvHaoqiNicknameOne'", TextView.class);
    target.tvHaoqiZhiOne = Utils.findRequiredViewAsType(source, R.id.tv_haoqi_zhi_one, "field 'tvHaoqiZhiOne'", TextView.class);
    target.tvHaoqiNicknameTwo = Utils.findRequiredViewAsType(source, R.id.tv_haoqi_nickname_two, "field 'tvHaoqiNicknameTwo'", TextView.class);
    target.tvHaoqiZhiTwo = Utils.findRequiredViewAsType(source, R.id.tv_haoqi_zhi_two, "field 'tvHaoqiZhiTwo'", TextView.class);
    target.tvHaoqiNicknameThree = Utils.findRequiredViewAsType(source, R.id.tv_haoqi_nickname_three, "field 'tvHaoqiNicknameThree'", TextView.class);
    target.tvHaoqiZhiThree = Utils.findRequiredViewAsType(source, R.id.tv_haoqi_zhi_three, "field 'tvHaoqiZhiThree'", TextView.class);
    target.tvQinmiRank = Utils.findRequiredViewAsType(source, R.id.tv_qinmi_rank, "field 'tvQinmiRank'", TextView.class);
    target.tvMeiliRank = Utils.findRequiredViewAsType(source, R.id.tv_meili_rank, "field 'tvMeiliRank'", TextView.class);
    target.ivMeiliHeadOne = Utils.findRequiredViewAsType(source, R.id.iv_meili_head_one, "field 'ivMeiliHeadOne'", CircleImageView.class);
    target.ivMeiliSexOne = Utils.findRequiredViewAsType(source, R.id.iv_meili_sex_one, "field 'ivMeiliSexOne'", ImageView.class);
    target.ivMeiliHeadTwo = Utils.findRequiredViewAsType(source, R.id.iv_meili_head_two, "field 'ivMeiliHeadTwo'", CircleImageView.class);
    target.ivMeiliSexTwo = Utils.findRequiredViewAsType(source, R.id.iv_meili_sex_two, "field 'ivMeiliSexTwo'", ImageView.class);
    target.ivMeiliHeadThree = Utils.findRequiredViewAsType(source, R.id.iv_meili_head_three, "field 'ivMeiliHeadThree'", CircleImageView.class);
    target.ivMeiliSexThree = Utils.findRequiredViewAsType(source, R.id.iv_meili_sex_three, "field 'ivMeiliSexThree'", ImageView.class);
    target.tvMeiliNicknameOne = Utils.findRequiredViewAsType(source, R.id.tv_meili_nickname_one, "field 'tvMeiliNicknameOne'", TextView.class);
    target.tvMeiliZhiOne = Utils.findRequiredViewAsType(source, R.id.tv_meili_zhi_one, "field 'tvMeiliZhiOne'", TextView.class);
    target.tvMeiliNicknameTwo = Utils.findRequiredViewAsType(source, R.id.tv_meili_nickname_two, "field 'tvMeiliNicknameTwo'", TextView.class);
    target.tvMeiliZhiTwo = Utils.findRequiredViewAsType(source, R.id.tv_meili_zhi_two, "field 'tvMeiliZhiTwo'", TextView.class);
    target.tvMeiliNicknameThree = Utils.findRequiredViewAsType(source, R.id.tv_meili_nickname_three, "field 'tvMeiliNicknameThree'", TextView.class);
    target.tvMeiliZhiThree = Utils.findRequiredViewAsType(source, R.id.tv_meili_zhi_three, "field 'tvMeiliZhiThree'", TextView.class);
    target.ivQinmiHeadOne = Utils.findRequiredViewAsType(source, R.id.iv_qinmi_head_one, "field 'ivQinmiHeadOne'", CircleImageView.class);
    target.ivQinmiSexOne = Utils.findRequiredViewAsType(source, R.id.iv_qinmi_sex_one, "field 'ivQinmiSexOne'", ImageView.class);
    target.ivQinmiHeadTwo = Utils.findRequiredViewAsType(source, R.id.iv_qinmi_head_two, "field 'ivQinmiHeadTwo'", CircleImageView.class);
    target.ivQinmiSexTwo = Utils.findRequiredViewAsType(source, R.id.iv_qinmi_sex_two, "field 'ivQinmiSexTwo'", ImageView.class);
    target.ivQinmiHeadThree = Utils.findRequiredViewAsType(source, R.id.iv_qinmi_head_three, "field 'ivQinmiHeadThree'", CircleImageView.class);
    target.ivQinmiSexThree = Utils.findRequiredViewAsType(source, R.id.iv_qinmi_sex_three, "field 'ivQinmiSexThree'", ImageView.class);
    target.tvQinmiNicknameOne = Utils.findRequiredViewAsType(source, R.id.tv_qinmi_nickname_one, "field 'tvQinmiNicknameOne'", TextView.class);
    target.tvQinmiZhiOne = Utils.findRequiredViewAsType(source, R.id.tv_qinmi_zhi_one, "field 'tvQinmiZhiOne'", TextView.class);
    target.tvQinmiNicknameTwo = Utils.findRequiredViewAsType(source, R.id.tv_qinmi_nickname_two, "field 'tvQinmiNicknameTwo'", TextView.class);
    target.tvQinmiZhiTwo = Utils.findRequiredViewAsType(source, R.id.tv_qinmi_zhi_two, "field 'tvQinmiZhiTwo'", TextView.class);
    target.tvQinmiNicknameThree = Utils.findRequiredViewAsType(source, R.id.tv_qinmi_nickname_three, "field 'tvQinmiNicknameThree'", TextView.class);
    target.tvQinmiZhiThree = Utils.findRequiredViewAsType(source, R.id.tv_qinmi_zhi_three, "field 'tvQinmiZhiThree'", TextView.class);
    target.tvCpRank = Utils.findRequiredViewAsType(source, R.id.tv_cp_rank, "field 'tvCpRank'", TextView.class);
    target.ivCpHeadOne = Utils.findRequiredViewAsType(source, R.id.iv_cp_head_one, "field 'ivCpHeadOne'", CircleImageView.class);
    target.ivCpSexOne = Utils.findRequiredViewAsType(source, R.id.iv_cp_sex_one, "field 'ivCpSexOne'", ImageView.class);
    target.ivCpHeadTwo = Utils.findRequiredViewAsType(source, R.id.iv_cp_head_two, "field 'ivCpHeadTwo'", CircleImageView.class);
    target.ivCpSexTwo = Utils.findRequiredViewAsType(source, R.id.iv_cp_sex_two, "field 'ivCpSexTwo'", ImageView.class);
    target.ivCpHeadThree = Utils.findRequiredViewAsType(source, R.id.iv_cp_head_three, "field 'ivCpHeadThree'", CircleImageView.class);
    target.ivCpSexThree = Utils.findRequiredViewAsType(source, R.id.iv_cp_sex_three, "field 'ivCpSexThree'", ImageView.class);
    target.tvCpNicknameOne = Utils.findRequiredViewAsType(source, R.id.tv_cp_nickname_one, "field 'tvCpNicknameOne'", TextView.class);
    target.tvCpZhiOne = Utils.findRequiredViewAsType(source, R.id.tv_cp_zhi_one, "field 'tvCpZhiOne'", TextView.class);
    target.tvCpNicknameTwo = Utils.findRequiredViewAsType(source, R.id.tv_cp_nickname_two, "field 'tvCpNicknameTwo'", TextView.class);
    target.tvCpZhiTwo = Utils.findRequiredViewAsType(source, R.id.tv_cp_zhi_two, "field 'tvCpZhiTwo'", TextView.class);
    target.tvCpNicknameThree = Utils.findRequiredViewAsType(source, R.id.tv_cp_nickname_three, "field 'tvCpNicknameThree'", TextView.class);
    target.tvCpZhiThree = Utils.findRequiredViewAsType(source, R.id.tv_cp_zhi_three, "field 'tvCpZhiThree'", TextView.class);
    // The refresh container is bound like any other field, so the view under R.id.refreshLayout
    // must be a SmartRefreshLayout or a subclass of it.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Clickable views are looked up and cast in two separate steps because the same view fills a
    // field and also gets a listener; the description names both uses, so an error on a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.ll_haoqi, "field 'llHaoqi' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout and throws with the field's
    // description if not, even though the listener itself would work on any View.
    target.llHaoqi = Utils.castView(view, R.id.ll_haoqi, "field 'llHaoqi'", RelativeLayout.class);
    // Stored before the listener is attached, so unbind can later detach the listener through this
    // field after target.llHaoqi has already been cleared.
    view7f0903c5 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances: a
    // click turns it off until a re-enable posted to the main thread runs, so two quick taps on
    // any of these six views within that window reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same fragment method, and the clicked view passed in is the
        // only thing that tells them apart. The anonymous class captures target, so each view
        // keeps the fragment reachable until unbind clears its listener.
        target.onClick(clicked);
      }
    });
    // Same lookup, cast, store and listen sequence for R.id.ll_meili into llMeili.
    view = Utils.findRequiredView(source, R.id.ll_meili, "field 'llMeili' and method 'onClick'");
    target.llMeili = Utils.castView(view, R.id.ll_meili, "field 'llMeili'", RelativeLayout.class);
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same sequence for R.id.ll_qinmi into llQinmi.
    view = Utils.findRequiredView(source, R.id.ll_qinmi, "field 'llQinmi' and method 'onClick'");
    target.llQinmi = Utils.castView(view, R.id.ll_qinmi, "field 'llQinmi'", RelativeLayout.class);
    view7f0903fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same sequence for R.id.ll_cp into llCp, the last of the four clickable views that also
    // become fragment fields.
    view = Utils.findRequiredView(source, R.id.ll_cp, "field 'llCp' and method 'onClick'");
    target.llCp = Utils.castView(view, R.id.ll_cp, "field 'llCp'", RelativeLayout.class);
    view7f0903b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // A second set of head and sex views for the cp section, each required under its own id with
    // the Other suffix; where these lines sit in the constructor matters only for which fields
    // stay null if an earlier lookup fails.
    target.ivCpHeadOneOther = Utils.findRequiredViewAsType(source, R.id.iv_cp_head_one_other, "field 'ivCpHeadOneOther'", CircleImageView.class);
    target.ivCpSexOneOther = Utils.findRequiredViewAsType(source, R.id.iv_cp_sex_one_other, "field 'ivCpSexOneOther'", ImageView.class);
    target.ivCpHeadTwoOther = Utils.findRequiredViewAsType(source, R.id.iv_cp_head_two_other, "field 'ivCpHeadTwoOther'", CircleImageView.class);
    target.ivCpSexTwoOther = Utils.findRequiredViewAsType(source, R.id.iv_cp_sex_two_other, "field 'ivCpSexTwoOther'", ImageView.class);
    target.ivCpHeadThreeOther = Utils.findRequiredViewAsType(source, R.id.iv_cp_head_three_other, "field 'ivCpHeadThreeOther'", CircleImageView.class);
    target.ivCpSexThreeOther = Utils.findRequiredViewAsType(source, R.id.iv_cp_sex_three_other, "field 'ivCpSexThreeOther'", ImageView.class);
    // Each of these is required and checked for its declared type, the same as the views above; a
    // layout change that removes any of these ids makes construction throw.
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvCpNicknameOneOne = Utils.findRequiredViewAsType(source, R.id.tv_cp_nickname_one_one, "field 'tvCpNicknameOneOne'", TextView.class);
    target.tvCpNicknameTwoTwo = Utils.findRequiredViewAsType(source, R.id.tv_cp_nickname_two_two, "field 'tvCpNicknameTwoTwo'", TextView.class);
    target.tvCpNicknameThreeThree = Utils.findRequiredViewAsType(source, R.id.tv_cp_nickname_three_three, "field 'tvCpNicknameThreeThree'", TextView.class);
    target.tvAndOne = Utils.findRequiredViewAsType(source, R.id.tv_and_one, "field 'tvAndOne'", TextView.class);
    target.tvAndTwo = Utils.findRequiredViewAsType(source, R.id.tv_and_two, "field 'tvAndTwo'", TextView.class);
    target.tvAndThree = Utils.findRequiredViewAsType(source, R.id.tv_and_three, "field 'tvAndThree'", TextView.class);
    // These twelve fields are typed AppCompatImageView and AppCompatTextView, so the views under
    // their ids must be those classes or subclasses. Field names do not follow the ids here, and
    // the ids are spelled inconsistently (iv_new_haoqi_head_one beside iv_newhaoqi_sex_one), so
    // renaming either side has to keep this exact mapping.
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_new_haoqi_head_one, "field 'ivHead1'", CircleImageView.class);
    target.ivSex1 = Utils.findRequiredViewAsType(source, R.id.iv_newhaoqi_sex_one, "field 'ivSex1'", AppCompatImageView.class);
    target.tvUserName1 = Utils.findRequiredViewAsType(source, R.id.tv_newhaoqi_nickname_one, "field 'tvUserName1'", AppCompatTextView.class);
    target.tvRichNum1 = Utils.findRequiredViewAsType(source, R.id.tv_newhaoqi_zhi_one, "field 'tvRichNum1'", AppCompatTextView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_newhaoqi_head_two, "field 'ivHead2'", CircleImageView.class);
    target.ivSex2 = Utils.findRequiredViewAsType(source, R.id.iv_newhaoqi_sex_two, "field 'ivSex2'", AppCompatImageView.class);
    target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_newhaoqi_nickname_two, "field 'tvUserName2'", AppCompatTextView.class);
    target.tvRichNum2 = Utils.findRequiredViewAsType(source, R.id.tv_newhaoqi_zhi_two, "field 'tvRichNum2'", AppCompatTextView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_newhaoqi_head_three, "field 'ivHead3'", CircleImageView.class);
    target.ivSex3 = Utils.findRequiredViewAsType(source, R.id.iv_newhaoqi_sex_three, "field 'ivSex3'", AppCompatImageView.class);
    target.tvUserName3 = Utils.findRequiredViewAsType(source, R.id.tv_newhaoqi_nickname_three, "field 'tvUserName3'", AppCompatTextView.class);
    target.tvRichNum3 = Utils.findRequiredViewAsType(source, R.id.tv_newhaoqi_zhi_three, "field 'tvRichNum3'", AppCompatTextView.class);
    // llCharm1 to llCharm3 are read from R.id.ll_new_one, ll_new_two and ll_new_three; the field
    // number and the id word must stay paired in order.
    target.llCharm1 = Utils.findRequiredViewAsType(source, R.id.ll_new_one, "field 'llCharm1'", LinearLayout.class);
    target.llCharm2 = Utils.findRequiredViewAsType(source, R.id.ll_new_two, "field 'llCharm2'", LinearLayout.class);
    target.llCharm3 = Utils.findRequiredViewAsType(source, R.id.ll_new_three, "field 'llCharm3'", LinearLayout.class);
    // A second meili set, suffixed 1, bound from its own ids and separate from the ivMeiliHeadOne
    // set above; the layout must contain both sets.
    target.ivMeiliHeadOne1 = Utils.findRequiredViewAsType(source, R.id.iv_meili_head_one1, "field 'ivMeiliHeadOne1'", CircleImageView.class);
    target.ivMeiliSexOne1 = Utils.findRequiredViewAsType(source, R.id.iv_meili_sex_one1, "field 'ivMeiliSexOne1'", ImageView.class);
    target.ivMeiliHeadTwo1 = Utils.findRequiredViewAsType(source, R.id.iv_meili_head_two1, "field 'ivMeiliHeadTwo1'", CircleImageView.class);
    target.ivMeiliSexTwo1 = Utils.findRequiredViewAsType(source, R.id.iv_meili_sex_two1, "field 'ivMeiliSexTwo1'", ImageView.class);
    target.ivMeiliHeadThree1 = Utils.findRequiredViewAsType(source, R.id.iv_meili_head_three1, "field 'ivMeiliHeadThree1'", CircleImageView.class);
    target.ivMeiliSexThree1 = Utils.findRequiredViewAsType(source, R.id.iv_meili_sex_three1, "field 'ivMeiliSexThree1'", ImageView.class);
    target.tvMeiliNicknameOne1 = Utils.findRequiredViewAsType(source, R.id.tv_meili_nickname_one1, "field 'tvMeiliNicknameOne1'", TextView.class);
    target.tvMeiliZhiOne1 = Utils.findRequiredViewAsType(source, R.id.tv_meili_zhi_one1, "field 'tvMeiliZhiOne1'", TextView.class);
    target.tvMeiliNicknameTwo1 = Utils.findRequiredViewAsType(source, R.id.tv_meili_nickname_two1, "field 'tvMeiliNicknameTwo1'", TextView.class);
    target.tvMeiliZhiTwo1 = Utils.findRequiredViewAsType(source, R.id.tv_meili_zhi_two1, "field 'tvMeiliZhiTwo1'", TextView.class);
    target.tvMeiliNicknameThree1 = Utils.findRequiredViewAsType(source, R.id.tv_meili_nickname_three1, "field 'tvMeiliNicknameThree1'", TextView.class);
    target.tvMeiliZhiThree1 = Utils.findRequiredViewAsType(source, R.id.tv_meili_zhi_three1, "field 'tvMeiliZhiThree1'", TextView.class);
    // These three fields keep the id spelling as their names, so each maps to the identically
    // named id.
    target.ll_one1 = Utils.findRequiredViewAsType(source, R.id.ll_one1, "field 'll_one1'", LinearLayout.class);
    target.ll_two1 = Utils.findRequiredViewAsType(source, R.id.ll_two1, "field 'll_two1'", LinearLayout.class);
    target.ll_three1 = Utils.findRequiredViewAsType(source, R.id.ll_three1, "field 'll_three1'", LinearLayout.class);
    // Only a listener is wired here, which is why the description names just the method; since no
    // fragment field is set, view7f0903e3 alone keeps this view for cleanup.
    view = Utils.findRequiredView(source, R.id.ll_new_haoqi, "method 'onClick'");
    view7f0903e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last step of binding, with the same listener-only wiring for R.id.ll_new_meili; a
    // constructor that reaches the end has resolved every id above.
    view = Utils.findRequiredView(source, R.id.ll_new_meili, "method 'onClick'");
    view7f0903e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the fragment's references to the bound views and removes the six listeners, so neither
   * the fragment nor this binding keeps pointing at the old view tree.
   */
  @Override
  public void unbind() {
    RankingListFragment target = this.target;
    // A second call finds target already null and throws with "Bindings already cleared."; because
    // the field is nulled right after the check, each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; after this block any read of them in
    // the fragment sees null instead of a view.
    target.tvHaoqiRank = null;
    target.ivHaoqiHeadOne = null;
    target.ivHaoqiSexOne = null;
    target.ivHaoqiHeadTwo = null;
    target.ivHaoqiSexTwo = null;
    target.ivHaoqiHeadThree = null;
    target.ivHaoqiSexThree = null;
    target.tvHaoqiNicknameOne = null;
    target.tvHaoqiZhiOne = null;
    target.tvHaoqiNicknameTwo = null;
    target.tvHaoqiZhiTwo = null;
    target.tvHaoqiNicknameThree = null;
    target.tvHaoqiZhiThree = null;
    target.tvQinmiRank = null;
    target.tvMeiliRank = null;
    target.ivMeiliHeadOne = null;
    target.ivMeiliSexOne = null;
    target.ivMeiliHeadTwo = null;
    target.ivMeiliSexTwo = null;
    target.ivMeiliHeadThree = null;
    target.ivMeiliSexThree = null;
    target.tvMeiliNicknameOne = null;
    target.tvMeiliZhiOne = null;
    target.tvMeiliNicknameTwo = null;
    target.tvMeiliZhiTwo = null;
    target.tvMeiliNicknameThree = null;
    target.tvMeiliZhiThree = null;
    target.ivQinmiHeadOne = null;
    target.ivQinmiSexOne = null;
    target.ivQinmiHeadTwo = null;
    target.ivQinmiSexTwo = null;
    target.ivQinmiHeadThree = null;
    target.ivQinmiSexThree = null;
    target.tvQinmiNicknameOne = null;
    target.tvQinmiZhiOne = null;
    target.tvQinmiNicknameTwo = null;
    target.tvQinmiZhiTwo = null;
    target.tvQinmiNicknameThree = null;
    target.tvQinmiZhiThree = null;
    target.tvCpRank = null;
    target.ivCpHeadOne = null;
    target.ivCpSexOne = null;
    target.ivCpHeadTwo = null;
    target.ivCpSexTwo = null;
    target.ivCpHeadThree = null;
    target.ivCpSexThree = null;
    target.tvCpNicknameOne = null;
    target.tvCpZhiOne = null;
    target.tvCpNicknameTwo = null;
    target.tvCpZhiTwo = null;
    target.tvCpNicknameThree = null;
    target.tvCpZhiThree = null;
    // llHaoqi, llMeili, llQinmi and llCp are nulled here, but their views stay reachable through
    // the view7f fields below, which is the route used to remove their listeners.
    target.smartRefreshLayout = null;
    target.llHaoqi = null;
    target.llMeili = null;
    target.llQinmi = null;
    target.llCp = null;
    target.ivCpHeadOneOther = null;
    target.ivCpSexOneOther = null;
    target.ivCpHeadTwoOther = null;
    target.ivCpSexTwoOther = null;
    target.ivCpHeadThreeOther = null;
    target.ivCpSexThreeOther = null;
    target.llOne = null;
    target.tvCpNicknameOneOne = null;
    target.tvCpNicknameTwoTwo = null;
    target.tvCpNicknameThreeThree = null;
    target.tvAndOne = null;
    target.tvAndTwo = null;
    target.tvAndThree = null;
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
    target.llCharm1 = null;
    target.llCharm2 = null;
    target.llCharm3 = null;
    target.ivMeiliHeadOne1 = null;
    target.ivMeiliSexOne1 = null;
    target.ivMeiliHeadTwo1 = null;
    target.ivMeiliSexTwo1 = null;
    target.ivMeiliHeadThree1 = null;
    target.ivMeiliSexThree1 = null;
    target.tvMeiliNicknameOne1 = null;
    target.tvMeiliZhiOne1 = null;
    target.tvMeiliNicknameTwo1 = null;
    target.tvMeiliZhiTwo1 = null;
    target.tvMeiliNicknameThree1 = null;
    target.tvMeiliZhiThree1 = null;
    target.ll_one1 = null;
    target.ll_two1 = null;
    target.ll_three1 = null;

    // Setting the listener to null drops the anonymous listener, and with it the captured
    // fragment, from each view; the stored field is then cleared so the binding keeps no view.
    view7f0903c5.setOnClickListener(null);
    view7f0903c5 = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
    view7f0903fc.setOnClickListener(null);
    view7f0903fc = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f0903e3.setOnClickListener(null);
    view7f0903e3 = null;
    // After this pair the binding holds neither views nor the fragment, and any further unbind
    // call fails at the null check.
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
  }
}
