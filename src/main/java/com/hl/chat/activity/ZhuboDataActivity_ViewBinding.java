/*
 * Wires ZhuboDataActivity to its layout. The constructor looks up each required view by id, casts
 * it and stores it in the activity's fields, then attaches debounced click listeners on tv_chat
 * and tv_sure that forward to the activity's onClick. unbind reverses this by clearing every field
 * and both listeners; it may run only once, because a second call finds target null and throws.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

public class ZhuboDataActivity_ViewBinding implements Unbinder {
  private ZhuboDataActivity target;

  /**
   * Keeps the tv_chat view so unbind can detach its listener.
   */
  private View view7f090698;

  /**
   * Keeps the tv_sure view so unbind can detach its listener.
   */
  private View view7f0907cf;

  public ZhuboDataActivity_ViewBinding(ZhuboDataActivity target) {
    // With only an activity given, the search root is the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuboDataActivity_ViewBinding(final ZhuboDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view is not of the expected type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    target.tvDwDes = Utils.findRequiredViewAsType(source, R.id.tv_dw_des, "field 'tvDwDes'", TextView.class);
    target.tvOnlineType = Utils.findRequiredViewAsType(source, R.id.tv_online_type, "field 'tvOnlineType'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvAnchorDw = Utils.findRequiredViewAsType(source, R.id.tv_anchor_dw, "field 'tvAnchorDw'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGameQu = Utils.findRequiredViewAsType(source, R.id.tv_game_qu, "field 'tvGameQu'", TextView.class);
    target.tvGameDw = Utils.findRequiredViewAsType(source, R.id.tv_game_dw, "field 'tvGameDw'", TextView.class);
    target.tvServiceCn = Utils.findRequiredViewAsType(source, R.id.tv_service_cn, "field 'tvServiceCn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Views that also take a click listener are found and cast in two steps, so the raw view can
    // be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    view7f090698 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open two
    // chats or send two pre-call requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0907cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tv_text_one, "field 'tvTextOne'", TextView.class);
    target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tv_text_two, "field 'tvTextTwo'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvPeiwanTitle = Utils.findRequiredViewAsType(source, R.id.tv_peiwan_title, "field 'tvPeiwanTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhuboDataActivity target = this.target;
    // target is nulled right after this check, which is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvAuthStatus = null;
    target.tvDwDes = null;
    target.tvOnlineType = null;
    target.tvDes = null;
    target.tvVoice = null;
    target.rl = null;
    target.tvAnchorDw = null;
    target.tvPrice = null;
    target.tvGameQu = null;
    target.tvGameDw = null;
    target.tvServiceCn = null;
    target.recyclerView = null;
    target.tvTotalPrice = null;
    target.tvChat = null;
    target.tvSure = null;
    target.tvTextOne = null;
    target.tvTextTwo = null;
    target.llOne = null;
    target.tvPeiwanTitle = null;

    // Clearing the listeners stops the views from holding on to the activity through the
    // forwarding callbacks.
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f0907cf.setOnClickListener(null);
    view7f0907cf = null;
  }
}
