/*
 * Shows a NoNetworkTip over the given Activity whenever a broadcast arrives while NetworkUtil
 * reports no network, and dismisses it once a later broadcast finds the network available. Any
 * intent triggers the check, since onReceive never looks at the action. The tip is built on the
 * first broadcast and then reused; onDestroy dismisses it and drops both references.
 */
package com.hl.chat.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hl.chat.utils.NetworkUtil;
import com.hl.chat.view.NoNetworkTip;

public class NetWorkChangeReceiver extends BroadcastReceiver {
    private Activity activity;
    private NoNetworkTip noNetworkTip;

    public NetWorkChangeReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (noNetworkTip == null) {
            noNetworkTip = new NoNetworkTip(activity);
        }

        if (NetworkUtil.isNetworkAvailable(context)) {
            if (noNetworkTip != null && noNetworkTip.isShowing()) {
                noNetworkTip.dismiss();
            }
        } else {
            // The isShowing checks keep repeated broadcasts with the same network state from
            // showing or dismissing the tip twice.
            if (noNetworkTip != null && !noNetworkTip.isShowing()) {
                noNetworkTip.show();
            }
        }
    }

    public void onDestroy() {
        if (noNetworkTip != null && noNetworkTip.isShowing()) {
            noNetworkTip.dismiss();
        }
        activity = null;
        noNetworkTip = null;
    }
}
