/*
 * Binds the views of KCFragment's layout into its fields and routes clicks on the buy text and the
 * search icon to KCFragment.onClick. Each lookup fails during construction if the id is missing or
 * the view has another type. The two clickable views are kept so unbind can remove their listeners
 * after nulling every field. Unbind throws if it is called a second time.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KCFragment_ViewBinding implements Unbinder {
  private KCFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View buyTvView;

  private View ivSearchView;

  @UiThread
  public KCFragment_ViewBinding(final KCFragment target, View source) {
    this.target = target;

    target.ivTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'ivTitleBg'", ImageView.class);
    View view;
    // findRequiredView and castView are called separately rather than in one step because the raw
    // view is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onClick'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    buyTvView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so fast taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view carries the id that KCFragment.onClick switches on.
        target.onClick(clicked);
      }
    });
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", TextView.class);
    target.tvConversion = Utils.findRequiredViewAsType(source, R.id.tv_conversion, "field 'tvConversion'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.tvEarningsRate = Utils.findRequiredViewAsType(source, R.id.tv_earnings_rate, "field 'tvEarningsRate'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KCFragment target = this.target;
    // Once target has been nulled by a first unbind, any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBg = null;
    target.buyTv = null;
    target.tvSellPrice = null;
    target.tvConversion = null;
    target.tvCycle = null;
    target.tvEarningsRate = null;
    target.ll = null;
    target.ivBg = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.llSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners.
    buyTvView.setOnClickListener(null);
    buyTvView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
