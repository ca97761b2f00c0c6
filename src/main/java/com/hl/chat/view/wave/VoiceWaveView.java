/*
 * Draws one white rounded bar per value passed to putValue, left to right with equal gaps, each
 * bar's height proportional to its value and centred on the view's middle. Every putValue
 * re-measures, since the wanted width grows by one bar and one gap, and then redraws.
 */
package com.hl.chat.view.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of rounded bars standing for a voice clip, one per putValue, centred vertically. A value
 * of 10 fills the height; 1 is a short bar.
 */
public class VoiceWaveView extends View {

    private static final int MAX_VALUE = 10;

    private final List<Integer> values = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float barWidth;
    private final float barSpace;

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        barWidth = 2 * density;
        barSpace = 2 * density;
        paint.setColor(0xFFFFFFFF);
    }

    public void putValue(int value) {
        // Values are clamped to 1..10, so 0 or a negative still draws a short bar and 15 draws as
        // 10.
        values.add(Math.max(1, Math.min(MAX_VALUE, value)));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (values.size() * (barWidth + barSpace)) + getPaddingLeft() + getPaddingRight();
        // Wants 16 dp of height; an exact height from the parent overrides it.
        int height = resolveSize((int) (16 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float mid = getPaddingTop() + h / 2f;
        float x = getPaddingLeft();
        for (int value : values) {
            // Bars that would cross into the right padding are not drawn, so a narrower width
            // shows only the first values.
            if (x + barWidth > getWidth() - getPaddingRight()) {
                break;
            }
            // Half the bar height: in a 32 px tall content area, value 5 gives 8 px above and
            // below the middle, and value 10 fills the full height.
            float half = h * value / MAX_VALUE / 2f;
            bar.set(x, mid - half, x + barWidth, mid + half);
            canvas.drawRoundRect(bar, barWidth / 2f, barWidth / 2f, paint);
            x += barWidth + barSpace;
        }
    }
}
