/*
 * Connects MyMusicActivity's annotated view fields and its two click handlers to views in the
 * activity's layout, and undoes that wiring on unbind. The constructor looks up every view by id
 * and fails immediately if one is missing or has the wrong type. It keeps the two clickable views
 * in its own fields so unbind can detach their listeners later. Binding, then unbind once, is the
 * required order.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMusicActivity_ViewBinding implements Unbinder {
  private MyMusicActivity target;

  private View tvSureView;

  private View selectMusicView;

  @UiThread
  public MyMusicActivity_ViewBinding(MyMusicActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMusicActivity_ViewBinding(final MyMusicActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // DebouncingOnClickListener filters out rapid repeated taps, so a double tap on tv_sure or
    // select_music starts only one screen.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_music, "method 'select_music'");
    selectMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_music();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMusicActivity target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Listeners are removed through the views kept in this object, because the activity has no
    // fields holding these two views.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    selectMusicView.setOnClickListener(null);
    selectMusicView = null;
  }
}
