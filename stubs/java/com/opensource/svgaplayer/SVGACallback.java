// Stand-in for SVGAPlayer-Android 2.x (com.opensource.svgaplayer), written from this app's calls. Nothing is drawn.
package com.opensource.svgaplayer;

/** Playback events of an SVGAImageView, all on the main thread. */
public interface SVGACallback {

    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
