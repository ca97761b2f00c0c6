package com.hl.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (login token, user id, profile …) in the SharedPreferences file
 * "share_data". Values keep their type; a read is typed by its default.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long as such; anything else as its text. A null
     * value removes the key.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * The stored value in the type of defaultObject (a value stored under another type is
     * converted), or defaultObject when the key is absent.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        Object value = sp(context).getAll().get(key);
        if (value == null || defaultObject == null) {
            return value == null ? defaultObject : value;
        }
        if (defaultObject instanceof String) {
            return String.valueOf(value);
        }
        try {
            if (defaultObject instanceof Integer) {
                return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
            } else if (defaultObject instanceof Long) {
                return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
            } else if (defaultObject instanceof Float) {
                return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString().trim());
            } else if (defaultObject instanceof Boolean) {
                return value instanceof Boolean ? value : Boolean.parseBoolean(value.toString().trim());
            }
        } catch (NumberFormatException e) {
            return defaultObject;
        }
        return value;
    }
}
