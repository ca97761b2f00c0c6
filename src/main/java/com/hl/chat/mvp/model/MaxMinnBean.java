/*
 * Exposes max, min and now as public ints without accessors, so callers read and write them
 * directly; unset fields stay 0.
 */
package com.hl.chat.mvp.model;

public class MaxMinnBean {

    /**
     * max : 50
     * min : 2
     * now : 30
     */

    public int max;
    public int min;
    public int now;
}
