/*
 * Binds the news fragment's layout views to the fragment's fields and sends clicks on seven of
 * them to the fragment's single onClick(View) handler. The constructor finds each view under
 * source by resource id, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps its own reference and attaches a debouncing listener. unbind undoes
 * this once: it clears the target's fields, then removes each listener through the kept
 * references, and a second call throws.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null here marks the bindings as already
   * released.
   */
  private NewsFragment target;

  /**
   * Each of these holds the same view as the matching field on the fragment, kept here so unbind
   * can still detach the listener after the fragment's fields are nulled.
   */
  private View searchClickView;
  private View addClickView;
  private View systemNotificationClickView;
  private View fangkeClickView;
  private View newsClickView;
  private View noticeTsClickView;
  private View noticeXClickView;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and castView throws if the
    // view is not of the given class; the description string only feeds those error messages.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchClickView = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind detaches
    // it. DebouncingOnClickListener ignores a click arriving right after one it has just accepted,
    // so a fast double tap calls onClick once; the fragment tells sources apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in this class.
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_system_notification, "field 'rlSystemNotification' and method 'onClick'");
    target.rlSystemNotification = Utils.castView(view, R.id.rl_system_notification, "field 'rlSystemNotification'", RelativeLayout.class);
    systemNotificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fangke, "field 'rlFangke' and method 'onClick'");
    target.rlFangke = Utils.castView(view, R.id.rl_fangke, "field 'rlFangke'", RelativeLayout.class);
    fangkeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_news, "field 'rlNews' and method 'onClick'");
    target.rlNews = Utils.castView(view, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
    newsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lienr_notice = Utils.findRequiredViewAsType(source, R.id.lienr_notice, "field 'lienr_notice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_notice_ts, "field 'iv_notice_ts' and method 'onClick'");
    // Cast to TextView, so the view with this id in the layout must be a TextView or a subclass,
    // or binding throws.
    target.iv_notice_ts = Utils.castView(view, R.id.iv_notice_ts, "field 'iv_notice_ts'", TextView.class);
    noticeTsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice_x, "field 'iv_notice_x' and method 'onClick'");
    target.iv_notice_x = Utils.castView(view, R.id.iv_notice_x, "field 'iv_notice_x'", ImageView.class);
    noticeXClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeated call finds null
    // and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected when the fragment's view is destroyed while
    // the fragment itself lives on.
    target.tvSearch = null;
    target.ivAdd = null;
    target.ivOne = null;
    target.tvNum1 = null;
    target.rlSystemNotification = null;
    target.ivTwo = null;
    target.tvNum2 = null;
    target.rlFangke = null;
    target.ivThree = null;
    target.tvNum3 = null;
    target.rlNews = null;
    target.recyclerView = null;
    target.frameLayout = null;
    target.refreshLayout = null;
    target.lienr_notice = null;
    target.iv_notice_ts = null;
    target.iv_notice_x = null;

    // Removing the listeners drops the view-to-fragment references they hold; no click field is
    // checked for null, so this depends on the constructor having set every one.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    systemNotificationClickView.setOnClickListener(null);
    systemNotificationClickView = null;
    fangkeClickView.setOnClickListener(null);
    fangkeClickView = null;
    newsClickView.setOnClickListener(null);
    newsClickView = null;
    noticeTsClickView.setOnClickListener(null);
    noticeTsClickView = null;
    noticeXClickView.setOnClickListener(null);
    noticeXClickView = null;
  }
}
