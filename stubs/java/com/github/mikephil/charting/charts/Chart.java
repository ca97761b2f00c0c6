// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the chart views: keeps the data, description, legend, highlights, marker and listener,
 * lays out the content area, draws the legend and marker, and turns taps into selections.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    protected OnChartValueSelectedListener mSelectionListener;
    protected MarkerView mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected float mPhaseX = 1f, mPhaseY = 1f;
    private final Phase mAnimX = new Phase(), mAnimY = new Phase();
    private float mDownX, mLastX;
    private boolean mDragging;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Call after the data changed (after the data sets' and the data's own notify calls). */
    public void notifyDataSetChanged() {
        // This stub only redraws, because onDraw recomputes the viewport, legend size and offsets
        // on every frame. MPAndroidChart's charts recompute their value ranges, legend and offsets
        // in this call.
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    /** Extra space around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    /** Replaces the highlights without calling the listener; null clears them. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Highlights one value (null clears) and, if asked, tells the listener. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null ? null : getEntryForHighlight(high);
        if (e == null) high = null;
        mIndicesToHighlight = high == null ? null : new Highlight[]{high};
        if (callListener && mSelectionListener != null) {
            if (high == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, high);
        }
        invalidate();
    }

    public Entry getEntryForHighlight(Highlight h) {
        if (mData == null) return null;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        // When no entry matches both x and y, this stub falls back to the first entry with the
        // same x. For example, a highlight at x 2, y 5 over entries (2,3) and (2,4) gives (2,3).
        // MPAndroidChart's ChartData.getEntryForHighlight returns null in that case.
        Entry sameX = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()) {
                if (e.getY() == h.getY()) return e;
                if (sameX == null) sameX = e;
            }
        }
        return sameX;
    }

    /** The value under a touch point, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    public void animateX(int durationMillis) {
        mAnimX.start(durationMillis, Easing.Linear);
        invalidate();
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, Easing.Linear);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimY.start(durationMillis, easing);
        invalidate();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop())
                    mDragging = true;
                if (mDragging) onDrag(ev.getX() - mLastX);
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                    if (mHighlightPerTapEnabled) {
                        Highlight h = getHighlightByTouchPoint(ev.getX(), ev.getY());
                        // Tapping the highlighted value again clears the selection.
                        if (h != null && mIndicesToHighlight != null && mIndicesToHighlight.length > 0
                                && h.equalTo(mIndicesToHighlight[0])) h = null;
                        highlightValue(h, true);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Horizontal drag by dx pixels. */
    protected void onDrag(float dx) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPhaseX = mAnimX.value();
        mPhaseY = mAnimY.value();
        if (mAnimX.running() || mAnimY.running()) postInvalidateOnAnimation();
        if (mData == null) return;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        List<LegendItem> legend = new ArrayList<>();
        if (mLegend.isEnabled()) collectLegend(legend);
        float[] offsets = {dp(mExtraLeft + 5f), dp(mExtraTop + 5f), dp(mExtraRight + 5f), dp(mExtraBottom + 5f)};
        float[] legendSize = legendSize(legend);
        if (!legend.isEmpty() && !mLegend.isDrawInsideEnabled()) reserveLegend(offsets, legendSize);
        addAxisOffsets(offsets);
        mViewPortHandler.restrainViewPort(offsets[0], offsets[1], offsets[2], offsets[3]);
        drawChart(canvas);
        if (!legend.isEmpty()) drawLegend(canvas, legend, legendSize);
        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            text(canvas, mDescription.getText(), getWidth() - dp(5f), getHeight() - dp(5f), Paint.Align.RIGHT,
                    mDescription.getTextColor(), mDescription.getTextSize());
        }
        drawMarkers(canvas);
    }

    /** Space that the chart's own labels need, added to left, top, right, bottom (pixels). */
    protected void addAxisOffsets(float[] offsets) {
    }

    protected abstract void drawChart(Canvas canvas);

    protected abstract void collectLegend(List<LegendItem> out);

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || mIndicesToHighlight == null) return;
        for (Highlight h : mIndicesToHighlight) {
            Entry e = h == null ? null : getEntryForHighlight(h);
            if (e == null) continue;
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, h.getDrawX(), h.getDrawY());
        }
    }

    private float[] legendSize(List<LegendItem> items) {
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        float lineHeight = mPaint.getFontSpacing();
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float w = 0, h = 0;
        for (int i = 0; i < items.size(); i++) {
            float iw = items.get(i).width(this);
            if (vertical) {
                w = Math.max(w, iw);
                h += lineHeight + (i > 0 ? dp(mLegend.getYEntrySpace()) : 0);
            } else {
                w += iw + (i > 0 ? dp(mLegend.getXEntrySpace()) : 0);
                h = lineHeight;
            }
        }
        return new float[]{w, h};
    }

    private void reserveLegend(float[] offsets, float[] size) {
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        Legend.LegendHorizontalAlignment ha = mLegend.getHorizontalAlignment();
        Legend.LegendVerticalAlignment va = mLegend.getVerticalAlignment();
        if (vertical && ha != Legend.LegendHorizontalAlignment.CENTER) {
            offsets[ha == Legend.LegendHorizontalAlignment.LEFT ? 0 : 2] += size[0] + dp(5f);
        } else if (va != Legend.LegendVerticalAlignment.CENTER) {
            offsets[va == Legend.LegendVerticalAlignment.TOP ? 1 : 3] += size[1] + dp(5f);
        }
    }

    private void drawLegend(Canvas canvas, List<LegendItem> items, float[] size) {
        float pad = dp(5f);
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case LEFT: x = pad; break;
            case RIGHT: x = getWidth() - pad - size[0]; break;
            default: x = (getWidth() - size[0]) / 2f;
        }
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP: y = pad; break;
            case BOTTOM: y = getHeight() - pad - size[1]; break;
            default: y = (getHeight() - size[1]) / 2f;
        }
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        float lineHeight = mPaint.getFontSpacing();
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float cx = x, cy = y;
        for (LegendItem item : items) {
            float form = dp(item.formSize);
            mPaint.setTextSize(dp(mLegend.getTextSize()));
            float baseline = cy + (lineHeight - mPaint.ascent() - mPaint.descent()) / 2f;
            float tx = cx;
            if (form > 0) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(item.color);
                float top = cy + (lineHeight - form) / 2f;
                canvas.drawRect(cx, top, cx + form, top + form, mPaint);
                tx += form + dp(4f);
            }
            if (item.label != null) {
                text(canvas, item.label, tx, baseline, Paint.Align.LEFT, mLegend.getTextColor(), mLegend.getTextSize());
            }
            if (vertical) cy += lineHeight + dp(mLegend.getYEntrySpace());
            else cx += item.width(this) + dp(mLegend.getXEntrySpace());
        }
    }

    protected static ValueFormatter valueFormatter(IDataSet<?> set) {
        return set.getValueFormatter() != null ? set.getValueFormatter() : DEFAULT_FORMATTER;
    }

    protected float dp(float value) {
        return value * mDensity;
    }

    /** Draws one line of text with its baseline at y. */
    protected void text(Canvas canvas, String s, float x, float y, Paint.Align align, int color, float sizeDp) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor(color);
        mPaint.setTextSize(dp(sizeDp));
        mPaint.setTextAlign(align);
        canvas.drawText(s, x, y, mPaint);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** One legend line: colour square (formSize dp, 0 hides it) and label. */
    protected static final class LegendItem {
        final int color;
        final String label;
        final float formSize;

        LegendItem(int color, String label, float formSize) {
            this.color = color;
            this.label = label;
            this.formSize = formSize;
        }

        float width(Chart<?> chart) {
            chart.mPaint.setTextSize(chart.dp(chart.mLegend.getTextSize()));
            float w = label == null ? 0 : chart.mPaint.measureText(label);
            return formSize > 0 ? w + chart.dp(formSize + 4f) : w;
        }
    }

    /** An animation phase from 0 to 1 over wall-clock time. */
    private static final class Phase {
        private long startNanos;
        private int durationMillis;
        private TimeInterpolator easing;

        void start(int durationMillis, TimeInterpolator easing) {
            this.startNanos = System.nanoTime();
            this.durationMillis = durationMillis;
            this.easing = easing;
        }

        boolean running() {
            return durationMillis > 0 && (System.nanoTime() - startNanos) / 1_000_000L < durationMillis;
        }

        float value() {
            if (!running()) return 1f;
            float t = (System.nanoTime() - startNanos) / 1_000_000f / durationMillis;
            return easing.getInterpolation(Math.max(0f, Math.min(t, 1f)));
        }
    }
}
