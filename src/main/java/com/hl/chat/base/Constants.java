package com.hl.chat.base;

import android.Manifest;

/**
 * App-wide settings. The server address points at this machine: the backend stand-in listens on
 * 127.0.0.1:18686.
 */
public class Constants {

    /** Server root, without a trailing slash. */
    public static final String IP = "http://127.0.0.1:18686";
    /** Base of the API and of relative file paths (Retrofit's base URL). */
    public static final String URL = IP + "/";
    /** Pages of the in-app games. */
    public static final String GAME_URL = URL + "game/";

    /** WeChat open platform app id. */
    public static final String APP_ID = "wx0000000000000000";
    /** Its secret, which the sign-in code is exchanged with (sns/oauth2/access_token). */
    public static final String APP_SECRET = "00000000000000000000000000000000";

    /** Response codes of the envelope {"code":…,"msg":…,"data":…}. */
    public static final int SUCCESS = 200;
    public static final int FAIL = 400;
    /** The token is no longer valid: log in again. */
    public static final int RELOGIN = 401;
    /** The account has no sex yet: pick it before the profile. */
    public static final int RELOGIN_ONE = 402;
    /** The account has no profile yet: complete it. */
    public static final int RELOGIN_TWO = 403;

    /** Result codes of screens started for a result. */
    public static final int RESULT_CODE = 1001;
    public static final int RESULT_CODE1 = 1002;

    /** SMS code countdown: 60 s in steps of 1 s. */
    public static final long TOTAL_TIME = 60 * 1000;
    public static final long INTERVAL_TIME = 1000;

    /** Most pictures picked at once. */
    public static final int selectMax = 9;

    /** Camera and storage, for taking and picking pictures. */
    public static final String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /** Storage, for picking files. */
    public static final String[] needPermissions1 = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /** Asked on the main screen: microphone for rooms and calls, storage. */
    public static final String[] needPermissions2 = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /** Microphone and storage, for recording a voice. */
    public static final String[] needPermissions3 = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
