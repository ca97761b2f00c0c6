// Stand-in for KeepLive (com.fanjun.keeplive), written from this app's calls.
package com.fanjun.keeplive.config;

import android.content.Context;
import android.content.Intent;

public interface ForegroundNotificationClickListener {

    void foregroundNotificationClick(Context context, Intent intent);
}
