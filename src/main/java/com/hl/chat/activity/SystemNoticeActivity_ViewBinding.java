/*
 * Binds SystemNoticeActivity's toolbar, title, divider and layout views and two clickable rows,
 * ll_pingtai_news and ll_apply, both forwarding the tapped view to one onClick(View); unbind
 * clears the fields and detaches both listeners.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

/**
 * Binds SystemNoticeActivity's views by id and routes their clicks to its handler.
 */
public class SystemNoticeActivity_ViewBinding implements Unbinder {
  private SystemNoticeActivity target;

  private View viewLlPingtaiNews;

  private View viewLlApply;

  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target) {
    // The decor view is used as the search root when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  public SystemNoticeActivity_ViewBinding(final SystemNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The row is found once as a View, checked and cast to LinearLayout for llPingtaiNews, and the
    // same instance keeps the listener.
    view = Utils.findRequiredView(source, R.id.ll_pingtai_news, "field 'llPingtaiNews' and method 'onClick'");
    target.llPingtaiNews = Utils.castView(view, R.id.ll_pingtai_news, "field 'llPingtaiNews'", LinearLayout.class);
    viewLlPingtaiNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped row, letting onClick branch on its id between the two rows.
        target.onClick(p0);
      }
    });
    // vLine and tvLine are bound as plain View, so any view class at these ids is accepted.
    target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", View.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", View.class);
    view = Utils.findRequiredView(source, R.id.ll_apply, "field 'llApply' and method 'onClick'");
    target.llApply = Utils.castView(view, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
    viewLlApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SystemNoticeActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.llPingtaiNews = null;
    target.vLine = null;
    target.tvLine = null;
    target.llApply = null;
    target.rl = null;

    // Detaching the listeners removes the views' path back to the activity through the captured
    // target.
    viewLlPingtaiNews.setOnClickListener(null);
    viewLlPingtaiNews = null;
    viewLlApply.setOnClickListener(null);
    viewLlApply = null;
  }
}
