/*
 * Abstract base for Retrofit converters that turn a ResponseBody into T. It stores the target type
 * and its raw class for subclasses. It also offers two static helpers: one tests for empty JSON
 * containers, and one coerces a parsed value into a boxed base type.
 */
package com.hl.chat.http;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Converter;

public abstract class BaseGsonConverter<T> implements Converter<ResponseBody, T> {

    protected final Type type;
    protected final Class<?> rawType;

    protected BaseGsonConverter(Type type, Class<?> rawType) {
        this.type = type;
        this.rawType = rawType;
    }


    /**
     * Returns true only for a JSONObject or JSONArray with no entries; any other object, including
     * null, gives false.
     */
    protected static boolean isEmptyJSON(Object object) {
        if (object instanceof JSONObject)
            return ((JSONObject) object).length() == 0;
        else if (object instanceof JSONArray)
            return ((JSONArray) object).length() == 0;
        else
            return false;
    }

    /**
     * A non-null object of any kind becomes a String through String.valueOf, and Boolean is
     * returned only when the object already is one. Numeric wrappers use Java's narrowing
     * conversions: 3.7 asked for as Integer gives 3, and 300 asked for as Byte gives 44.
     * Unsupported target types return null.
     */
    protected static <V> V convertBaseType(Object object, Class<?> baseType) {
        Utils.checkNotNull(baseType == null, "baseType==null");
        if (object == null) return null;

        //String
        if (String.class == baseType)
            return (V) String.valueOf(object);
        //Boolean
        if (Boolean.class == baseType && object instanceof Boolean)
            return (V) object;
        // From here on only Number values can convert; for example, a String asked for as Integer
        // gives null.
        if (!(object instanceof Number)) return null;
        Number value = (Number) object;
        //Integer
        if (Integer.class == baseType)
            return (V) (Integer) value.intValue();
        if (Long.class == baseType)
            return (V) (Long) value.longValue();
        if (Short.class == baseType)
            return (V) (Short) value.shortValue();
        if (Double.class == baseType)
            return (V) (Double) value.doubleValue();
        if (Float.class == baseType)
            return (V) (Float) value.floatValue();
        if (Byte.class == baseType)
            return (V) (Byte) value.byteValue();
        return null;
    }
}
