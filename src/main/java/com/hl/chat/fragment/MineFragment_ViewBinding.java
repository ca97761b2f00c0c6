/*
 * Wires MineFragment to its layout. The constructor finds 32 views by id under the given root and
 * stores each one in a field of the fragment. It also hooks 13 of them to the fragment's single
 * onClick(View) handler through debouncing listeners. unbind reverses all of this: it drops the
 * fragment reference, nulls every view field and detaches those 13 listeners. Create the binding
 * once the layout is inflated, and unbind it exactly once when the views go away, because a second
 * unbind throws.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds MineFragment's views by id and routes their clicks to its handler.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null here is how unbind spots a second
   * call.
   */
  private MineFragment target;

  /**
   * Each view* field keeps one clickable view so that unbind can remove its listener after the
   * fragment's own fields are already nulled. There is one such field for every view wired to
   * onClick.
   */
  private View viewIvSetting;

  private View viewIvHeadImage;

  private View viewTvNickName;

  private View viewTvEdit;

  private View viewTvSure;

  private View viewRlJinbi;

  private View viewRlVip;

  private View viewRlLevel;

  private View viewRlBeibao;

  private View viewTvMyDynamic;

  private View viewTvRenzheng;

  private View viewLlKapian;

  private View viewLlMyOrder;

  /**
   * source is the inflated root that the ids are searched under. Each required lookup throws if
   * the id is absent or the view has another type. So a layout change that drops or retypes one of
   * these views fails here, instead of later with a null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // view is reused for every clickable lookup: it is found untyped, cast into the fragment's
    // field, saved for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewIvSetting = view;
    // The debouncing listener ignores a click that comes right after one it has just passed on, so
    // a quick double tap reaches the fragment once. Every listener here forwards to the same
    // target.onClick, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, handed on unchanged.
        target.onClick(p0);
      }
    });
    // Views without a click handler need only the typed lookup, and keep no view* field.
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage' and method 'onClick'");
    target.ivHeadImage = Utils.castView(view, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    viewIvHeadImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onClick'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    viewTvNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBeibao = Utils.findRequiredViewAsType(source, R.id.tv_beibao, "field 'tvBeibao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each string names the fragment field being set; the assignment itself goes straight to that
    // field, so a renamed field must be renamed here as well.
    target.iv_vip_is = Utils.findRequiredViewAsType(source, R.id.iv_vip_is, "field 'iv_vip_is'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvJinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tvJinbi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jinbi, "field 'rlJinbi' and method 'onClick'");
    target.rlJinbi = Utils.castView(view, R.id.rl_jinbi, "field 'rlJinbi'", RelativeLayout.class);
    viewRlJinbi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_vip, "field 'rlVip' and method 'onClick'");
    target.rlVip = Utils.castView(view, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    viewRlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_level, "field 'rlLevel' and method 'onClick'");
    target.rlLevel = Utils.castView(view, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    viewRlLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_beibao, "field 'rlBeibao' and method 'onClick'");
    target.rlBeibao = Utils.castView(view, R.id.rl_beibao, "field 'rlBeibao'", RelativeLayout.class);
    viewRlBeibao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_dynamic, "field 'tvMyDynamic' and method 'onClick'");
    target.tvMyDynamic = Utils.castView(view, R.id.tv_my_dynamic, "field 'tvMyDynamic'", TextView.class);
    viewTvMyDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, its refresh wrapper and the scroll view are only bound here; their setup is left
    // to the fragment.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hoveringScrollview = Utils.findRequiredViewAsType(source, R.id.hovering_scrollview, "field 'hoveringScrollview'", NestedScrollView.class);
    target.is_vip = Utils.findRequiredViewAsType(source, R.id.is_vip, "field 'is_vip'", ImageView.class);
    target.llShengyou = Utils.findRequiredViewAsType(source, R.id.ll_shengyou, "field 'llShengyou'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_renzheng, "field 'tvRenzheng' and method 'onClick'");
    target.tvRenzheng = Utils.castView(view, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    viewTvRenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kapian, "field 'llKapian' and method 'onClick'");
    target.llKapian = Utils.castView(view, R.id.ll_kapian, "field 'llKapian'", LinearLayout.class);
    viewLlKapian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last clickable view. Adding another one takes a new view* field, a block like
    // this, and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onClick'");
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    viewLlMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner is bound last and gets no click handler.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  /**
   * Runs once, when the fragment's views are destroyed. The target is read and cleared before
   * anything else, so a repeated call throws instead of touching views that were already released.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment object lives on.
    // Any late use of a view then fails at once with a NullPointerException.
    target.ivSetting = null;
    target.llMenu = null;
    target.toolbarTitle = null;
    target.rl = null;
    target.ivHeadImage = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.tvNickName = null;
    target.tvBeibao = null;
    target.tvEdit = null;
    target.tvSure = null;
    target.iv_vip_is = null;
    target.tvDes = null;
    target.tvJinbi = null;
    target.rlJinbi = null;
    target.tvVip = null;
    target.rlVip = null;
    target.tvLevel = null;
    target.rlLevel = null;
    target.rlBeibao = null;
    target.tvMyDynamic = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.hoveringScrollview = null;
    target.is_vip = null;
    target.llShengyou = null;
    target.tvRenzheng = null;
    target.llKapian = null;
    target.llMyOrder = null;
    target.banner = null;

    // Each listener holds the fragment as its target, so it is removed from its view too, in case
    // the view outlives this binding.
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvHeadImage.setOnClickListener(null);
    viewIvHeadImage = null;
    viewTvNickName.setOnClickListener(null);
    viewTvNickName = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewRlJinbi.setOnClickListener(null);
    viewRlJinbi = null;
    viewRlVip.setOnClickListener(null);
    viewRlVip = null;
    viewRlLevel.setOnClickListener(null);
    viewRlLevel = null;
    viewRlBeibao.setOnClickListener(null);
    viewRlBeibao = null;
    viewTvMyDynamic.setOnClickListener(null);
    viewTvMyDynamic = null;
    viewTvRenzheng.setOnClickListener(null);
    viewTvRenzheng = null;
    viewLlKapian.setOnClickListener(null);
    viewLlKapian = null;
    viewLlMyOrder.setOnClickListener(null);
    viewLlMyOrder = null;
  }
}
