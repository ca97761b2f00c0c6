/*
 * Binds the views of the BiaoBaiDetailsActivity layout into the activity's fields and wires the
 * send button, then undoes it on unbind. The constructor looks up each view by resource id under a
 * root view and assigns it straight into a target field. It also attaches a listener to tv_send
 * that calls target.onClick(). unbind() works once: it nulls every assigned field, detaches that
 * listener and drops the activity reference, so a second call throws.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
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
import com.hl.chat.view.nineView.NineGridImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * InjectViewBinding in BiaoBaiDetailsActivity
 */

public class BiaoBaiDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value is how a repeated unbind is detected.
   */
  private BiaoBaiDetailsActivity target;

  /**
   * Kept only so unbind() can remove the click listener it set on the send view.
   */
  private View tvSendView;

  /**
   * Uses the window's decor view as the lookup root so any view in the activity's content can be
   * found. The content view must already be set, or the required lookups below find nothing and
   * throw.
   */
  public BiaoBaiDetailsActivity_ViewBinding(BiaoBaiDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BiaoBaiDetailsActivity_ViewBinding(final BiaoBaiDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, quoting its description string, if the id
    // is absent under source or the view is not of the given class. A layout change that drops or
    // retypes one of these ids therefore fails here at bind time, not later as a null field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CircleImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivXin = Utils.findRequiredViewAsType(source, R.id.iv_xin, "field 'ivXin'", ImageView.class);
    target.rlGift = Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'rlGift'", NineGridImageView.class);
    target.ivLiwu = Utils.findRequiredViewAsType(source, R.id.iv_liwu, "field 'ivLiwu'", ImageView.class);
    target.tvZujia = Utils.findRequiredViewAsType(source, R.id.tv_zujia, "field 'tvZujia'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.ivImageOther = Utils.findRequiredViewAsType(source, R.id.iv_image_other, "field 'ivImageOther'", CircleImageView.class);
    target.tvAgeOther = Utils.findRequiredViewAsType(source, R.id.tv_age_other, "field 'tvAgeOther'", TextView.class);
    target.tvNameOther = Utils.findRequiredViewAsType(source, R.id.tv_name_other, "field 'tvNameOther'", TextView.class);
    target.llSong = Utils.findRequiredViewAsType(source, R.id.ll_song, "field 'llSong'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RecyclerView.class);
    target.tvZhufuNum = Utils.findRequiredViewAsType(source, R.id.tv_zhufu_num, "field 'tvZhufuNum'", TextView.class);
    target.rlCommentList = Utils.findRequiredViewAsType(source, R.id.rl_comment_list, "field 'rlCommentList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // One lookup feeds both the tvSend field and the click handler, which is why the description
    // names both; castView then checks the type.
    View view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled. A quick double tap on send therefore calls target.onClick() once. The listener
    // captures target, which is why unbind() must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.iv_vip_is = Utils.findRequiredViewAsType(source, R.id.iv_vip_is, "field 'iv_vip_is'", ImageView.class);
    target.iv_vip_is_other = Utils.findRequiredViewAsType(source, R.id.iv_vip_is_other, "field 'iv_vip_is_other'", ImageView.class);
  }

  @Override
  public void unbind() {
    BiaoBaiDetailsActivity target = this.target;
    // A second unbind stops here instead of writing into an activity whose bindings are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivImage = null;
    target.tvAge = null;
    target.tvName = null;
    target.ivXin = null;
    target.rlGift = null;
    target.ivLiwu = null;
    target.tvZujia = null;
    target.tvMoney = null;
    target.rlBg = null;
    target.ivImageOther = null;
    target.tvAgeOther = null;
    target.tvNameOther = null;
    target.llSong = null;
    target.tvDes = null;
    target.tvCommentNum = null;
    target.rlHead = null;
    target.tvZhufuNum = null;
    target.rlCommentList = null;
    target.refreshLayout = null;
    target.etContent = null;
    target.tvSend = null;
    target.tvZan = null;
    target.iv_vip_is = null;
    target.iv_vip_is_other = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer calls into it.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
