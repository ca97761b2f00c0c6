// Stand-in for BRVAH 2.x (com.chad.library.adapter.base.listener), written from this app's calls.
package com.chad.library.adapter.base.listener;

/** Only its log tag is used by this app. */
public abstract class SimpleClickListener {
    public static String TAG = "SimpleClickListener";
}
