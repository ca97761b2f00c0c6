/*
 * Connects C2CFragment to its inflated layout. The constructor looks up each id, casts it into the
 * matching fragment field, and attaches click listeners to tv_release and iv_transaction_order
 * that call target.onClick. unbind reverses all of this and may run only once per binding.
 */
package com.hl.chat.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.hl.chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class C2CFragment_ViewBinding implements Unbinder {
  private C2CFragment target;

  /**
   * Kept only so that unbind can remove the click listeners it set.
   */
  private View view7f09078f;

  private View view7f090344;

  public C2CFragment_ViewBinding(final C2CFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted text
    // names the field in that error message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.llMagicIndicator = Utils.findRequiredViewAsType(source, R.id.ll_magicIndicator, "field 'llMagicIndicator'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_day_price, "field 'tvDayPrice'", TextView.class);
    target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    view7f09078f = view;
    // The debouncing wrapper filters rapid repeat clicks before forwarding to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_transaction_order, "method 'onClick'");
    view7f090344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    C2CFragment target = this.target;
    // target is cleared before the fields, so a second unbind call is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.llMagicIndicator = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.tvDayPrice = null;
    target.tvTradeNum = null;
    target.tvMax = null;
    target.tvMin = null;
    target.chart = null;

    // Detaching the listeners keeps these views from holding on to the fragment after unbinding.
    view7f09078f.setOnClickListener(null);
    view7f09078f = null;
    view7f090344.setOnClickListener(null);
    view7f090344 = null;
  }
}
