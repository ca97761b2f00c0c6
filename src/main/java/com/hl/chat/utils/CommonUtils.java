package com.hl.chat.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Number, time, clipboard and input helpers shared by the screens.
 */
public class CommonUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Counters for display: below 10000 as a whole number, otherwise in 万 with up to two
     * decimals (12345 gives "1.23万").
     */
    public static String getDataFormate(double value) {
        if (Math.abs(value) < 10000) {
            return BigDecimal.valueOf(value).setScale(0, RoundingMode.DOWN).toPlainString();
        }
        BigDecimal w = BigDecimal.valueOf(value).divide(new BigDecimal(10000), 2, RoundingMode.DOWN);
        return w.stripTrailingZeros().toPlainString() + "万";
    }

    public static String getDataFormate(String value) {
        return getDataFormate(toBigDecimal(value).doubleValue());
    }

    /**
     * Cuts (does not round) a number to the given decimals; empty or non-numeric text counts as
     * 0. intercept("12.3456", 2) gives "12.34", intercept("", 0) gives "0".
     */
    public static String intercept(String value, int decimals) {
        return toBigDecimal(value).setScale(Math.max(decimals, 0), RoundingMode.DOWN).toPlainString();
    }

    public static String intercept(double value, int decimals) {
        return intercept(String.valueOf(value), decimals);
    }

    /**
     * Two decimals, rounded half up: 3.456 gives "3.46".
     */
    public static String doubleToTwoDecimals1(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Drops trailing zeros and a trailing dot: "1.500" gives "1.5", "2.0" gives "2".
     */
    public static String subZeroAndDot(String s) {
        if (s == null) {
            return "";
        }
        if (s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * Copies text to the clipboard and says so.
     */
    public static void getCopyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        cm.setPrimaryClip(ClipData.newPlainText(null, text == null ? "" : text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows or hides the password text; the eye icon is marked selected while it is shown.
     */
    public static void isShowPass(boolean show, ImageView eye, EditText editText) {
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.getText().length());
        if (eye != null) {
            eye.setSelected(show);
        }
    }

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getSystem1() {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date());
    }

    /**
     * A Unix time in seconds (or milliseconds, 13 digits and more) as "yyyy-MM-dd HH:mm:ss".
     * Text that is not a number is returned as it is.
     */
    public static String getStrTime(String time) {
        if (time == null || !time.trim().matches("-?\\d+")) {
            return time;
        }
        long t = Long.parseLong(time.trim());
        if (time.trim().length() < 13) {
            t *= 1000;
        }
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date(t));
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd HH:mm", "yyyy-MM-dd") date as Unix seconds text.
     * A number is returned as it is; unreadable text gives "0".
     */
    public static String getStrTime2(String date) {
        if (date == null) {
            return "0";
        }
        String d = date.trim();
        if (d.matches("-?\\d+")) {
            return d;
        }
        for (String pattern : new String[]{DATE_TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return String.valueOf(format.parse(d).getTime() / 1000);
            } catch (ParseException ignored) {
            }
        }
        return "0";
    }

    /**
     * Decodes base64 image data, with or without a "data:image/...;base64," header; null when it
     * cannot be decoded.
     */
    public static Bitmap stringtoBitmap(String string) {
        if (string == null) {
            return null;
        }
        try {
            int comma = string.indexOf(',');
            byte[] bytes = Base64.decode(comma >= 0 ? string.substring(comma + 1) : string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static BigDecimal toBigDecimal(String value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
