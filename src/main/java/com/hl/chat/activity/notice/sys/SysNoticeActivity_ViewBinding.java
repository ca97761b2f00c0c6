/*
 * Binds SysNoticeActivity's indicator, pager, status bar view and two clickable views from a
 * layout, and clears them in unbind. tv_clear_all and iv_back are both stored on the activity and
 * wired to the same onClick, so that method must tell them apart by the view it receives. unbind
 * nulls the fields first, then detaches both listeners, and throws if called a second time.
 */
package com.hl.chat.activity.notice.sys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SysNoticeActivity_ViewBinding implements Unbinder {
  private SysNoticeActivity target;

  private View view7f09069a;

  private View view7f0902a4;

  @UiThread
  public SysNoticeActivity_ViewBinding(SysNoticeActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysNoticeActivity_ViewBinding(final SysNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // TextView and fails with the given description otherwise.
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onClick'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    view7f09069a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type in the layout is accepted.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
  }

  @Override
  public void unbind() {
    SysNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.tvClearAll = null;
    target.ivBack = null;
    target.viewStatusBar = null;

    view7f09069a.setOnClickListener(null);
    view7f09069a = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
  }
}
