/*
 * Walks the app from launch to its main screen under Robolectric with native drawing. The backend
 * data is seeded first under the db's lock: a signed-up woman, three men who each sent her a gift,
 * and a live room. The splash's policy dialog is accepted, and the login form is filled with the
 * seeded phone and password. The intent the login starts must name MainActivity. Each step's
 * window is drawn into a PNG by snap, so the order of the idle calls decides what each picture
 * shows.
 */
package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.hl.chat.activity.LoginActivity2;
import com.hl.chat.activity.SplashActivity;
import com.hl.chat.utils.UserPolicyAndPrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;
import backend.Db;

/**
 * The program's start, as the README's start command runs it: the launcher, the first-run agreement,
 * the login with an account of the backend stand-in, and the main screen with its tabs. Each screen
 * is saved as a picture under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends Jobs {

    @Test
    public void startReachesMainTabs() throws Exception {
        // The seed holds the same monitor that reads of server state hold in these tests, so
        // nothing sees a user or room half filled in.
        synchronized (backend.db) {
            Db.User u = backend.db.addUser("13800000001", "secret1");
            u.nick = "小红";
            u.avatar = Backend.url("static/avatar/f1.png");
            u.sex = 2;
            // others the home lists show (the men on her home page), one of them live in his room
            String[] nicks = {"阿强", "大伟", "迷路的船长"};
            // i = 0, 1, 2 give phones ending 0 to 2, avatars m1 to m3, ages 22 to 24 and gift
            // costs 520, 320 and 120.
            for (int i = 0; i < nicks.length; i++) {
                Db.User him = backend.db.addUser("1390000000" + i, "secret1");
                him.nick = nicks[i];
                him.avatar = Backend.url("static/avatar/m" + (i + 1) + ".png");
                him.sex = 1;
                him.age = 22 + i;
                Db.GiftLog gift = new Db.GiftLog();
                gift.from = him.id;
                gift.to = u.id;
                gift.cost = 520 - 200 * i;
                backend.db.giftLogs.add(gift);
            }
            Db.Room room = new Db.Room();
            room.id = 10002;
            room.name = "夜聊电台";
            room.live = true;
            room.members.add(room.id);
            backend.db.rooms.put(room.id, room);
        }
        // setup() drives create, start and resume. Idling the main looper then runs the posted
        // work that shows the policy fragment, which is looked up by its "policy" tag.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        UserPolicyAndPrivacyDialog dialog = (UserPolicyAndPrivacyDialog) splash.getSupportFragmentManager().findFragmentByTag("policy");
        snap(splash.getWindow().getDecorView(), "1-splash");
        snap(dialog.getDialog().getWindow().getDecorView(), "1-agreement");
        dialog.getView().findViewById(R.id.user_agree).performClick();
        // Advancing the looper clock four seconds lets any delayed task queued by accepting run
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent toLogin = shadowOf(splash).getNextStartedActivity();
        // Building login from the splash's own intent keeps whatever extras the splash passed.
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.edit_num)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_password)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.ck_agree)).setChecked(true);
        snap(login.getWindow().getDecorView(), "2-login");
        login.findViewById(R.id.tv_login).performClick();
        Intent[] toMain = new Intent[1];
        // The started intent is polled for, since it can come after the test's next step. The
        // one-element array carries it out of the lambda.
        waitFor("main screen", () -> (toMain[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), toMain[0].getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        snap(main.getWindow().getDecorView(), "3-main");
    }

    private static void snap(View root, String name) throws Exception {
        // Measures and lays out the window at exactly 1080 by 1920, the size of the bitmap it is
        // drawn into. It writes the result as target/start/<name>.png, replacing any earlier
        // picture of that name.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new java.io.File("target/start").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
