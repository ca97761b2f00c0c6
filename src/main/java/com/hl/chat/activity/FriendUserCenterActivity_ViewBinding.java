/*
 * Attaches FriendUserCenterActivity to its layout. The constructor finds each view by id, casts it
 * to the type of the activity's field and stores it. Seven of those views also get a debouncing
 * listener that passes the tapped view to the activity's onClick(View). The seven are kept in
 * private fields too, so unbind can detach their listeners after it has nulled the activity's
 * fields. Binding needs the content view already set, since a missing id or a view of another
 * class throws IllegalStateException; unbind works once only.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.hl.chat.view.XCollapsingToolbarLayout;
import com.youth.banner.Banner;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

/**
 * Binds FriendUserCenterActivity's views by id and routes the clicks of its @OnClick ids to onClick.
 */
public class FriendUserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as released.
   */
  private FriendUserCenterActivity target;

  /**
   * Each listener-bearing view is held here as well as in the activity, because unbind clears the
   * activity's copies first and still needs these to remove the listeners.
   */
  private View viewTvGivingGifts;
  private View viewTvFollow;
  private View viewIvOther;
  private View viewIvHead;
  private View viewTvSay;
  private View viewTvLianmai;
  private View viewTvId;

  /**
   * Searches the whole window under the decor view, so this constructor must follow setContentView
   * or the first required lookup throws.
   */
  public FriendUserCenterActivity_ViewBinding(FriendUserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; any view tree that holds all these ids works, such
   * as the decor view passed by the other constructor.
   */
  public FriendUserCenterActivity_ViewBinding(final FriendUserCenterActivity target, View source) {
    this.target = target;

    View view;
    // The first five lookups fix the classes of the scrolling header views; if the layout uses
    // another class for one of them, binding fails here rather than at first use.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", XCollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    // The debouncing listener drops a repeat tap that comes before the re-enable posted after the
    // previous click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here makes the same call, so the activity must branch on the view passed
        // to it.
        target.onClick(p0);
      }
    });
    // The quoted field name only appears in the exception message; a mismatch with the real field
    // would mislead the message but not break binding.
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.iv_vip_is = Utils.findRequiredViewAsType(source, R.id.iv_vip_is, "field 'iv_vip_is'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    // tvId is both displayed text and a tap target, so it is cast to TextView and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onClick'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    viewTvId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liner_type = Utils.findRequiredViewAsType(source, R.id.liner_type, "field 'liner_type'", LinearLayout.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.llHao = Utils.findRequiredViewAsType(source, R.id.ll_hao, "field 'llHao'", LinearLayout.class);
    target.tvHao = Utils.findRequiredViewAsType(source, R.id.tv_hao, "field 'tvHao'", TextView.class);
    target.tvMeili = Utils.findRequiredViewAsType(source, R.id.tv_meili, "field 'tvMeili'", TextView.class);
    // ivOther gets a listener, while nearby text views such as tvFans and tvMeili are bound for
    // display only and never reach onClick.
    view = Utils.findRequiredView(source, R.id.iv_other, "field 'ivOther' and method 'onClick'");
    target.ivOther = Utils.castView(view, R.id.iv_other, "field 'ivOther'", ImageView.class);
    viewIvOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // magicIndicator and viewPager are only stored; nothing in this binding connects them to each
    // other.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_say, "field 'tvSay' and method 'onClick'");
    target.tvSay = Utils.castView(view, R.id.tv_say, "field 'tvSay'", TextView.class);
    viewTvSay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lianmai, "field 'tvLianmai' and method 'onClick'");
    target.tvLianmai = Utils.castView(view, R.id.tv_lianmai, "field 'tvLianmai'", TextView.class);
    viewTvLianmai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last clickable view bound, and its private field is the first one cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_giving_gifts, "field 'tvGivingGifts' and method 'onClick'");
    target.tvGivingGifts = Utils.castView(view, R.id.tv_giving_gifts, "field 'tvGivingGifts'", TextView.class);
    viewTvGivingGifts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendUserCenterActivity target = this.target;
    // Calling unbind a second time throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-eight fields set by the constructor are cleared. Activity code running after this
    // sees null and must check before use.
    target.coordinator = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.banner = null;
    target.ivHead = null;
    target.tv_head = null;
    target.iv_vip_is = null;
    target.ivVip = null;
    target.tvName = null;
    target.ageTv = null;
    target.tv_level = null;
    target.tvId = null;
    target.liner_type = null;
    target.iv_type = null;
    target.tv_type = null;
    target.tvFans = null;
    target.tvGuanzhu = null;
    target.llHao = null;
    target.tvHao = null;
    target.tvMeili = null;
    target.ivOther = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvFollow = null;
    target.tvSay = null;
    target.tvLianmai = null;
    target.tvGivingGifts = null;

    // Setting each listener to null drops its reference to the activity, so the views no longer
    // keep the activity reachable through it.
    viewTvGivingGifts.setOnClickListener(null);
    viewTvGivingGifts = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewIvOther.setOnClickListener(null);
    viewIvOther = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvSay.setOnClickListener(null);
    viewTvSay = null;
    viewTvLianmai.setOnClickListener(null);
    viewTvLianmai = null;
    viewTvId.setOnClickListener(null);
    viewTvId = null;
  }
}
