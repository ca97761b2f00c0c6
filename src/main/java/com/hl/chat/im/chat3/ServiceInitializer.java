package com.hl.chat.im.chat3;

import android.content.Context;

/**
 * Starts the app's call service (group and one-to-one calls) when the SDKs are set up.
 */
public class ServiceInitializer {

    public void init(Context context) {
        TUICallingManager.sharedInstance().init(context);
    }
}
