/*
 * Formats a duration given in milliseconds as zero-padded HH:MM:SS text.
 */
package com.hl.chat.utils;

/**
 * 时间处理类
 */

public class TimeTools {

    public static String getCountTimeByLong(long finishTime) {
        // The sub-second part is dropped. For example, 3725000 ms gives 3725 s, which splits into
        // hour 1 with 125 left, then minute 2 with 5 left, so the result is "01:02:05".
        int totalTime = (int) (finishTime / 1000);//秒

        int hour = 0, minute = 0, second = 0;

        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        if (0 <= totalTime) {
            second = totalTime;
        }
        StringBuilder sb = new StringBuilder();
        // A leading zero is added only below 10, so 100 or more hours print as three digits.
        if(hour<10){
            sb.append("0").append(hour).append(":");
        }else{
            sb.append(hour).append(":");
        }
        if(minute<10){
            sb.append("0").append(minute).append(":");
        }else{
            sb.append(minute).append(":");
        }
        if(second<10){
            sb.append("0").append(second);
        }else{
            sb.append(second);
        }
        return sb.toString();
    }

}
