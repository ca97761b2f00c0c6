/*
 * Formats the date held by one shared Calendar and turns second or millisecond durations into
 * display strings.
 */
package com.hl.chat.utils;

import java.util.Calendar;

public class DateUtils {
    /**
     * Created once when the class loads and never refreshed here, so getDate and its parts report
     * that moment rather than the time of each call. Months and days are not zero-padded.
     */
    public static Calendar calendar=Calendar.getInstance();
    public static String getDate() {
        return DateUtils.getYear() + "-" + DateUtils.getMonth() + "-" + DateUtils.getDay();
    }

    public static String getYear() {
        String result = "" + calendar.get(Calendar.YEAR);//年
        return result;
    }

    public static String getMonth() {
        // Calendar.MONTH counts from 0, which is why 1 is added.
        String result = "" + (calendar.get(Calendar.MONTH) + 1);//月
        return result;
    }

    public static String getDay() {
        String result = "" + calendar.get(Calendar.DATE);//日
        return result;
    }
    /**
     * 秒转时分秒
     */
    public static String secondToTime(long sec) {
        long hour = sec / 3600;
        long minute = (sec % 3600) / 60;
        long second = (sec % 3600) % 60;
        // Leading zero units are dropped: 3725 gives 1小时2分5秒 and 125 gives 2分5秒. When hours are
        // non-zero the zeros are kept, so 3600 gives 1小时0分0秒.
        return hour != 0 ? hour + "小时" + minute +
                "分" + second +
                "秒" : (minute != 0 ? minute + "分" + second + "秒" : second + "秒");
    }

    //时间格式化
    public static String getFormatHMS(long time) {
        // The input is milliseconds and any fraction of a second is truncated. Hours do not wrap,
        // so 90,000,000 ms formats as 25:00:00.
        time = time / 1000;//总秒数
        int sec = (int) (time % 60);
        int min = (int) (time / 60 % 60);
        int hour = (int) (time / 3600);
        return String.format("%02d:%02d:%02d", hour, min, sec);
    }
}
