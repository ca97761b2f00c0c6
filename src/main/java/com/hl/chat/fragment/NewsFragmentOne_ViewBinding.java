package com.hl.chat.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;

/**
 * Binds NewsFragmentOne's views by id and routes their clicks to its handler.
 */
public class NewsFragmentOne_ViewBinding implements Unbinder {
  private NewsFragmentOne target;

  private View viewTvSearch;

  private View viewRlSystemNotification;

  private View viewRlFangke;

  public NewsFragmentOne_ViewBinding(final NewsFragmentOne target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system_notification, "method 'onClick'");
    viewRlSystemNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fangke, "method 'onClick'");
    viewRlFangke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsFragmentOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewRlSystemNotification.setOnClickListener(null);
    viewRlSystemNotification = null;
    viewRlFangke.setOnClickListener(null);
    viewRlFangke = null;
  }
}
