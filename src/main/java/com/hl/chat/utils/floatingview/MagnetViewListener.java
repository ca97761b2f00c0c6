package com.hl.chat.utils.floatingview;

/**
 * Events of a floating bubble: it was removed, or tapped (not dragged).
 */
public interface MagnetViewListener {

    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
