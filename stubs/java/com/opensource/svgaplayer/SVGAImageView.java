// Stand-in for SVGAPlayer-Android 2.x (com.opensource.svgaplayer), written from this app's calls. Nothing is drawn.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plays an SVGAVideoEntity's timeline: steps through its frames at its fps for the set number of
 * loops (1 unless setLoops says otherwise; 0 repeats until stopped) and reports onStep, onRepeat
 * and onFinished to the callback on the main thread. The timeline runs on wall-clock time.
 */
public class SVGAImageView extends ImageView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private int loops = 1;
    private volatile int generation;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoops(int loops) {
        this.loops = Math.max(0, loops);
    }

    public int getLoops() {
        return loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable instanceof SVGADrawable) videoItem = ((SVGADrawable) drawable).getVideoItem();
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Starts (or restarts) the animation of the video item set last; without one it does nothing. */
    public void startAnimation() {
        if (videoItem == null) return;
        if (!(getDrawable() instanceof SVGADrawable)) super.setImageDrawable(new SVGADrawable(videoItem));
        final SVGADrawable drawable = (SVGADrawable) getDrawable();
        final int gen = ++generation;
        final int frames = videoItem.getFrames();
        final long frameMillis = Math.max(1L, 1000L / videoItem.getFPS());
        final int loopCount = loops;
        animating = true;
        Thread ticker = new Thread(() -> {
            try {
                for (int loop = 0; loopCount == 0 || loop < loopCount; loop++) {
                    if (loop > 0) post(gen, () -> {
                        if (callback != null) callback.onRepeat();
                    });
                    for (int frame = 0; frame < frames; frame++) {
                        final int f = frame;
                        post(gen, () -> {
                            drawable.setCurrentFrame(f);
                            if (callback != null) callback.onStep(f, (f + 1) / (double) frames);
                        });
                        Thread.sleep(frameMillis);
                        if (gen != generation) return;
                    }
                }
                post(gen, () -> {
                    animating = false;
                    if (callback != null) callback.onFinished();
                });
            } catch (InterruptedException ignored) {
            }
        }, "SVGAImageView");
        ticker.setDaemon(true);
        ticker.start();
    }

    private void post(int gen, Runnable r) {
        mainHandler.post(() -> {
            if (gen == generation) r.run();
        });
    }

    /** Stops and clears the shown frame. */
    public void stopAnimation() {
        stopAnimation(true);
    }

    public void stopAnimation(boolean clear) {
        generation++;
        animating = false;
        if (clear) super.setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animating) {
            stopAnimation(false);
            if (callback != null) callback.onPause();
        }
        super.onDetachedFromWindow();
    }
}
