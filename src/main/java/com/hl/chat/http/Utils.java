package com.hl.chat.http;

/**
 * Checks shared by the converters.
 */
final class Utils {

    private Utils() {
    }

    /** Returns the object, or throws with the message when it is null. */
    static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
