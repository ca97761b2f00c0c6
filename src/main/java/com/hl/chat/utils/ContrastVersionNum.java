package com.hl.chat.utils;

/**
 * Compares dotted version strings part by part as numbers ("1.10.0" is newer than "1.9.9").
 */
public class ContrastVersionNum {

    /**
     * True when serverVersion is newer than localVersion. Missing parts count as 0 and
     * non-digits inside a part are ignored, so "1.2" equals "1.2.0".
     */
    public boolean isUpdateForVersion(String serverVersion, String localVersion) {
        return compare(serverVersion, localVersion) > 0;
    }

    /**
     * Negative, zero or positive as v1 is older than, equal to or newer than v2.
     */
    public int compare(String v1, String v2) {
        String[] a = split(v1);
        String[] b = split(v2);
        int n = Math.max(a.length, b.length);
        for (int i = 0; i < n; i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static String[] split(String v) {
        if (v == null || v.trim().isEmpty()) {
            return new String[0];
        }
        return v.trim().split("\\.");
    }

    private static long number(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(digits.length() > 18 ? digits.substring(0, 18) : digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
