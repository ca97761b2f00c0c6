// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.TUIChatConstants), written from this app's calls.
package com.tencent.qcloud.tuikit.tuichat;

public class TUIChatConstants {
    /** Version written into the custom (gift) message JSON. */
    public static final int version = 4;
}
