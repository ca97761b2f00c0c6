// Stand-in for zxinglib's QR scanner (com.skateboard.zxinglib), written from this app's calls.
package com.skateboard.zxinglib;

import android.app.Activity;
import android.os.Bundle;

/**
 * The scanner screen. There is no camera here, so it closes at once with RESULT_CANCELED and no
 * scanned text (a scan would come back in the result Intent under KEY_DATA).
 */
public class CaptureActivity extends Activity {

    public static final String KEY_DATA = "key_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
