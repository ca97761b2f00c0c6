/*
 * Runs a screen with a line chart, a pie chart and a set of text labels, all filled from two
 * presenter requests. The same pair of requests is made on first load and on each pull-to-refresh.
 * Both charts are configured once in initView before any data arrives, so the callbacks only have
 * to supply data. getData plots six points scaled by an asset amount and stops the refresh
 * spinner. getFaxingData turns four percentage strings into pie slices and writes rates and counts
 * into the labels. Tapping a point or slice on either chart shows its y value in tvPrice.
 */
package com.hl.chat.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hl.chat.R;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.mvp.contract.FaxingjizhiContract;
import com.hl.chat.mvp.model.FaxingjizhiResult;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.presenter.FaxingjizhiPresenter;
import com.hl.chat.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's view for the presenter and as the selection listener for both charts, so
 * one onValueSelected serves the line chart and the pie chart.
 */
public class FaxingJizhiFragment extends BaseMvpFragment<FaxingjizhiPresenter> implements FaxingjizhiContract.View, OnChartValueSelectedListener {

    /**
     * View fields are assigned by FaxingJizhiFragment_ViewBinding and set back to null by its
     * unbind, so they are only usable between those two calls.
     */
    TextView tvMax;
    TextView tvMin;
    TextView tvTradeNum;
    LineChart chart;
    PieChart pieChart;
    TextView tvPrice;
    ImageView icHuanOne;
    ImageView icHuanTwo;
    ImageView icHuanThree;
    ImageView icHuanFour;
    TextView tvJijinRate;
    TextView tvJishuRate;
    TextView tvProjectRate;
    TextView tvMarketRate;
    LinearLayout ll;
    TextView tvTotalNum;
    TextView tvOne;
    TextView tvNumOne;
    TextView tvTwo;
    TextView tvNumTwo;
    TextView tvThree;
    TextView tvNumThree;
    TextView tvFour;
    TextView tvNumFour;
    SmartRefreshLayout refreshLayout;
    /**
     * Both axis references are kept after initChart has configured them.
     */
    private XAxis xAxis;                //X轴
    private YAxis yAxis;                //Y轴

    private Typeface tf;

    /**
     * The order must match setPieData, which builds its entries as project, market, jijin, jishu
     * and labels them with indexes 0 to 3 of this array.
     */
    protected final String[] parties = new String[]{
            "项目", "市场", "基金", "技术"
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_faxing_jizhi;
    }

    @Override
    protected FaxingjizhiPresenter createPresenter() {
        return new FaxingjizhiPresenter();
    }

    @Override
    protected void initData() {
        // Both requests answer through the getData and getFaxingData callbacks below, or through
        // onFail.
        presenter.getData();
        presenter.getFaxingData();
    }

