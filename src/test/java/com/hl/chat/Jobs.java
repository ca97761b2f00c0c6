package com.hl.chat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.AfterClass;
import org.junit.Before;

import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Base of the job tests: a fresh backend stand-in on the app's address and cleared settings for each
 * test, and a wait that runs the main looper until a condition holds.
 */
public abstract class Jobs {

    /** One server for each test class (each may run in its own sandbox), so pooled connections stay valid. */
    private static Backend shared;
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        if (shared == null) {
            shared = new Backend().start();
        }
        backend = shared;
        // ButterKnife lets one click through per main-loop pass; a pass that never ran in an
        // earlier test would keep every click of this one blocked.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        synchronized (backend.db) {
            backend.db.clear();
        }
        context().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        if (shared != null) {
            shared.shutdown();
            shared = null;
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper for a moment, so the app takes the answers to the requests it sent. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
