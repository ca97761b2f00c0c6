/*
 * Keeps one boolean state and draws it in onDraw. setChecked is the only place the state changes,
 * and it both invalidates the view and notifies the listener. A tap reaches setChecked through
 * performClick and then toggle.
 */
package com.hl.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * An on/off toggle: a rounded track (green when on, grey when off) with a white knob at the
 * matching end. A tap flips it; every change of state, by tap or setChecked, is reported to the
 * OnCheckedChangeListener.
 */
public class SwitchButton extends View implements Checkable {

    private static final int ON_COLOR = 0xFF51D367;
    private static final int OFF_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Makes the view clickable so the standard View touch handling turns a tap into
        // performClick.
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same state again returns early, so the listener only hears real changes.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // Toggles before calling super, so any OnClickListener that super runs already sees the
        // new state.
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 x 28 dp; resolveSize keeps an exact size from the parent and caps the
        // request at an at-most limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float h = bottom - top;
        // Nothing is drawn when the padding leaves no room.
        if (h <= 0 || right <= left) {
            return;
        }
        // Using half the height as the corner radius gives round ends; the knob's centre sits one
        // radius in from the chosen end.
        float radius = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? ON_COLOR : OFF_COLOR);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Example: a height of 56 px gives radius 28, inset max(2, 4) = 4 and a knob of radius 24,
        // leaving a 4 px ring of track around it.
        float inset = Math.max(2f, h / 14f);
        float knobRadius = radius - inset;
        float cx = checked ? right - radius : left + radius;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
