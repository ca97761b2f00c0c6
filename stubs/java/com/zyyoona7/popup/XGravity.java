// Stand-in for EasyPopup (com.zyyoona7.popup), written from this app's calls.
package com.zyyoona7.popup;

/** Horizontal place of the popup relative to its anchor (showAtAnchorView). */
public final class XGravity {
    public static final int CENTER = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int ALIGN_LEFT = 3;
    public static final int ALIGN_RIGHT = 4;

    private XGravity() {
    }
}