    @Override
    protected void initView(View view) {
        // Chart setup has to run here, before the requests in initData can answer, because the
        // callbacks assume the charts are already styled.
        initChart();
        initPieChart();
        //关闭加载更多
        refreshLayout.setEnableLoadMore(false);
        // A refresh sends both requests again; only getData and onFail call finishRefresh, so the
        // spinner ends when the line chart data comes back or a request fails.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getData();
                presenter.getFaxingData();
            }
        });
    }

    private void initPieChart() {
        // With percent values on, the chart shows each slice as its share of the total, so the
        // value formatter in setPieData receives a percentage rather than the raw entry value.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterText(generateCenterSpannableText());

        // This call replaces the offsets set above, so only 32 left and 32 right apply.
        pieChart.setExtraOffsets(32.f, 0.f, 32.f, 0.f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(mContext.getResources().getColor(R.color.white));

        pieChart.setTransparentCircleColor(mContext.getResources().getColor(R.color.white));
        pieChart.setTransparentCircleAlpha(110);

        pieChart.setTransparentCircleRadius(0f);

        pieChart.setHoleRadius(35f);
        pieChart.setEntryLabelColor(mContext.getResources().getColor(R.color.theme));

        pieChart.setTransparentCircleRadius(0f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(90);
        // disable rotation of the pieChart by touch
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setEntryLabelTextSize(16);

        // A tapped slice goes to onValueSelected, which shows the entry's raw y value, not the
        // percentage drawn on the slice.
        pieChart.setOnChartValueSelectedListener(this);

        pieChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // The legend is switched off, so the alignment and orientation set just above have no
        // visible effect.
        l.setEnabled(false);
    }

    /**
     * Builds the hole label: a 1.5x size span and the theme colour span cover every character of
     * the text.
     */
    private SpannableString generateCenterSpannableText() {
        SpannableString s = new SpannableString("JK分布");
        s.setSpan(new RelativeSizeSpan(1.5f), 0, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length(), s.length(), 0);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme)), 0, s.length(), 0);
        return s;
    }

    /**
     * Makes the line chart display-only: touch stays on so taps can select values, but scaling,
     * dragging and double-tap zoom are all off.
     */
    private void initChart() {
        chart.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        // 描述及交互设置
        chart.getDescription().setEnabled(false);
        // 如果设置为true，触摸将被启用
        chart.setTouchEnabled(true);

        // 设置监听器
        chart.setOnChartValueSelectedListener(this);
        // 设置画图区域背景不可用
        chart.setDrawGridBackground(false);

        // 设置缩放及拖动
        // 如果设置为true，则图表X轴上的缩放是可能的
        chart.setScaleXEnabled(false);
        // 如果设置为true，则图表Y轴上的缩放是可能的
        chart.setScaleYEnabled(false);
        // 不可拖拽
        chart.setDragEnabled(false);
        // 隐藏边框
        chart.setDrawBorders(false);

        //双击放大
        chart.setDoubleTapToZoomEnabled(false);

        // 设置动画
        chart.animateX(2000);

        // X轴
        xAxis = chart.getXAxis();
        // 不显示X轴轴线
        xAxis.setDrawAxisLine(false);
        // 设置标签的颜色
        xAxis.setTextColor(mContext.getResources().getColor(R.color.text_color));
        // 设置标签文本大小
        xAxis.setTextSize(12f);
        //设置网格线颜色
        xAxis.setGridColor(mContext.getResources().getColor(R.color.transparent));
        //去除网格线
        xAxis.enableGridDashedLine(0, 0, 0);
        xAxis.setGridLineWidth(1.0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Asks for five labels across the axis.
        xAxis.setLabelCount(5);

        // Six fixed labels, one for each of the six points that getData asks setData to create.
        final List<String> times = new ArrayList<>();
        times.add("16:30");
        times.add("16:31");
        times.add("16:32");
        times.add("16:33");
        times.add("16:34");
        times.add("16:35");

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The x value is cast to int and wrapped by the list size; for example 7.0 gives
                // index 1, "16:31", and 2.6 truncates to index 2, "16:32".
                return times.get((int) value % times.size());
            }
        });

        yAxis = chart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(mContext.getResources().getColor(R.color.text_color));
        yAxis.setTextSize(12f);
        yAxis.setGridColor(mContext.getResources().getColor(R.color.circle));
        yAxis.setDrawZeroLine(false);
        // 隐藏右侧Y轴
        YAxis leftAxis = chart.getAxisRight();
        leftAxis.setEnabled(false);
        //去除网格线
        yAxis.enableGridDashedLine(0, 0, 0);
        yAxis.setGridLineWidth(1.0f);
        // The left axis is pinned to the range 0 to 10 whatever values are plotted.
        yAxis.setAxisMaximum(10f);

        yAxis.setAxisMinimum(0f);
        yAxis.setValueFormatter(new MyValueFormatter());
        yAxis.setDrawZeroLine(false);

        Legend l = chart.getLegend();
        l.setEnabled(true);
        l.setTextColor(mContext.getResources().getColor(R.color.text_color));
        l.setXEntrySpace(20f);
        l.setYEntrySpace(20f);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The float is shown as Java prints it, so a y of 3.5 appears as "3.5".
        tvPrice.setText(String.valueOf(e.getY()));
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onFail() {
        super.onFail();
        // Stops the refresh spinner so a failed request does not leave it running.
        refreshLayout.finishRefresh();
    }

    @Override
    public void getData(PersonalDataResult result) {
        refreshLayout.finishRefresh();
        // The money string is parsed by Float.parseFloat in setData, so text that is not a number
        // throws NumberFormatException there.
        setData(6, result.getAssets().getMoney());
    }

    @Override
    public void getFaxingData(FaxingjizhiResult result) {
        // A null result leaves every label and the pie chart as they were.
        if (result != null) {
            tvProjectRate.setText(result.getProject());
            tvMarketRate.setText(result.getMarket());
            tvJishuRate.setText(result.getJishu());
            tvJijinRate.setText(result.getJijin());

            //数量
            tvTotalNum.setText(result.getFaxing());
            tvNumOne.setText(result.getMarket_num());
            tvNumTwo.setText(result.getPeoject_num() + "(锁仓三年)");
            tvNumThree.setText(result.getJishu_num() + "(锁仓三年)");
            tvNumFour.setText(result.getJijin_num());
            setPieData(4, result);
        }

    }


    /**
     * 分配比例图
     */
    private void setPieData(int count, FaxingjizhiResult result) {
        if (result == null) {
            return;
        }
        //饼状图，去掉末尾的百分号后取整数
        Integer projectVal = Integer.valueOf((result.getProject().substring(0, result.getProject().length() - 1)));
        Integer marketVal = Integer.valueOf((result.getMarket().substring(0, result.getMarket().length() - 1)));
        Integer jijinVal = Integer.valueOf((result.getJijin().substring(0, result.getJijin().length() - 1)));
        Integer jishuVal = Integer.valueOf((result.getJishu().substring(0, result.getJishu().length() - 1)));

        ArrayList<PieEntry> entries = new ArrayList<>();

        // Since the indexes are the literals 0 to 3 and the array has four names, each modulo
        // returns the index unchanged.
        entries.add(new PieEntry(projectVal, parties[0 % parties.length]));
        entries.add(new PieEntry(marketVal, parties[1 % parties.length]));
        entries.add(new PieEntry(jijinVal, parties[2 % parties.length]));
        entries.add(new PieEntry(jishuVal, parties[3 % parties.length]));

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();

        // Slices take colours from the start of this combined list in order, so the four slices
        // use the first four entries.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.6f);
        dataSet.setValueLineColor(mContext.getResources().getColor(R.color.theme));
        dataSet.setValueLineWidth(1f);
        // Replaces the 3f slice space set earlier, so slices are drawn with no gap.
        dataSet.setSliceSpace(0f);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Gets the percentage worked out by the chart, cuts it through
                // CommonUtils.intercept with 2, then adds a percent sign.
                return CommonUtils.intercept(String.valueOf(value), 2) + "%";
            }
        });
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);


        data.setValueTextSize(14f);
        data.setValueTextColor(mContext.getResources().getColor(R.color.theme));
        data.setValueTypeface(tf);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();

    }


    /**
     * Formats both overloads with pattern "0.00", so 2.5 becomes "2.50" and 10 becomes "10.00"; it
     * is used for the left axis labels.
     */
    public class MyValueFormatter extends ValueFormatter {
        private DecimalFormat mFormat;

        public MyValueFormatter() {
            mFormat = new DecimalFormat("0.00");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                        ViewPortHandler vph) {
            return mFormat.format(value);
        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value);
        }
    }
    /**
     * Creates count points at x = 0 to count-1, each with a y of Math.random() times the parsed
     * value, which puts it in the range from 0 up to but not including that value.
     */
    private void setData(int count, String value) {

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            values.add(new Entry(i, (float) (Math.random() * Float.parseFloat(value))));
        }
        LineDataSet set1;
        // On a refresh the existing first data set is reused: its values are replaced, then the
        // data set, the chart data and the chart are told about the change in that order so bounds
        // are worked out again before redrawing.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // 创建一个数据集,并给它一个类型
            set1 = new LineDataSet(values, "时间");
            set1.setDrawIcons(false);
            //去除虚线
            set1.enableDashedLine(0, 0, 0);
            // 曲线颜色
            set1.setColor(mContext.getResources().getColor(R.color.line_color));
            // 标签文本颜色
            set1.setValueTextColor(mContext.getResources().getColor(R.color.text_color));
            set1.setLineWidth(1f);
            // 数据集合顶点是空的
            set1.setDrawCircleHole(false);
            set1.setFormSize(0f);
            set1.setValueTextSize(9f);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            // 虚线高亮(横或者竖)
            set1.enableDashedHighlightLine(0, 0, 0);
            // 启用/禁用水平线
            set1.setDrawHorizontalHighlightIndicator(false);
            // 设置高亮线的颜色
            set1.setHighLightColor(mContext.getResources().getColor(R.color.line_color1));
            // 高亮线宽度
            set1.setHighlightLineWidth(2f);
            // 填充线下面的区域
            set1.setDrawFilled(true);
            // Draws a smoothed curve through the points instead of straight segments.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // 线下面的区域用颜色填充
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // 从左侧Y轴的最小值处开始填充
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            // 线下面的区域用drawable填充
            if (Utils.getSDKInt() >= 18) {
                // 在现在使用drawable填充图表
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                // 在现在使用drawable填充
                set1.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.fade_red));
            }
            // 创建集合对象
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            // 为图标创建数据集对象
            LineData data = new LineData(dataSets);
            // 设置数据
            chart.setData(data);
            // 更新图
            chart.invalidate();
        }
    }
}
