/*
 * Works out the time left between now and an end time, and either starts a CountdownView with it
 * or returns it as a number. Both methods format the two moments as yyyy-MM-dd HH:mm:ss strings
 * via CommonUtils and parse them back. Any parse failure is swallowed.
 */
package com.hl.chat.utils;

import android.content.Context;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CountdownUtils {
    public static void getCounDown(Context context, final CountdownView countdownView, String endTime) {
        String system = CommonUtils.getSystem1();
        String strTime = CommonUtils.getStrTime(endTime);
        final DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date start = df.parse(system);
            Date end = df.parse(strTime);
            long startTimeStamp = start.getTime();
            long endTimeStamp = end.getTime();
            long delta = endTimeStamp - startTimeStamp;
            // The hours remaining decide the layout. An end 30 hours away gives delta 108,000,000
            // ms and hh 30, which is above 24, so the day field is shown with a 天 suffix. An end 5
            // hours away hides the day field.
            double hh = delta*1.0/(3600000);
            // An end time at or before now leaves the view untouched and never starts it.
            if (delta > 0) {
                try {
                    if (hh<=24) {
                        countdownView.customTimeShow(false,true,true,true,false);
                        countdownView.start(delta);
                    } else {
                        countdownView.customTimeShow(true,true,true,true,false);
                        DynamicConfig.Builder dynamicConfig = new DynamicConfig.Builder();
                        dynamicConfig.setSuffixDay("天");
                        countdownView.dynamicShow(dynamicConfig.build());
                        countdownView.start(delta);
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }

    public static long getSecond(Context context, String endTime) {
        long delta = 0;
        String system = CommonUtils.getSystem1();
        String endStr = CommonUtils.getStrTime(endTime);
        final DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date start = df.parse(system);
            Date end = df.parse(endStr);
            long startTimeStamp = start.getTime();
            long endTimeStamp = end.getTime();
            // The result is in milliseconds and becomes negative once the end has passed. It stays
            // 0 if either string fails to parse.
            delta = endTimeStamp - startTimeStamp;
        } catch (Exception e) {
        }
        return delta;
    }
}
