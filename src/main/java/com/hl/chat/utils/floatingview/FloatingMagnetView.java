/*
 * Turns a frame into a draggable bubble. A touch that moves past the system touch slop becomes a
 * drag: the view follows the finger, kept inside its parent, and on release it animates to the
 * nearer side edge. A touch that stays within the slop ends in performClick, which reports to the
 * listener. Both onInterceptTouchEvent and onTouchEvent record the down point through startTouch,
 * so a drag can start over a child that takes the touch or over the bubble itself. The shared
 * fields hold that down point and whether the current gesture is a drag.
 */
package com.hl.chat.utils.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A bubble that can be dragged around its parent and snaps to the nearer side edge when let go.
 * A tap that is not a drag goes to the MagnetViewListener; clickable children keep their own taps.
 */
public class FloatingMagnetView extends FrameLayout {

    /**
     * Gap in pixels kept between the bubble and the side edge after snapping; FloatingView also
     * uses it as the layout's side margin.
     */
    public static final int MARGIN_EDGE = 13;

    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;
    private MagnetViewListener mMagnetViewListener;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Distance in pixels a finger may move before the gesture counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Clickable, so the bubble takes the touch stream itself and gets the later moves and the
        // up even when no child claims the down.
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.mMagnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                // Once a move passes the slop, returning true takes the rest of the gesture from
                // the child and routes it to onTouchEvent.
                if (!dragging && isBeyondSlop(ev)) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isBeyondSlop(event)) {
                    dragging = true;
                }
                if (dragging) {
                    // The new position is the view's position at the down plus the finger's raw
                    // screen offset. For example, start x 100, down at raw 300 and now at raw 340
                    // gives x 140. Raw coordinates are used because the view moves under the
                    // finger.
                    moveTo(startX + event.getRawX() - downRawX, startY + event.getRawY() - downRawY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveToEdge();
                } else {
                    performClick();
                }
                dragging = false;
                break;
            // A cancelled gesture still snaps if it was a drag, but it never counts as a tap.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveToEdge();
                }
                dragging = false;
                break;
            default:
                break;
        }
        // Consumes every event so the bubble keeps getting the moves and the up of the gesture it
        // started.
        return true;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        // With a listener set, the tap counts as handled even when no click listener was set.
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onClick(this);
            return true;
        }
        return handled;
    }

    private void startTouch(MotionEvent ev) {
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        startX = getX();
        startY = getY();
        dragging = false;
        // Stops a running snap animation so the drag starts from where the bubble is now.
        animate().cancel();
    }

    private boolean isBeyondSlop(MotionEvent ev) {
        return Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
    }

    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        if (parent != null) {
            // Keeps x between 0 and the parent width minus the bubble's own width; a 1080 parent
            // with a 200 bubble allows 0 to 880.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    /**
     * Slides the bubble to the left or right edge, whichever its centre is nearer.
     */
    public void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // Compares centres. A bubble at x 300 with width 200 has centre 400, which is below 540 in
        // a 1080-wide parent, so it goes left to x 13. Only x is animated; y stays where the
        // bubble was dropped.
        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        float x = left ? MARGIN_EDGE : parent.getWidth() - getWidth() - MARGIN_EDGE;
        animate().x(x).setDuration(200).start();
    }

    /**
     * Tells the listener the bubble is gone.
     */
    public void onRemove() {
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onRemove(this);
        }
    }
}
