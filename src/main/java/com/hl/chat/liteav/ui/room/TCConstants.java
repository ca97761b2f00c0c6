/*
 * Shared constants: two seat command strings and one integer gift code.
 */
package com.hl.chat.liteav.ui.room;

public class TCConstants {
    public static final String CMD_REQUEST_TAKE_SEAT = "takeSeat";
        public static final String CMD_PICK_UP_SEAT      = "pickSeat";

    public static final int IMCMD_GIFT = 0;
}
