/*
 * Single-method callback with no argument, so it carries no result value.
 */
package com.hl.chat.manager;

public interface SimpleListener {
    void onResult();
}
