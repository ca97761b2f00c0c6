/*
 * Holds the custom permission names as constants so code can use them without literal strings.
 * They are grouped in the nested permission class, and each one shares the com.hl.chat.permission
 * prefix.
 */
package com.hl.chat;

public final class Manifest {

    public static final class permission {

        /** 进程消息 */
        public static final String PROCESS_PUSH_MSG = "com.hl.chat.permission.PROCESS_PUSH_MSG";

        /** 小米推送 */
        public static final String MIPUSH_RECEIVE = "com.hl.chat.permission.MIPUSH_RECEIVE";

        /** 信鸽推送 */
        public static final String XGPUSH_RECEIVE = "com.hl.chat.permission.XGPUSH_RECEIVE";
        public static final String PUSH_PROVIDER = "com.hl.chat.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.hl.chat.permission.PUSH_WRITE_PROVIDER";
    }
}
