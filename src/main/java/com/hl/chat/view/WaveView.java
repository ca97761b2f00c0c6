package com.hl.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * A live waveform of recorded audio: each addData sample becomes a vertical line around the
 * middle (its length follows the sample's amplitude), newest at the right; old samples scroll
 * off to the left. addData may be called from the recording thread.
 */
public class WaveView extends View {

    private static final float LINE_SPACE_DP = 2f;

    private final ArrayDeque<Short> samples = new ArrayDeque<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineSpace;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        lineSpace = LINE_SPACE_DP * density;
        paint.setColor(0xFFFF6A8B);
        paint.setStrokeWidth(Math.max(1f, density));
    }

    public void addData(short value) {
        synchronized (samples) {
            samples.addLast(value);
            int max = Math.max(1, (int) (getWidth() / lineSpace) + 1);
            while (samples.size() > max) {
                samples.removeFirst();
            }
        }
        postInvalidate();
    }

    /**
     * Forgets all samples.
     */
    public void clear() {
        synchronized (samples) {
            samples.clear();
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        float half = getHeight() / 2f - getPaddingTop();
        synchronized (samples) {
            float x = getWidth() - getPaddingRight();
            Iterator<Short> it = samples.descendingIterator();
            while (it.hasNext() && x >= getPaddingLeft()) {
                float amp = Math.abs(it.next()) / (float) Short.MAX_VALUE;
                float len = Math.max(1f, amp * half);
                canvas.drawLine(x, mid - len, x, mid + len, paint);
                x -= lineSpace;
            }
        }
    }
}
