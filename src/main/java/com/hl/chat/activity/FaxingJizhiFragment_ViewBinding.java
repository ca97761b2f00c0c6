/*
 * Connects the fragment's view fields to views in the inflated layout and later releases them. The
 * constructor looks up each field by resource ID and checks its type, so the fragment can use its
 * views only after this object exists. unbind drops the fragment reference and sets every bound
 * field to null, and it may be called only once.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.hl.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FaxingJizhiFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null means the bindings have already been cleared.
   */
  private FaxingJizhiFragment target;

  public FaxingJizhiFragment_ViewBinding(FaxingJizhiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
    // The layout ID chart1 is bound to the field named chart.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", LineChart.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.icHuanOne = Utils.findRequiredViewAsType(source, R.id.ic_huan_one, "field 'icHuanOne'", ImageView.class);
    target.icHuanTwo = Utils.findRequiredViewAsType(source, R.id.ic_huan_two, "field 'icHuanTwo'", ImageView.class);
    target.icHuanThree = Utils.findRequiredViewAsType(source, R.id.ic_huan_three, "field 'icHuanThree'", ImageView.class);
    target.icHuanFour = Utils.findRequiredViewAsType(source, R.id.ic_huan_four, "field 'icHuanFour'", ImageView.class);
    target.tvJijinRate = Utils.findRequiredViewAsType(source, R.id.tv_jijin_rate, "field 'tvJijinRate'", TextView.class);
    target.tvJishuRate = Utils.findRequiredViewAsType(source, R.id.tv_jishu_rate, "field 'tvJishuRate'", TextView.class);
    target.tvProjectRate = Utils.findRequiredViewAsType(source, R.id.tv_project_rate, "field 'tvProjectRate'", TextView.class);
    target.tvMarketRate = Utils.findRequiredViewAsType(source, R.id.tv_market_rate, "field 'tvMarketRate'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvNumOne = Utils.findRequiredViewAsType(source, R.id.tv_num_one, "field 'tvNumOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_num_two, "field 'tvNumTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvNumThree = Utils.findRequiredViewAsType(source, R.id.tv_num_three, "field 'tvNumThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvNumFour = Utils.findRequiredViewAsType(source, R.id.tv_num_four, "field 'tvNumFour'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FaxingJizhiFragment target = this.target;
    // A second call to unbind reaches this line and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, then each field is set to null so the fragment no longer
    // holds the layout's views.
    this.target = null;

    target.tvMax = null;
    target.tvMin = null;
    target.tvTradeNum = null;
    target.chart = null;
    target.pieChart = null;
    target.tvPrice = null;
    target.icHuanOne = null;
    target.icHuanTwo = null;
    target.icHuanThree = null;
    target.icHuanFour = null;
    target.tvJijinRate = null;
    target.tvJishuRate = null;
    target.tvProjectRate = null;
    target.tvMarketRate = null;
    target.ll = null;
    target.tvTotalNum = null;
    target.tvOne = null;
    target.tvNumOne = null;
    target.tvTwo = null;
    target.tvNumTwo = null;
    target.tvThree = null;
    target.tvNumThree = null;
    target.tvFour = null;
    target.tvNumFour = null;
    target.refreshLayout = null;
  }
}
