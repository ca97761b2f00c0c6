/*
 * Binds UserCenterActivity's annotated fields to views found in a source view and routes clicks on
 * five views to the activity's onClick. The constructor looks up every view and installs debounced
 * listeners. unbind reverses this: it nulls the activity's fields so that its response callbacks
 * take their early return, and it detaches the listeners. unbind may be called only once; a second
 * call throws.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the bindings as already released.
   */
  private UserCenterActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; iv_back gets a listener
   * but has no activity field.
   */
  private View tvIdView;
  private View tvVocieView;
  private View tvSureView;
  private View llCpView;
  private View ivBackView;

  /**
   * This activity form searches the window's decor view, so the content view must already be set
   * for the lookups to succeed.
   */
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    // Each clickable view is found once, cast into its field, saved for unbind and given a
    // listener; all of them call the same onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onClick'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    tvIdView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHao = Utils.findRequiredViewAsType(source, R.id.tv_hao, "field 'tvHao'", TextView.class);
    target.tvMeili = Utils.findRequiredViewAsType(source, R.id.tv_meili, "field 'tvMeili'", TextView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.llHao = Utils.findRequiredViewAsType(source, R.id.ll_hao, "field 'llHao'", LinearLayout.class);
    target.ivCpHead = Utils.findRequiredViewAsType(source, R.id.iv_cp_head, "field 'ivCpHead'", CircleImageView.class);
    target.tvCpName = Utils.findRequiredViewAsType(source, R.id.tv_cp_name, "field 'tvCpName'", TextView.class);
    target.tvQinmidu = Utils.findRequiredViewAsType(source, R.id.tv_qinmidu, "field 'tvQinmidu'", TextView.class);
    target.tvCpTag = Utils.findRequiredViewAsType(source, R.id.tv_cp_tag, "field 'tvCpTag'", TextView.class);
    target.ivFangYinyue = Utils.findRequiredViewAsType(source, R.id.iv_fang_yinyue, "field 'ivFangYinyue'", ImageView.class);
    target.tvVoiceType = Utils.findRequiredViewAsType(source, R.id.tv_voice_type, "field 'tvVoiceType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vocie, "field 'tvVocie' and method 'onClick'");
    target.tvVocie = Utils.castView(view, R.id.tv_vocie, "field 'tvVocie'", TextView.class);
    tvVocieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlCp = Utils.findRequiredViewAsType(source, R.id.rl_cp, "field 'rlCp'", RelativeLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cp, "field 'llCp' and method 'onClick'");
    target.llCp = Utils.castView(view, R.id.ll_cp, "field 'llCp'", LinearLayout.class);
    llCpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_vip_is = Utils.findRequiredViewAsType(source, R.id.iv_vip_is, "field 'iv_vip_is'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    // iv_back has only a click binding, so its description names the method and no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // Guards against a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's callbacks detect the released views and stop early.
    target.banner = null;
    target.ivHead = null;
    target.tvName = null;
    target.ageTv = null;
    target.tvId = null;
    target.tvHao = null;
    target.tvMeili = null;
    target.tvGuanzhu = null;
    target.tvFans = null;
    target.llHao = null;
    target.ivCpHead = null;
    target.tvCpName = null;
    target.tvQinmidu = null;
    target.tvCpTag = null;
    target.ivFangYinyue = null;
    target.tvVoiceType = null;
    target.tvVocie = null;
    target.recyclerView = null;
    target.tvSure = null;
    target.rlCp = null;
    target.tvSelect = null;
    target.llCp = null;
    target.iv_vip_is = null;
    target.tv_level = null;

    // The listeners are removed as well as the references dropped, so these views no longer call
    // back into the activity.
    tvIdView.setOnClickListener(null);
    tvIdView = null;
    tvVocieView.setOnClickListener(null);
    tvVocieView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llCpView.setOnClickListener(null);
    llCpView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
