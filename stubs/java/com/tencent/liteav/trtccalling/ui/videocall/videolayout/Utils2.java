// Stand-in for this app's customised TUICalling helper (com.tencent.liteav.trtccalling.ui.videocall.videolayout.Utils2), written from its calls.
package com.tencent.liteav.trtccalling.ui.videocall.videolayout;

import android.content.Context;

public class Utils2 {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
