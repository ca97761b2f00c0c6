/*
 * Keeps two kinds of selection state: currentIndex from onPageSelected, and scrollIndex with
 * scrollOffset from onPageScrolled while a drag is in progress. selection(i) turns these into a
 * weight from 0 to 1 for each circle, and onDraw uses that weight for both the colour blend and
 * the radius. Each circle takes a slot the size of the largest diameter, so growing circles never
 * push their neighbours.
 */
package com.hl.chat.view.indicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a MagicIndicator: one circle per page, centred; the current page's circle is
 * larger and in the selected colour, and both change smoothly while the pager is dragged. A tap
 * on a dot is reported to the OnCircleClickListener with its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private final float minRadius;
    /**
     * Radii of an unselected and a fully selected circle; slots are always sized for maxRadius.
     */
    private final float maxRadius;
    private final float circleSpacing;
    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    private int circleCount;
    private int normalCircleColor = 0xFFCCCCCC;
    private int selectedCircleColor = 0xFF666666;
    private int currentIndex;
    /**
     * -1 means no drag is in progress, so selection falls back to currentIndex.
     */
    private int scrollIndex = -1;
    private float scrollOffset;
    private OnCircleClickListener circleClickListener;
    private float downX;
    private float downY;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 4 * density;
        circleSpacing = 8 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCircleCount(int count) {
        circleCount = Math.max(count, 0);
        // Keeps the current page inside the new count: 3 circles with currentIndex 5 leave it at
        // 2, and 0 circles leave it at 0.
        currentIndex = Math.min(currentIndex, Math.max(circleCount - 1, 0));
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: 3 circles need 3 x 16 px plus 2 gaps of 16 px, 80 px in all,
        // before padding; the height is one 16 px diameter.
        int width = (int) (circleCount * maxRadius * 2 + Math.max(circleCount - 1, 0) * circleSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (maxRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float startX() {
        float content = circleCount * maxRadius * 2 + Math.max(circleCount - 1, 0) * circleSpacing;
        float inner = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centres the row in the inner width. When the view is narrower than the row, the row
        // starts at the left padding and overflows to the right.
        return getPaddingLeft() + Math.max(0, (inner - content) / 2f);
    }

    private float circleX(int i) {
        // Example at density 2 with startX 0: circle 1 is centred at 0 + 8 + 1 x (16 + 16) = 40.
        return startX() + maxRadius + i * (maxRadius * 2 + circleSpacing);
    }

    /**
     * 1 for the current page's circle, 0 for others; in between for the two circles involved in a
     * drag.
     */
    private float selection(int i) {
        // An offset of 0 means the pager sits exactly on a page, so the selected page decides.
        // Example: dragging from page 2 with offset 0.3 gives circle 2 a weight of 0.7 and circle
        // 3 a weight of 0.3.
        if (scrollIndex >= 0 && scrollOffset > 0) {
            if (i == scrollIndex) {
                return 1f - scrollOffset;
            }
            if (i == scrollIndex + 1) {
                return scrollOffset;
            }
            return 0f;
        }
        return i == currentIndex ? 1f : 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < circleCount; i++) {
            float f = selection(i);
            paint.setColor((Integer) argbEvaluator.evaluate(f, normalCircleColor, selectedCircleColor));
            canvas.drawCircle(circleX(i), cy, minRadius + (maxRadius - minRadius) * f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Claims the gesture only when a listener is set, since the up event is what
                // reports the tap.
                return circleClickListener != null;
            case MotionEvent.ACTION_UP:
                if (circleClickListener != null && circleCount > 0
                        && Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    // The nearest circle is chosen by horizontal distance alone, so any tap along
                    // the row picks one. On a tie the lower index wins because the comparison is
                    // strict.
                    int nearest = 0;
                    float best = Float.MAX_VALUE;
                    for (int i = 0; i < circleCount; i++) {
                        float d = Math.abs(circleX(i) - event.getX());
                        if (d < best) {
                            best = d;
                            nearest = i;
                        }
                    }
                    circleClickListener.onClick(nearest);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollIndex = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 0 is the pager's idle state; the drag weights are dropped so the dots settle on
        // currentIndex.
        if (state == 0) {
            scrollIndex = -1;
            scrollOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        invalidate();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        scrollIndex = -1;
        scrollOffset = 0;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
