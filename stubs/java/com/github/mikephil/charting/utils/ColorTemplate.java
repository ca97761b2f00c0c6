// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Colour palettes for data sets. */
public class ColorTemplate {

    /**
     * These shades differ from the library's same-named palettes.
     */
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(204, 230, 230), Color.rgb(150, 200, 205), Color.rgb(110, 170, 190),
            Color.rgb(60, 120, 150), Color.rgb(30, 80, 110)};
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(220, 70, 120), Color.rgb(250, 150, 60), Color.rgb(250, 210, 120),
            Color.rgb(110, 200, 170), Color.rgb(50, 160, 200)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(70, 110, 140), Color.rgb(190, 140, 140), Color.rgb(180, 170, 120),
            Color.rgb(120, 160, 150), Color.rgb(150, 120, 160)};
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 40, 60), Color.rgb(250, 170, 0), Color.rgb(240, 220, 20),
            Color.rgb(100, 160, 50), Color.rgb(40, 120, 200)};
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(200, 250, 150), Color.rgb(250, 250, 160), Color.rgb(250, 210, 150),
            Color.rgb(150, 220, 250), Color.rgb(250, 150, 160)};

    /**
     * The library returns rgb(51, 181, 229).
     */
    public static int getHoloBlue() {
        return Color.rgb(50, 180, 230);
    }
}
