/*
 * A link movement method that can switch off drag scrolling of a TextView while still handling
 * link taps. The switch is the static flag canScroll, so every widget using this class shares one
 * setting.
 */
package com.hl.chat.view;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class OverLinkMovementMethod extends LinkMovementMethod {
    private static OverLinkMovementMethod sInstance;
    private static Object FROM_BELOW = new NoCopySpan.Concrete();
    /**
     * Static and mutable: changing it affects every TextView that uses this movement method, right
     * away.
     */
    public static boolean canScroll;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_MOVE ) {
            //滑动
            if (canScroll) {//允许滑动时交给父类处理
                return super.onTouchEvent(widget, buffer, event);
            }
            // Consuming the move stops the text from scrolling while still reporting the event as
            // handled.
            return true;


        } else {
            return super.onTouchEvent(widget, buffer, event);
        }


    }

    /**
     * Hands out one lazily created instance, shared by every caller.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new OverLinkMovementMethod();
        }
        return sInstance;
    }

}
