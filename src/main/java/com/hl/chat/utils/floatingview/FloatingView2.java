package com.hl.chat.utils.floatingview;

import com.hl.chat.R;

/**
 * The voice-call bubble (layout home_chat), kept apart from the room bubble so both can show.
 */
public class FloatingView2 extends FloatingView {

    private static FloatingView2 instance;

    private FloatingView2() {
        super(R.layout.home_chat, 200);
    }

    public static FloatingView2 get() {
        if (instance == null) {
            instance = new FloatingView2();
        }
        return instance;
    }

    @Override
    protected void onShow(FloatingMagnetView view) {
    }
}
