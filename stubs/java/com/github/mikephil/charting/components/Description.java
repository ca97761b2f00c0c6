// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.components;

/** Text drawn in the chart's lower right corner while enabled and not empty. */
public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
