// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Draws each line data set as a polyline or cubic curve over a grid with x and y axis labels. */
public class LineChart extends Chart<LineData> implements LineDataProvider {
    private static final float CUBIC_INTENSITY = 0.2f;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Path mPath = new Path();
    private final Path mFillPath = new Path();
    /**
     * This stub starts with the grid background on. MPAndroidChart leaves it off until
     * setDrawGridBackground(true) is called.
     */
    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    @Override
    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    /** Recomputes the axis ranges from the data's bounds (custom minimum/maximum are kept). */
    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            mXAxis.calculate(mData.getXMin(), mData.getXMax(), 0f);
            mAxisLeft.calculate(mData.getYMin(), mData.getYMax(), 0.1f);
            mAxisRight.calculate(mData.getYMin(), mData.getYMax(), 0.1f);
        }
        super.notifyDataSetChanged();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    /** Multiplies the zoom by the factors (1 keeps it); the content is scaled from its left and bottom edge. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The x and y pivot arguments are ignored, so the viewport scales from the content's left
        // and bottom edge. MPAndroidChart zooms around the given pixel point.
        mViewPortHandler.zoom(scaleX, scaleY);
        invalidate();
    }

    @Override
    protected void onDrag(float dx) {
        if (!mDragEnabled) return;
        mViewPortHandler.setDragOffsetX(mViewPortHandler.getTransX() - dx);
        invalidate();
    }

    private float px(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return mViewPortHandler.contentLeft() - mViewPortHandler.getTransX()
                + (x - mXAxis.getAxisMinimum()) / range * mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX();
    }

    private float py(float y) {
        // Every data set is mapped through the left axis range, so the right axis only draws
        // labels. In MPAndroidChart, a set whose axis dependency is RIGHT is plotted against the
        // right axis.
        float range = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
        return mViewPortHandler.contentBottom()
                - (y - mAxisLeft.getAxisMinimum()) / range * mViewPortHandler.contentHeight() * mViewPortHandler.getScaleY();
    }

    private static float labelValue(AxisBase axis, int i) {
        // Labels are spaced evenly from the axis minimum to its maximum, with both ends included.
        // MPAndroidChart rounds to a readable interval unless the label count is forced.
        return axis.getAxisMinimum() + i * (axis.getAxisMaximum() - axis.getAxisMinimum()) / (axis.getLabelCount() - 1);
    }

    private String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getFormattedValue(value, null, -1, mViewPortHandler);
    }

    private float widestLabel(YAxis axis) {
        mPaint.setTextSize(dp(axis.getTextSize()));
        float w = 0;
        for (int i = 0; i < axis.getLabelCount(); i++) w = Math.max(w, mPaint.measureText(label(axis, labelValue(axis, i))));
        return w + dp(5f);
    }

    @Override
    protected void addAxisOffsets(float[] offsets) {
        if (mAxisLeft.isEnabled()) offsets[0] += widestLabel(mAxisLeft);
        if (mAxisRight.isEnabled()) offsets[2] += widestLabel(mAxisRight);
        if (mXAxis.isEnabled()) {
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            offsets[mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? 3 : 1] += mPaint.getFontSpacing() + dp(4f);
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        drawGrid(canvas, content);
        if (mDrawBorders) {
            stroke(Color.BLACK, 1f, null);
            canvas.drawRect(content, mPaint);
        }
        int save = canvas.save();
        canvas.clipRect(content);
        List<ILineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) drawDataSet(canvas, sets.get(i), i);
        drawHighlights(canvas, content);
        canvas.restoreToCount(save);
        drawAxisLabels(canvas, content);
    }

    private void stroke(int color, float widthDp, android.graphics.PathEffect effect) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dp(widthDp));
        mPaint.setPathEffect(effect);
    }

    private void drawGrid(Canvas canvas, RectF content) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            stroke(mXAxis.getGridColor(), mXAxis.getGridLineWidth(), mXAxis.getGridDashPathEffect());
            for (int i = 0; i < mXAxis.getLabelCount(); i++) {
                float x = px(labelValue(mXAxis, i));
                if (x >= content.left && x <= content.right) canvas.drawLine(x, content.top, x, content.bottom, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            stroke(mAxisLeft.getGridColor(), mAxisLeft.getGridLineWidth(), mAxisLeft.getGridDashPathEffect());
            for (int i = 0; i < mAxisLeft.getLabelCount(); i++) {
                float y = py(labelValue(mAxisLeft, i));
                if (y >= content.top && y <= content.bottom) canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawZeroLineEnabled()) {
            float y = py(0f);
            stroke(Color.GRAY, 1f, null);
            if (y >= content.top && y <= content.bottom) canvas.drawLine(content.left, y, content.right, y, mPaint);
        }
        mPaint.setPathEffect(null);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, int setIndex) {
        int count = set.getEntryCount();
        if (count == 0) return;
        int n = Math.max(1, Math.min(count, (int) Math.ceil(count * mPhaseX)));
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = px(e.getX());
            ys[i] = py(e.getY() * mPhaseY);
        }
        mPath.reset();
        mPath.moveTo(xs[0], ys[0]);
        // Only CUBIC_BEZIER is curved here, and STEPPED and HORIZONTAL_BEZIER fall through to
        // straight segments. MPAndroidChart draws those modes as steps and horizontal curves.
        boolean cubic = set.getMode() == LineDataSet.Mode.CUBIC_BEZIER;
        for (int i = 1; i < n; i++) {
            if (cubic) {
                int prev = Math.max(i - 2, 0), next = Math.min(i + 1, n - 1);
                // Control points use the fixed 0.2 intensity instead of the set's
                // getCubicIntensity(), which MPAndroidChart reads.
                mPath.cubicTo(xs[i - 1] + (xs[i] - xs[prev]) * CUBIC_INTENSITY, ys[i - 1] + (ys[i] - ys[prev]) * CUBIC_INTENSITY,
                        xs[i] - (xs[next] - xs[i - 1]) * CUBIC_INTENSITY, ys[i] - (ys[next] - ys[i - 1]) * CUBIC_INTENSITY,
                        xs[i], ys[i]);
            } else {
                mPath.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            IFillFormatter formatter = set.getFillFormatter();
            float fillY = py(formatter != null ? formatter.getFillLinePosition(set, this) : mAxisLeft.getAxisMinimum());
            mFillPath.set(mPath);
            mFillPath.lineTo(xs[n - 1], fillY);
            mFillPath.lineTo(xs[0], fillY);
            mFillPath.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(mFillPath);
                RectF c = mViewPortHandler.getContentRect();
                drawable.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                // The fill takes the line colour at a fixed alpha of 85. MPAndroidChart uses the
                // set's getFillColor() and getFillAlpha().
                mPaint.setColor(set.getColor());
                mPaint.setAlpha(85);
                canvas.drawPath(mFillPath, mPaint);
            }
        }
        stroke(set.getColor(), set.getLineWidth(), set.getDashPathEffect());
        canvas.drawPath(mPath, mPaint);
        mPaint.setPathEffect(null);
        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                // Circles take the line colours, with fixed 4 dp and 2 dp radii and a white hole.
                // MPAndroidChart uses getCircleColor(i), getCircleRadius(), getCircleHoleRadius()
                // and getCircleHoleColor().
                mPaint.setColor(set.getColor(i));
                canvas.drawCircle(xs[i], ys[i], dp(4f), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(xs[i], ys[i], dp(2f), mPaint);
                }
            }
        }
        if (set.isDrawValuesEnabled()) {
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                String s = valueFormatter(set)
                        .getFormattedValue(e.getY(), e, setIndex, mViewPortHandler);
                mPaint.setTypeface(set.getValueTypeface());
                text(canvas, s, xs[i], ys[i] - dp(5f), Paint.Align.CENTER, set.getValueTextColor(), set.getValueTextSize());
                mPaint.setTypeface(null);
            }
        }
    }

    private void drawHighlights(Canvas canvas, RectF content) {
        if (mIndicesToHighlight == null) return;
        for (Highlight h : mIndicesToHighlight) {
            if (h == null) continue;
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = getEntryForHighlight(h);
            if (set == null || e == null) continue;
            float x = px(e.getX()), y = py(e.getY() * mPhaseY);
            h.setDraw(x, y);
            stroke(set.getHighLightColor(), set.getHighlightLineWidth(), set.getDashPathEffectHighlight());
            // The vertical highlight line is always drawn. MPAndroidChart skips it when the set's
            // vertical highlight indicator is off.
            canvas.drawLine(x, content.top, x, content.bottom, mPaint);
            if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(content.left, y, content.right, y, mPaint);
            mPaint.setPathEffect(null);
        }
    }

    private void drawAxisLabels(Canvas canvas, RectF content) {
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mXAxis.isEnabled()) {
            float lineY = bottom ? content.bottom : content.top;
            if (mXAxis.isDrawAxisLineEnabled()) {
                stroke(Color.GRAY, 1f, null);
                canvas.drawLine(content.left, lineY, content.right, lineY, mPaint);
            }
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            float baseline = bottom ? lineY + dp(2f) - mPaint.ascent() : lineY - dp(2f) - mPaint.descent();
            for (int i = 0; i < mXAxis.getLabelCount(); i++) {
                float value = labelValue(mXAxis, i);
                float x = px(value);
                if (x < content.left - 1f || x > content.right + 1f) continue;
                text(canvas, label(mXAxis, value), x, baseline, Paint.Align.CENTER, mXAxis.getTextColor(), mXAxis.getTextSize());
            }
        }
        drawYLabels(canvas, content, mAxisLeft, true);
        drawYLabels(canvas, content, mAxisRight, false);
    }

    private void drawYLabels(Canvas canvas, RectF content, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        float lineX = left ? content.left : content.right;
        if (axis.isDrawAxisLineEnabled()) {
            stroke(Color.GRAY, 1f, null);
            canvas.drawLine(lineX, content.top, lineX, content.bottom, mPaint);
        }
        mPaint.setTextSize(dp(axis.getTextSize()));
        float centre = -(mPaint.ascent() + mPaint.descent()) / 2f;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float value = labelValue(axis, i);
            float y = py(value);
            text(canvas, label(axis, value), left ? lineX - dp(5f) : lineX + dp(5f), y + centre,
                    left ? Paint.Align.RIGHT : Paint.Align.LEFT, axis.getTextColor(), axis.getTextSize());
        }
    }

    /** The entry nearest in x to the touch, inside the content area. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || !mViewPortHandler.getContentRect().contains(x, y)) return null;
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dist = Math.abs(px(e.getX()) - x) * 1000f + Math.abs(py(e.getY()) - y);
                if (dist < bestDist) {
                    bestDist = dist;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected void collectLegend(List<LegendItem> out) {
        for (ILineDataSet set : mData.getDataSets()) out.add(new LegendItem(set.getColor(), set.getLabel(), set.getFormSize()));
    }
}
