/*
 * Empty event type with no fields; only its class carries meaning.
 */
package com.hl.chat.liteav.ui.room;

public class PiPeiEvent {
}
