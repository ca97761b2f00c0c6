/*
 * Connects FindFragment's annotated fields to views found under the given root, and sends clicks
 * on the more-rooms and release views to its onClick; unbind undoes all of it once.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private FindFragment target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View llMoreRoomView;

  private View ivReleaseView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks the view, and the description names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_more_room, "field 'llMoreRoom' and method 'onClick'");
    target.llMoreRoom = Utils.castView(view, R.id.ll_more_room, "field 'llMoreRoom'", LinearLayout.class);
    llMoreRoomView = view;
    // The debouncing listener passes repeated quick taps to onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'onClick'");
    target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
    ivReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets FindFragment tell from a null refreshLayout that its views are gone.
    target.llMoreRoom = null;
    target.magicIndicator = null;
    target.ivRelease = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.coordinator = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from still holding the fragment through onClick.
    llMoreRoomView.setOnClickListener(null);
    llMoreRoomView = null;
    ivReleaseView.setOnClickListener(null);
    ivReleaseView = null;
  }
}
