// Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.util.DateTimeUtil), written from this app's calls.
package com.tencent.qcloud.tuicore.util;

import java.util.Locale;

public class DateTimeUtil {

    /** A duration in seconds as "mm:ss", or "HH:mm:ss" from one hour on; e.g. 89 gives "01:29". */
    public static String getTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
