// Stand-in for this app's customised TUICalling initializer (com.tencent.liteav.trtccalling.model.impl.ServiceInitializer2), written from its calls.
package com.tencent.liteav.trtccalling.model.impl;

import android.content.Context;

public class ServiceInitializer2 {

    /** Creates the shared call service for this application. */
    public void init(Context context) {
        TUICallingImpl.sharedInstance(context);
    }
}
