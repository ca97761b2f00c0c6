package com.hl.chat.view.barrage;

import android.view.animation.Interpolator;

/**
 * Fast at the start, slowest in the middle, fast again at the end: 4(t - 0.5)^3 + 0.5, which runs
 * from 0 to 1 and has zero speed at t = 0.5.
 */
public class DecelerateAccelerateInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float d = input - 0.5f;
        return 4f * d * d * d + 0.5f;
    }
}
