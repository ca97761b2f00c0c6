// Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.TUICore), written from this app's calls.
package com.tencent.qcloud.tuicore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class TUICore {
    private static final String TAG = "TUICore";

    /** Starts the activity TUIRouter knows under this name; an unknown name is only logged. */
    public static void startActivity(String activityName, Bundle param) {
        Context context = TUIConfig.getAppContext();
        String className = TUIRouter.getActivityClassName(activityName);
        if (context == null || className == null) {
            Log.w(TAG, "no activity for " + activityName);
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), className));
        if (param != null) {
            intent.putExtras(param);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
