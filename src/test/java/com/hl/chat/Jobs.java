package com.hl.chat;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.hl.chat.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;

import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Db;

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
        // Screens of earlier tests stay subscribed to the event bus; each test gets a bus of its
        // own, as a fresh start of the app has.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        context().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Lets the answers to the requests a test left in flight reach its own screens, not the next
     * test's start.
     */
    @After
    public void finishRequests() throws Exception {
        java.lang.reflect.Field field = com.hl.chat.base.ApiV2Service.OkHttpManager.class.getDeclaredField("client");
        field.setAccessible(true);
        okhttp3.OkHttpClient v2 = (okhttp3.OkHttpClient) field.get(com.hl.chat.base.ApiV2Service.OkHttpManager.getInstance(context()));
        okhttp3.OkHttpClient retrofit = (okhttp3.OkHttpClient) com.hl.chat.http.RetrofitClient.getInstance().getRetrofit().callFactory();
        long end = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < end
                && v2.dispatcher().runningCallsCount() + retrofit.dispatcher().runningCallsCount() > 0) {
            Thread.sleep(10);
        }
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Runs the main looper until the condition holds; fails after 30 s (a loaded machine is slow). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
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

    protected Db.User user(String phone, String password, boolean profile) {
        synchronized (backend.db) {
            Db.User u = backend.db.addUser(phone, password);
            if (profile) {
                u.nick = "小明";
                u.avatar = Backend.url("static/avatar/m1.png");
                u.sex = 1;
                u.age = 20;
            }
            return u;
        }
    }

    /** Logs the user in on the server and stores the session as the app keeps it. */
    protected void signedIn(Db.User u) {
        synchronized (backend.db) {
            backend.db.login(u);
        }
        SPUtils.put(context(), "ACCESS_TOKEN", u.token);
        SPUtils.put(context(), "uid", String.valueOf(u.id));
        SPUtils.put(context(), "mobile", u.phone);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static Intent next(Activity a, Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            while (i != null && (i.getComponent() == null || !screen.getName().equals(i.getComponent().getClassName()))) {
                i = shadowOf(a).getNextStartedActivity();
            }
            found[0] = i;
            return i != null;
        });
        return found[0];
    }

    /** The text of the latest toast; the app's toasts carry their text in a view of their own. */
    protected static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        android.view.View text = find(t.getView(), v -> v instanceof TextView);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** Presses 确定 on the picker dialog that is showing. */
    protected static void confirmPicker() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(d);
        android.view.View ok = findText(d.getWindow().getDecorView(), "确定");
        assertNotNull(ok);
        ok.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A picture of these bytes in the app's cache, as the gallery picker hands it to a screen. */
    protected static com.luck.picture.lib.entity.LocalMedia picture(String name, byte[] bytes) throws java.io.IOException {
        java.io.File file = new java.io.File(context().getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), bytes);
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        return media;
    }

    protected static android.view.View findText(android.view.View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view under root, root included, that matches. */
    protected static android.view.View find(android.view.View root, java.util.function.Predicate<android.view.View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View f = find(g.getChildAt(i), match);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The host the orphan fragments imply: a screen of the app's base class with a frame. */
    public static class Host extends com.hl.chat.base.BaseMvpActivity<com.hl.chat.base.IPresenter> {
        @Override
        protected int getLayoutResId() {
            return R.layout.activity_address_host;
        }

        @Override
        public com.hl.chat.base.IPresenter createPresenter() {
            return null;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }
    }

    /** A fragment that nothing in the tree hosts, shown in a {@link Host}. */
    protected static Host host(androidx.fragment.app.Fragment fragment) {
        Host host = org.robolectric.Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitNow();
        return host;
    }
}
