// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/** Draws the slices of its data set as arcs, with a hole, centre text, entry labels and values. */
public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private final TextPaint mCenterPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private boolean mDrawCenterText = true;
    private boolean mRotationEnabled = true;
    private CharSequence mCenterText = "";
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private int mEntryLabelColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;
    private float mEntryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Values are shown as their percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** Entry label size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    /** Angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    @Override
    protected void onDrag(float dx) {
        if (!mRotationEnabled || mCircleBox.width() <= 0) return;
        // Rotation turns horizontal drag distance into an arc angle on the pie's radius.
        // MPAndroidChart turns the pie by the change in the touch point's angle around the centre.
        mRotationAngle = (mRotationAngle + (float) Math.toDegrees(dx / (mCircleBox.width() / 2f))) % 360f;
        invalidate();
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) return false;
        for (Highlight h : mIndicesToHighlight) if (h != null && (int) h.getX() == index) return true;
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        if (set == null || total <= 0f) return;
        RectF c = mViewPortHandler.getContentRect();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(c.width(), c.height()) / 2f - dp(set.getSelectionShift());
        if (outside && set.isDrawValuesEnabled()) radius /= 1f + set.getValueLinePart1Length();
        if (radius <= 0f) return;
        float cx = c.centerX(), cy = c.centerY();
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float space = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / total * 360f * mPhaseY;
            if (sweep > 0f) {
                float shift = isHighlighted(i) ? dp(set.getSelectionShift()) : 0f;
                double mid = Math.toRadians(angle + sweep / 2f);
                RectF box = new RectF(mCircleBox);
                box.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
                mPaint.setColor(set.getColor(i));
                canvas.drawArc(box, angle + space / 2f, Math.max(0f, sweep - space), true, mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            if (mTransparentCircleRadius > mHoleRadius) {
                mPaint.setColor(mTransparentCircleColor);
                mPaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            int width = (int) Math.max(1f, (mDrawHole ? radius * mHoleRadius / 100f : radius) * 1.6f);
            mCenterPaint.setTextSize(dp(12f));
            mCenterPaint.setColor(Color.BLACK);
            StaticLayout layout = new StaticLayout(mCenterText, mCenterPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            int save = canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(save);
        }
        drawLabelsAndValues(canvas, set, total, radius, cx, cy, outside);
    }

    private void drawLabelsAndValues(Canvas canvas, PieDataSet set, float total, float radius, float cx, float cy, boolean outside) {
        float labelRadius = mDrawHole ? radius * (1f + mHoleRadius / 100f) / 2f : radius * 0.65f;
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / total * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) continue;
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            float lx = cx + cos * labelRadius, ly = cy + sin * labelRadius;
            // A non-null entry label is always drawn at this inner radius. MPAndroidChart has
            // setDrawEntryLabels and places labels outside the slice when the set's x value
            // position is OUTSIDE_SLICE.
            if (e.getLabel() != null) {
                text(canvas, e.getLabel(), lx, ly, Paint.Align.CENTER, mEntryLabelColor, mEntryLabelTextSize);
            }
            if (!set.isDrawValuesEnabled()) continue;
            float value = mUsePercentValues ? e.getY() / total * 100f : e.getY();
            String s = valueFormatter(set).getFormattedValue(value, e, 0, mViewPortHandler);
            mPaint.setTypeface(set.getValueTypeface());
            if (outside) {
                float r0 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r1 = radius * (1f + set.getValueLinePart1Length());
                float x1 = cx + cos * r1, y1 = cy + sin * r1;
                float x2 = x1 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(set.getValueLineColor());
                mPaint.setStrokeWidth(dp(set.getValueLineWidth()));
                canvas.drawLine(cx + cos * r0, cy + sin * r0, x1, y1, mPaint);
                canvas.drawLine(x1, y1, x2, y1, mPaint);
                mPaint.setTextSize(dp(set.getValueTextSize()));
                float baseline = y1 - (mPaint.ascent() + mPaint.descent()) / 2f;
                text(canvas, s, x2 + (cos >= 0 ? dp(3f) : -dp(3f)), baseline,
                        cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT, set.getValueTextColor(), set.getValueTextSize());
            } else {
                mPaint.setTextSize(dp(set.getValueTextSize()));
                text(canvas, s, lx, ly + mPaint.getFontSpacing(), Paint.Align.CENTER, set.getValueTextColor(), set.getValueTextSize());
            }
            mPaint.setTypeface(null);
        }
    }

    /** Entries of a pie are found by their index, which a pie highlight keeps as x. */
    @Override
    public Entry getEntryForHighlight(Highlight h) {
        if (mData == null || mData.getDataSet() == null) return null;
        int index = (int) h.getX();
        return index >= 0 && index < mData.getDataSet().getEntryCount() ? mData.getDataSet().getEntryForIndex(index) : null;
    }

    /** The slice under the touch point, or null outside the pie. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null || mCircleBox.width() <= 0) return null;
        float dx = x - mCircleBox.centerX(), dy = y - mCircleBox.centerY();
        if (Math.hypot(dx, dy) > mCircleBox.width() / 2f) return null;
        float touchAngle = ((float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle) % 360f;
        if (touchAngle < 0) touchAngle += 360f;
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum(), start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / total * 360f;
            if (touchAngle >= start && touchAngle < start + sweep) {
                Highlight h = new Highlight(i, set.getEntryForIndex(i).getY(), 0);
                double mid = Math.toRadians(mRotationAngle + start + sweep / 2f);
                float r = mCircleBox.width() / 2f;
                h.setDraw(mCircleBox.centerX() + (float) Math.cos(mid) * r, mCircleBox.centerY() + (float) Math.sin(mid) * r);
                return h;
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected void collectLegend(List<LegendItem> out) {
        PieDataSet set = mData.getDataSet();
        if (set == null) return;
        for (int i = 0; i < set.getEntryCount(); i++) {
            out.add(new LegendItem(set.getColor(i), set.getEntryForIndex(i).getLabel(), set.getFormSize()));
        }
    }
}
