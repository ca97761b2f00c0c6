/*
 * Binds the views of the SendBiaobaiActivity layout into the activity's fields and sends clicks on
 * four of them to the activity's onClick, using ButterKnife's helpers. The constructor looks up
 * each view by id under a source view. A missing id or a view of the wrong type fails with the
 * quoted field description. The four clickable views are also kept in this class so that unbind
 * can detach their listeners. unbind nulls every field it set and can run only once.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hl.chat.R;
import com.hl.chat.view.WaveView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SendBiaobaiActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is what marks the
   * binding as cleared.
   */
  private SendBiaobaiActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener. It is the same object
   * as the matching target field.
   */
  private View llSelectClickView;

  private View tvTimeClickView;

  private View ivLuyinClickView;

  private View tvReleaseClickView;

  /**
   * Searches the whole activity window through its decor view, so the activity's content view must
   * already be set before this constructor runs.
   */
  public SendBiaobaiActivity_ViewBinding(SendBiaobaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent under source, so every id listed here must exist in the
   * layout being bound.
   */
  public SendBiaobaiActivity_ViewBinding(final SendBiaobaiActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvGiftAmount = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount, "field 'tvGiftAmount'", TextView.class);
    target.tvBiaobaiTarget = Utils.findRequiredViewAsType(source, R.id.tv_biaobai_target, "field 'tvBiaobaiTarget'", TextView.class);
    // Looks up the view and casts it in two steps so the uncast View can also be stored for
    // listener removal. The description names both the field and the method, so a failed lookup
    // reports both.
    View view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onClick'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    llSelectClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same target.onClick, which must tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_luyin, "field 'ivLuyin' and method 'onClick'");
    target.ivLuyin = Utils.castView(view, R.id.iv_luyin, "field 'ivLuyin'", ImageView.class);
    ivLuyinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llYuyin = Utils.findRequiredViewAsType(source, R.id.ll_yuyin, "field 'llYuyin'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    tvReleaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tableLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.toolbar_money = Utils.findRequiredViewAsType(source, R.id.toolbar_money, "field 'toolbar_money'", TextView.class);
  }

  @Override
  public void unbind() {
    SendBiaobaiActivity target = this.target;
    // target is read into a local and then nulled before anything else, so a second call sees null
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, so no field still points at the layout
    // after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvGiftAmount = null;
    target.tvBiaobaiTarget = null;
    target.llSelect = null;
    target.etContent = null;
    target.llText = null;
    target.tvTime = null;
    target.llVoice = null;
    target.ivLuyin = null;
    target.llYuyin = null;
    target.tvTotalMoney = null;
    target.tvRelease = null;
    target.tableLayout = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.waveView = null;
    target.tvRecordTime = null;
    target.toolbar_money = null;

    // Removing the listener breaks the view's link to the anonymous listener, which itself holds
    // the activity. This needs the click-view fields set by the constructor.
    llSelectClickView.setOnClickListener(null);
    llSelectClickView = null;
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    ivLuyinClickView.setOnClickListener(null);
    ivLuyinClickView = null;
    tvReleaseClickView.setOnClickListener(null);
    tvReleaseClickView = null;
  }
}
