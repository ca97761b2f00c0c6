/*
 * Shows a C2C trading screen: a buy/sell tab strip over a two-page ViewPager, four summary text
 * fields filled from SPUtils values, and a line chart. initView fills the parallel titles and
 * fragments lists, builds the pager and the MagicIndicator tabs, binds them together, then styles
 * the chart once through initChart. onResume calls setData, which refills the chart with 30 random
 * points, creating the data set on the first call and reusing it after that. initData reads the
 * stored max, min, day_price and trade_num strings and runs again whenever the fragment is shown
 * after being hidden. The view fields and click routing come from C2CFragment_ViewBinding.
 */
package com.hl.chat.fragment;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.material.appbar.AppBarLayout;
import com.hl.chat.R;
import com.hl.chat.activity.TransactionOrderRecordActivity;
import com.hl.chat.activity.TransactionReleaseActivity;
import com.hl.chat.adapter.SimpleFragmentPagerAdapter;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.base.IPresenter;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.view.MyMarkerView;
import com.hl.chat.view.indicator.ScaleTransitionPagerTitleView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class C2CFragment extends BaseMvpFragment implements OnChartValueSelectedListener {

    /**
     * Assigned by C2CFragment_ViewBinding and set back to null by its unbind, so they can only be
     * used while the view is bound.
     */
    MagicIndicator magicIndicator;
    LinearLayout llMagicIndicator;
    AppBarLayout appBarLayout;
    ViewPager viewPager;

    CommonNavigator commonNavigator;
    /**
     * fragments and titles are parallel lists: index 0 is the buy page (TradeListFragment1 with 1)
     * and index 1 is the sell page (with 2). Both the pager adapter and the tab adapter read them
     * by the same index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    TextView tvDayPrice;
    TextView tvTradeNum;
    TextView tvMax;
    TextView tvMin;
    LineChart chart;

    /**
     * Cached in initChart; yAxis is the left axis, the only one left enabled.
     */
    private XAxis xAxis;
    private YAxis yAxis;

    @Override
    protected void initData() {
        // Each value is read as a String from SPUtils with an empty default and passed to
        // CommonUtils.intercept with 4. The "" + concatenation hands setText a String; the day
        // price gets the label 当前价 (current price) in front.
        tvMax.setText("" + CommonUtils.intercept((String) SPUtils.get(mContext, "max", ""), 4));
        tvMin.setText("" + CommonUtils.intercept((String) SPUtils.get(mContext, "min", ""), 4));
        tvDayPrice.setText("当前价: " + CommonUtils.intercept((String) SPUtils.get(mContext, "day_price", ""), 4));
        tvTradeNum.setText("" + CommonUtils.intercept((String) SPUtils.get(mContext, "trade_num", ""), 4));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Regenerates the chart on every resume: 30 points with y in [0, 30), which fits the 0–30
        // left-axis range fixed in initChart.
        setData(30, 30);
    }

    @Override
    protected void initView(View view) {
        commonNavigator = new CommonNavigator(mContext);
        //初始化 viewPage+标题
        titles.add(mContext.getResources().getString(R.string.me_buy));
        titles.add(mContext.getResources().getString(R.string.me_sell));
        fragments.add(TradeListFragment1.newInstance(1));
        fragments.add(TradeListFragment1.newInstance(2));
        //设置预加载页面
        viewPager.setOffscreenPageLimit(fragments.size());
        // The offscreen limit set just above equals the page count (2), so both pages stay alive
        // when switching tabs. The adapter uses the child fragment manager, so the pages are
        // nested inside this fragment.
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        // With adjust mode off, titles keep their own width and the strip can scroll instead of
        // stretching. 0.65 sets where along the strip the selected title is scrolled to.
        commonNavigator.setScrollPivotX(0.65F);
        //自适应
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles, so titles must be filled before the navigator is
                // given this adapter, as done above.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_color3));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.blue));
                // A tap on a title moves the pager to that index. ViewPagerHelper.bind below
                // covers the other direction, so tabs and pages stay in step both ways.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY makes the underline use the fixed 20dp width set below, not the
                // title width. Its end edge trails the scroll with a decelerating interpolator.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 25));
                indicator.setLineHeight(UIUtil.dip2px(context, 0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator, so swiping moves the
        // underline and recolours titles between text_color3 and blue.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Only styles the chart; setData supplies its entries later.
        initChart();
    }

    private void initChart() {
        chart.setBackgroundColor(mContext.getResources().getColor(R.color.triangle));
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        // The fragment is registered as the selection listener, but both callbacks are empty, so
        // highlighting only shows the marker view.
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawGridBackground(false);
        // 是否可以拖拽
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setDragEnabled(true);
        // A factor of 1 on both axes leaves the current zoom as it is.
        chart.zoom(1f, 1f, 0f, 0f);
        chart.setDrawBorders(false);
        chart.setDoubleTapToZoomEnabled(false);//禁止双击缩放
        chart.animateX(2000);

        // setChartView gives the marker the chart, so it can place itself relative to the chart's
        // bounds when an entry is highlighted.
        MyMarkerView myMarkerView = new MyMarkerView(mContext, R.layout.custom_marker_view);
        myMarkerView.setChartView(chart);
        chart.setMarker(myMarkerView);
        // X坐标
        xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.text_color));
        xAxis.setTextSize(10f);
        xAxis.setGridColor(mContext.getResources().getColor(R.color.circle));
        xAxis.enableGridDashedLine(0f, 0f, 0f);
        xAxis.setGridLineWidth(1f);
        //在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //左侧Y坐标
        yAxis = chart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(mContext.getResources().getColor(R.color.text_color));
        yAxis.setTextSize(10f);
        yAxis.setGridColor(mContext.getResources().getColor(R.color.circle));
        yAxis.setDrawZeroLine(false);
        //右侧Y坐标
        YAxis yAxisRight = chart.getAxisRight();
        // Only the left axis draws labels and grid lines.
        yAxisRight.setEnabled(false);
        yAxis.enableGridDashedLine(0f, 0f, 0f);
        yAxis.setGridLineWidth(1f);
        // A fixed 0–30 range matches setData's range of 30, so generated values never fall outside
        // the visible axis.
        yAxis.setAxisMaximum(30f);
        yAxis.setAxisMinimum(0f);
        // Labels read like "12.50 $"; see MyValueFormatter.
        yAxis.setValueFormatter(new MyValueFormatter());
        yAxis.setDrawZeroLine(false);

        Legend l = chart.getLegend();
        l.setEnabled(true);
        l.setTextColor(mContext.getResources().getColor(R.color.text_color));
        // 水平方向Y坐标描述单位的散点距离
        l.setXEntrySpace(20f);
        // 竖直方向Y坐标描述单位的散点距离
        l.setYEntrySpace(20f);
    }

    /**
     * Builds count entries with x equal to the index and y = Math.random() * range. With (30, 30),
     * x runs 0 to 29 and y lies in [0, 30).
     */
    private void setData(int count, float range) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            float val = (float) (Math.random() * range);
            // 每个数据点使用自己的下标作为X值
            float timestamp = i;
            values.add(new Entry(timestamp, val));
        }
        // Reuse path for every call after the first: replace the values of data set 0, then notify
        // the set, the LineData and the chart in that order. This lets min/max and axis bounds be
        // recomputed before the redraw.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // First call only: creates the single data set. Its label 时间 (time) appears in the
            // legend. Circles, value labels and the horizontal highlight line are turned off,
            // leaving a plain line with a filled area.
            LineDataSet set1 = new LineDataSet(values, "时间");
            set1.setDrawIcons(false);
            set1.enableDashedLine(0f, 0f, 0f);
            set1.setColor(mContext.getResources().getColor(R.color.yellow1));
            set1.setValueTextColor(mContext.getResources().getColor(R.color.text_color));
            set1.setLineWidth(1f);
            set1.setDrawCircleHole(false);
            set1.setFormSize(0f);
            set1.setValueTextSize(9f);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            set1.enableDashedHighlightLine(0f, 0f, 0f);
            set1.setDrawHorizontalHighlightIndicator(false);
            //是否填充该折线的颜色，即折线下面的颜色
            set1.setDrawFilled(true);
            //设置填充的线条与Y坐标起始位置
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Returns the left axis minimum, 0 here, so the shaded area reaches down to
                    // the bottom of the plot. It is read at draw time, so a changed minimum moves
                    // the fill with it.
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            // 填充Drawable
            if (Utils.getSDKInt() >= 18) {
                set1.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.fade_red));
            } else {
                set1.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.fade_red));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            //可以添加多个折线
            dataSets.add(set1); // add the data sets
            LineData data = new LineData(dataSets);
            chart.setData(data);
            chart.invalidate();
        }
    }

    /**
     * Reached through the listeners installed by C2CFragment_ViewBinding for tv_release and
     * iv_transaction_order. Any other id falls through with no action.
     */
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_transaction_order: //交易订单
                mContext.goToActivity(TransactionOrderRecordActivity.class);
                break;
            case R.id.tv_release: //发布
                mContext.goToActivity(TransactionReleaseActivity.class);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the stored summary values each time the fragment goes from hidden to shown.
        if (!isHidden()) {
            initData();
        }
    }

    @Override
    protected IPresenter createPresenter() {
        // Returns null, so this fragment has no presenter.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        // The layout must contain every id that C2CFragment_ViewBinding looks up.
        return R.layout.fragment_c2c;
    }

    /**
     * Intentionally empty: no failure handling is done here.
     */
    @Override
    public void onFail() {

    }

    /**
     * Empty; a selection only shows the marker.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    /**
     * Empty; clearing a selection needs no extra action.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * 自定义描述算法可以创建一个和IAxisValueFormatter相似的类
     */
    public class MyValueFormatter extends ValueFormatter {

        /**
         * 保留两位小数
         */
        private DecimalFormat mFormat;

        /**
         * The "0.00" pattern keeps exactly two decimals: 7.5 becomes "7.50 $" and 0 becomes "0.00
         * $".
         */
        public MyValueFormatter() {
            mFormat = new DecimalFormat("0.00");
        }

        @Override
        public String getFormattedValue(float value) {
            // Both overrides return the same text, so axis labels and any value labels use one
            // format.
            return mFormat.format(value) + " $";
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return mFormat.format(value) + " $";
        }
    }
}
