/*
 * Butter Knife binding for RankingListFragment2: the constructor fills the fragment's two view
 * fields from the inflated layout, and unbind clears them. The fragment's network callbacks check
 * for null because these fields are null after unbind.
 */
package com.hl.chat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankingListFragment2_ViewBinding implements Unbinder {
  private RankingListFragment2 target;

  @UiThread
  public RankingListFragment2_ViewBinding(RankingListFragment2 target, View source) {
    this.target = target;

    // Butter Knife throws here if the layout lacks this id or the view has another type. The
    // quoted field name appears in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.freshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListFragment2 target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
  }
}
