// Stand-in for SVGAPlayer-Android 2.x (com.opensource.svgaplayer), written from this app's calls. Nothing is drawn.
package com.opensource.svgaplayer;

/** A decoded animation: its size, frame rate and frame count (the frames themselves are not kept). */
public class SVGAVideoEntity {
    private final float width;
    private final float height;
    private final int fps;
    private final int frames;

    public SVGAVideoEntity(float width, float height, int fps, int frames) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
    }

    public float getVideoWidth() {
        return width;
    }

    public float getVideoHeight() {
        return height;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    /** One loop's length in milliseconds. */
    public long getDurationMillis() {
        return fps > 0 ? frames * 1000L / fps : 0L;
    }
}
