/*
 * Connects MyGoldCoinsActivity's view fields to views found by id and sends clicks from five views
 * to its onClick. The constructor looks up each view, stores the clickable ones and gives each a
 * debouncing listener that forwards the clicked view. unbind reverses this: it nulls the target's
 * fields, detaches and drops every stored listener, and throws if called a second time.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hl.chat.R;

public class MyGoldCoinsActivity_ViewBinding implements Unbinder {
  private MyGoldCoinsActivity target;

  private View ivBackClickView7f09014b;

  private View tvCashClickView7f0901f4;

  private View tvSureClickView7f09020c;

  private View tvAgreementClickView7f09020d;

  private View tvIncomeClickView7f0901fe;

  public MyGoldCoinsActivity_ViewBinding(MyGoldCoinsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyGoldCoinsActivity_ViewBinding(final MyGoldCoinsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has another type; the quoted text names
    // the field in that error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Keeps the clickable view so that unbind can detach its listener later.
    ivBackClickView7f09014b = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing one on to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onClick'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    tvCashClickView7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id tab is bound to the field tableLayout.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tableLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView7f09020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
    // The agreement and income views get no field; they are bound only to route clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_registration_agreement, "method 'onClick'");
    tvAgreementClickView7f09020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income, "method 'onClick'");
    tvIncomeClickView7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGoldCoinsActivity target = this.target;
    // Clearing target first makes any later unbind call fail with this exception rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivBack = null;
    target.toolbarTitle = null;
    target.rl = null;
    target.tvMoney = null;
    target.tvText = null;
    target.tvCash = null;
    target.tableLayout = null;
    target.recyclerView = null;
    target.tvSure = null;
    target.ckAgree = null;

    // Removing each listener drops the anonymous classes' hold on the target activity.
    ivBackClickView7f09014b.setOnClickListener(null);
    ivBackClickView7f09014b = null;
    tvCashClickView7f0901f4.setOnClickListener(null);
    tvCashClickView7f0901f4 = null;
    tvSureClickView7f09020c.setOnClickListener(null);
    tvSureClickView7f09020c = null;
    tvAgreementClickView7f09020d.setOnClickListener(null);
    tvAgreementClickView7f09020d = null;
    tvIncomeClickView7f0901fe.setOnClickListener(null);
    tvIncomeClickView7f0901fe = null;
  }
}
