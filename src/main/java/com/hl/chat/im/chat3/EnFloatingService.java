/*
 * Keeps at most one floating call window for the service's life. The first start that has an
 * intent and finds the overlay permission builds the view and adds it to the window manager. Each
 * later start only updates its status text, and stopping the service removes the window.
 */
package com.hl.chat.im.chat3;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.liteav.trtccalling.model.util.PermissionUtil;

/**
 * Shows a minimized call as a {@link FloatCallView} over other apps. Started with the extras
 * "role", "userIDs", "sponsorID" and "txt" (the status line); needs the overlay permission.
 */
public class EnFloatingService extends Service {

    private WindowManager windowManager;
    private FloatCallView floatView;

    /**
     * Stopping leads to onDestroy, which takes the window off the screen.
     */
    public static void stopService(Context context) {
        context.stopService(new Intent(context, EnFloatingService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String txt = intent == null ? null : intent.getStringExtra("txt");
        // The null check keeps repeated starts from adding a second window; without the permission
        // nothing is shown and the text is dropped.
        if (floatView == null && intent != null && PermissionUtil.hasPermission(this)) {
            floatView = new FloatCallView(this, (TUICalling.Role) intent.getSerializableExtra("role"),
                    intent.getStringArrayExtra("userIDs"), intent.getStringExtra("sponsorID"), txt);
            // Android O and later require TYPE_APPLICATION_OVERLAY for such windows. Not
            // focusable, so keys and focus stay with the app beneath.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.TOP | Gravity.END;
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            windowManager.addView(floatView, lp);
        }
        if (floatView != null && txt != null) {
            floatView.text(txt);
        }
        // If the process is killed, the system does not recreate the service on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (floatView != null) {
            // windowManager is set together with floatView, so it is non-null here.
            windowManager.removeView(floatView);
            floatView = null;
        }
        super.onDestroy();
    }
}
