/*
 * Binds MyLevelActivity's thirteen view fields from a root view and routes clicks on the back
 * arrow and the avatar to the activity's onClick(View). The two clickable views are also kept in
 * fields of this class so unbind can remove their listeners after the activity's fields are
 * nulled. unbind may run once; a second call throws.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyLevelActivity_ViewBinding implements Unbinder {
  private MyLevelActivity target;

  /**
   * Back-arrow view kept here so its click listener can be removed in unbind.
   */
  private View view7f0902a4;

  /**
   * Avatar view kept here for the same listener removal in unbind.
   */
  private View view7f0902e3;

  public MyLevelActivity_ViewBinding(MyLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLevelActivity_ViewBinding(final MyLevelActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast, because the untyped view is needed for the listener as
    // well as the typed field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0902a4 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled; passing the view along lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage' and method 'onClick'");
    target.ivHeadImage = Utils.castView(view, R.id.iv_head_image, "field 'ivHeadImage'", RoundedImageView.class);
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvHaoqiAmount = Utils.findRequiredViewAsType(source, R.id.tv_haoqi_amount, "field 'tvHaoqiAmount'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvHaoqiAmountOne = Utils.findRequiredViewAsType(source, R.id.tv_haoqi_amount_one, "field 'tvHaoqiAmountOne'", TextView.class);
    target.tvShengjiLevel = Utils.findRequiredViewAsType(source, R.id.tv_shengji_level, "field 'tvShengjiLevel'", TextView.class);
    target.tv_555 = Utils.findRequiredViewAsType(source, R.id.tv_555, "field 'tv_555'", TextView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyLevelActivity target = this.target;
    // Nulling this.target before clearing turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.ivHeadImage = null;
    target.tvNickName = null;
    target.tvLevel = null;
    target.tvHaoqiAmount = null;
    target.tvText = null;
    target.tvHaoqiAmountOne = null;
    target.tvShengjiLevel = null;
    target.tv_555 = null;
    target.rlUser = null;
    target.recyclerView = null;
    target.ivVip = null;

    // Listeners are removed through the saved views because the activity's own fields are already
    // null here.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
  }
}
