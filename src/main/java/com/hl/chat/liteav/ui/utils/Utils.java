/*
 * Formats a count of seconds as a zero-padded clock string and keeps the hour part only when there
 * is at least one hour, so 3725 gives "01:02:05".
 */
package com.hl.chat.liteav.ui.utils;

public class Utils {

    public static String formattedTime(long currentTimeSecond) {
        long hours = currentTimeSecond / 3600;
        long minutes = (currentTimeSecond % 3600) / 60;
        long seconds = currentTimeSecond % 60;

        StringBuilder builder = new StringBuilder();
        // Each part is padded to two digits. For example, 65 seconds first builds "00:01:05", and
        // the final substring cuts through the first colon to leave "01:05".
        if (hours < 10) {
            builder.append("0").append(hours);
        } else {
            builder.append("").append(hours);
        }

        if (minutes < 10) {
            builder.append(":").append("0").append(minutes);
        } else {
            builder.append(":").append(minutes);
        }

        if (seconds < 10) {
            builder.append(":").append("0").append(seconds);
        } else {
            builder.append(":").append(seconds);
        }

        // Without hours, drop the hour part and its separator
        return hours > 0 ? builder.toString() : builder.substring(builder.indexOf(":") + 1);
    }
}
