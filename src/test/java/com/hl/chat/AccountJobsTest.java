/*
 * Drives each account task through the app's screens under Robolectric, then checks the test
 * backend's database and the stored preferences. Tests start screens with
 * Robolectric.buildActivity, type and click through the inherited helpers, and follow a screen
 * change by passing the Intent returned by next into the next buildActivity. Anything that waits
 * on the network goes through waitFor with a condition, and every read or write of backend.db
 * holds its lock. Tests that need a logged-in user create it with user and store it with signedIn
 * before opening a screen.
 */
package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hl.chat.activity.CancellationActivity;
import com.hl.chat.activity.ChangePasswordActivity;
import com.hl.chat.activity.LoginActivity2;
import com.hl.chat.activity.MobileAuthenticationActivity;
import com.hl.chat.activity.PerfectPersonalDataActivity;
import com.hl.chat.activity.RegisterActivity;
import com.hl.chat.activity.RegisterActivity2;
import com.hl.chat.activity.RegisterAgreementActivity;
import com.hl.chat.activity.SafeSettingActivity;
import com.hl.chat.activity.SettingActivity;
import com.hl.chat.activity.SplashActivity;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.UserPolicyAndPrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import backend.Db;

/** The account jobs through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends Jobs {

    /**
     * Main account number: 11 digits, so the phone check passes, unlike the 7-digit value used to
     * trigger the error.
     */
    private static final String PHONE = "13800000001";

    /** The settings screen as the user reaches it: main screen, 我的 tab, the settings icon. */
    private static SettingActivity settings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.navigation))
                .setSelectedItemId(R.id.mine);
        // settle lets the tab switch take effect before the settings icon inside that tab is
        // clicked.
        settle();
        click(main, R.id.iv_setting);
        // next checks that SettingActivity was started and hands back its Intent, which then
        // starts the screen under test.
        return Robolectric.buildActivity(SettingActivity.class, next(main, SettingActivity.class)).setup().get();
    }

    private String smsCode(String phone) {
        // The code travels over the network, so the test waits until the backend has recorded one
        // for this phone, then reads it under the same lock.
        waitFor("sms code", () -> {
            synchronized (backend.db) {
                return backend.db.sms.containsKey(phone);
            }
        });
        settle();
        synchronized (backend.db) {
            return backend.db.sms.get(phone);
        }
    }

    // First start asks for the agreement, then the countdown leads to the login screen.
    @Test
    public void firstStartAsksAgreementThenOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen shows the policy dialog under the tag "policy" only on a first start.
        UserPolicyAndPrivacyDialog dialog = (UserPolicyAndPrivacyDialog) splash.getSupportFragmentManager().findFragmentByTag("policy");
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.user_agree).performClick();
        // Four seconds of main-looper time let the splash countdown run out after agreeing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(LoginActivity2.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Agreeing stores true under the key "isFist", which is what suppresses the dialog on the
        // next start.
        assertEquals(true, SPUtils.get(context(), "isFist", false));

        // The answer is remembered: the next start shows no dialog.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("policy"));
    }

    // The first "不同意" only asks again; the second one leaves the app.
    @Test
    public void refusingTheAgreementTwiceCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UserPolicyAndPrivacyDialog dialog = (UserPolicyAndPrivacyDialog) splash.getSupportFragmentManager().findFragmentByTag("policy");
        TextView disagree = dialog.getView().findViewById(R.id.user_disagree);
        disagree.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the first refusal the same button is relabelled to warn that a second tap exits,
        // and the screen stays open.
        assertEquals("不同意并退出", disagree.getText().toString());
        assertFalse(splash.isFinishing());
        disagree.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The second tap finishes the splash screen.
        assertTrue(splash.isFinishing());
    }

    // A stored user goes straight on to the main screen.
    @Test
    public void storedUserSkipsLogin() {
        // signedIn stores the user as logged in before the login screen is created, so it forwards
        // in onCreate without any input.
        signedIn(user(PHONE, "secret1", true));
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        // The login screen starts the main screen and finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    // On start the main screen offers a newer version that the server names.
    @Test
    public void mainOffersNewerVersion() {
        signedIn(user(PHONE, "secret1", true));
        // The server's version entry is raised to 1.0.1 so the installed app counts as older.
        com.google.gson.JsonObject android = backend.catalog.getAsJsonObject("appVersion").getAsJsonObject("android");
        android.addProperty("android_version", "1.0.1");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor("update dialog", () -> {
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                // The dialog text must name the version the server gave.
                return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), "发现新版本 1.0.1") != null;
            });
            assertFalse(main.isFinishing());
        } finally {
            // Restored even when the wait fails, so the catalog is left at 1.0.0.
            android.addProperty("android_version", "1.0.0");
        }
    }

    // A session the server no longer knows asks to log in again.
    @Test
    public void expiredSessionAsksToLogIn() {
        Db.User u = user(PHONE, "secret1", true);
        signedIn(u);
        synchronized (backend.db) {
            // Clearing the token on the backend makes the token the app stored unknown to the
            // server.
            u.token = null;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("login dialog", () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), main.getString(R.string.go_login)) != null;
        });
        // Pressing the dialog's login button must lead to the login screen with the stored uid
        // cleared.
        findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.go_login)).performClick();
        next(main, LoginActivity2.class);
        assertEquals("", SPUtils.get(context(), "uid", ""));
    }

    // Password login stores the server's token and opens the main screen.
    @Test
    public void passwordLoginOpensMain() {
        Db.User u = user(PHONE, "secret1", true);
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        type(login, R.id.edit_num, PHONE);
        type(login, R.id.edit_password, "secret1");
        click(login, R.id.tv_login);
        // Before the agreement box is ticked, the login is refused with a toast.
        assertEquals("请同意用户协议和隐私政策", toast());

        ((CheckBox) login.findViewById(R.id.ck_agree)).setChecked(true);
        click(login, R.id.tv_login);
        next(login, MainActivity.class);
        // The app must keep exactly the token and id the backend issued for this user.
        assertEquals(u.token, SPUtils.get(context(), "ACCESS_TOKEN", ""));
        assertEquals(String.valueOf(u.id), SPUtils.get(context(), "uid", ""));
    }

    // A wrong password is refused with the server's message in a dialog (code 399).
    @Test
    public void wrongPasswordShowsServerMessage() {
        user(PHONE, "secret1", true);
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        type(login, R.id.edit_num, PHONE);
        type(login, R.id.edit_password, "wrong1");
        ((CheckBox) login.findViewById(R.id.ck_agree)).setChecked(true);
        click(login, R.id.tv_login);
        // Code 399 answers are shown in a dialog, so the test waits for one to appear.
        waitFor("refusal dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // A refusal stores nothing: the token preference is still empty.
        assertEquals("", SPUtils.get(context(), "ACCESS_TOKEN", ""));
    }

    // SMS-code login creates the account on the server; without a profile it asks for one.
    @Test
    public void smsLoginOfNewPhoneAsksForProfile() {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        click(login, R.id.tv_code_login);
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, next(login, RegisterActivity.class)).setup().get();
        // Seven digits: refused on the device with a toast.
        type(screen, R.id.et_mobile, "1380000");
        click(screen, R.id.tv_obtain_code);
        assertEquals("手机号不正确", toast());

        type(screen, R.id.et_mobile, PHONE);
        click(screen, R.id.tv_obtain_code);
        // The code typed is the one the backend generated for this phone, read by smsCode.
        type(screen, R.id.et_verification_code, smsCode(PHONE));
        click(screen, R.id.tv_register);
        next(screen, PerfectPersonalDataActivity.class);
        synchronized (backend.db) {
            // Logging in by code with an unknown number creates the account on the server.
            assertNotNull(backend.db.byPhone(PHONE));
        }
    }

    // Registration with a code the server sent, then the login screen.
    @Test
    public void registerCreatesAccount() {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        click(login, R.id.tv_register);
        RegisterActivity2 screen = Robolectric.buildActivity(RegisterActivity2.class, next(login, RegisterActivity2.class)).setup().get();
        type(screen, R.id.et_mobile, PHONE);
        click(screen, R.id.tv_obtain_code);
        type(screen, R.id.et_password, "secret1");
        type(screen, R.id.et_confirm_password, "secret1");
        type(screen, R.id.et_verification_code, smsCode(PHONE));
        ((CheckBox) screen.findViewById(R.id.ck_agree)).setChecked(true);
        click(screen, R.id.liner_register);
        next(screen, LoginActivity2.class);
        synchronized (backend.db) {
            // The assertion compares the backend's stored password with the plain text typed.
            assertEquals("secret1", backend.db.byPhone(PHONE).password);
        }
    }

    // Random avatar and nickname, age and sex, saved on the server, then the main screen.
    @Test
    public void completeProfileSavesOnServer() throws Exception {
        // false gives a user whose profile is not complete, so the profile screen has work to do.
        Db.User u = user(PHONE, "secret1", false);
        signedIn(u);
        PerfectPersonalDataActivity screen = Robolectric.buildActivity(PerfectPersonalDataActivity.class).setup().get();
        click(screen, R.id.tv_sure);
        // Saving with no avatar is refused with a toast.
        assertEquals("请上传头像", toast());

        click(screen, R.id.iv_sj_tx);
        // a photo picked from the gallery goes to the file store and becomes the avatar
        com.luck.picture.lib.entity.LocalMedia media = picture("me.jpg", new byte[] {1, 2, 3, 4});
        settle();
        // The picked media is delivered as an OK activity result under request code 188, which the
        // profile screen must accept for the upload to start.
        shadowOf(screen).callOnActivityResult(188, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.List.of(media))));
        // One-element array so the lambda below can hand out the uploaded URL.
        String[] uploaded = new String[1];
        // Polls until the field holds an uploaded URL, keeping it for the checks at the end.
        waitFor("uploaded photo", () -> (uploaded[0] = uploadedAvatar(screen)) != null);
        click(screen, R.id.iv_nick);
        EditText nick = screen.findViewById(R.id.et_nicheng);
        // The nickname arrives from the server, so the test waits until the field is non-empty.
        waitFor("random nickname", () -> nick.getText().length() > 0);
        click(screen, R.id.ll_age);
        // Age and sex come from pickers; confirming the picker's choice is enough to fill them.
        confirmPicker();
        click(screen, R.id.ll_sex);
        confirmPicker();
        click(screen, R.id.tv_sure);
        next(screen, MainActivity.class);
        synchronized (backend.db) {
            assertEquals(nick.getText().toString(), u.nick);
            assertEquals(uploaded[0], u.avatar);
            assertTrue(u.profileDone());
        }
        // Stripping the backend's base URL leaves the stored file's key; its 4 bytes show the
        // whole picked image reached the file store.
        assertEquals(4, backend.file(u.avatar.substring(Backend.url("").length())).length);
    }

    /** The avatar the profile screen keeps once an upload has finished, or null. */
    private static String uploadedAvatar(Activity screen) {
        try {
            // The screen keeps the avatar URL in a private field named image, read here by
            // reflection.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField("image");
            f.setAccessible(true);
            String image = (String) f.get(screen);
            // A URL containing /cos/ marks a finished upload; any other value counts as not yet
            // uploaded.
            return image != null && image.contains("/cos/") ? image : null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // The user agreement page shows the rule text the server keeps.
    @Test
    public void agreementPageShowsRule() {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        click(login, R.id.tv_registration_agreement);
        RegisterAgreementActivity screen = Robolectric.buildActivity(RegisterAgreementActivity.class,
                next(login, RegisterAgreementActivity.class)).setup().get();
        android.webkit.WebView web = screen.findViewById(R.id.web);
        waitFor("rule text", () -> {
            // The rule arrives as HTML through loadDataWithBaseURL, so the shadow's last such call
            // holds the text; it is null until the page is loaded.
            String html = shadowOf(web).getLastLoadDataWithBaseURL() == null ? null
                    : shadowOf(web).getLastLoadDataWithBaseURL().data;
            return html != null && html.contains("欢迎使用本应用");
        });
    }

    // Logging out clears the stored user and returns to the login screen.
    @Test
    public void logoutReturnsToLogin() {
        signedIn(user(PHONE, "secret1", true));
        SettingActivity screen = settings();
        click(screen, R.id.ll_login_out);
        // The logout confirmation is the latest dialog; its tv_sure button confirms.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_sure).performClick();
        // After confirming, logout must open the login screen and clear the uid.
        next(screen, LoginActivity2.class);
        assertEquals("", SPUtils.get(context(), "uid", ""));
    }

    // The server can end the session through the WebSocket (code 401): the app logs out.
    @Test
    public void serverLogoutThroughSocket() {
        Db.User u = user(PHONE, "secret1", true);
        signedIn(u);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the socket to connect and the profile to load, so the push below lands on a
        // fully started main screen.
        waitFor("socket", () -> backend.connected(u.id));
        waitFor("profile", () -> "小明".equals(SPUtils.get(context(), "name", "")));
        java.util.Map<String, Object> out = new java.util.HashMap<>();
        out.put("code", 401);
        out.put("msg", "账号在其他设备登录");
        // The backend pushes a code-401 message to this user's socket; the app must clear the uid
        // and open the login screen.
        backend.push(u.id, out);
        next(main, LoginActivity2.class);
        assertEquals("", SPUtils.get(context(), "uid", ""));
    }

    // Cancelling the account needs a reason and the SMS code; then the server forgets it.
    @Test
    public void cancelAccountRemovesUser() {
        Db.User u = user(PHONE, "secret1", true);
        signedIn(u);
        SettingActivity settings = settings();
        click(settings, R.id.ll_zhuxiao);
        CancellationActivity screen = Robolectric.buildActivity(CancellationActivity.class,
                next(settings, CancellationActivity.class)).setup().get();
        TextView rules = screen.findViewById(R.id.tv_reason);
        // The cancellation rules load from the server; waiting for them makes sure the screen has
        // finished its first request.
        waitFor("rules", () -> rules.getText().toString().contains("账号处于安全状态"));
        click(screen, R.id.tv_getSms);
        type(screen, R.id.edit_code, smsCode(PHONE));
        click(screen, R.id.tv_sure);
        // A valid SMS code alone is not enough: without a reason the screen refuses with a toast.
        assertEquals("请选择注销原因", toast());

        click(screen, R.id.liner_reason);
        confirmPicker();
        click(screen, R.id.tv_sure);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View ok = findText(d.getWindow().getDecorView(), "确定");
        // A confirmation dialog may or may not appear; its 确定 button is clicked only if found.
        if (ok != null) {
            ok.performClick();
        }
        waitFor("account removed", () -> {
            synchronized (backend.db) {
                return backend.db.byPhone(PHONE) == null;
            }
        });
        synchronized (backend.db) {
            // The removed user is also the first entry in the backend's revoked list.
            assertEquals(u, backend.db.revoked.get(0));
        }
    }

    // Binding a new mobile number with its SMS code.
    @Test
    public void bindMobileChangesPhone() {
        Db.User u = user(PHONE, "secret1", true);
        signedIn(u);
        SettingActivity settings = settings();
        click(settings, R.id.ll_account_anquan);
        SafeSettingActivity safe = Robolectric.buildActivity(SafeSettingActivity.class,
                next(settings, SafeSettingActivity.class)).setup().get();
        click(safe, R.id.ll_mobile);
        MobileAuthenticationActivity screen = Robolectric.buildActivity(MobileAuthenticationActivity.class,
                next(safe, MobileAuthenticationActivity.class)).setup().get();
        // A second number, so the binding shows as a change of u.phone.
        type(screen, R.id.et_mobile, "13900000002");
        click(screen, R.id.tv_obtain_code);
        type(screen, R.id.et_verification_code, smsCode("13900000002"));
        click(screen, R.id.ll_confirm);
        waitFor("phone bound", () -> {
            synchronized (backend.db) {
                return u.phone.equals("13900000002");
            }
        });

        // Unedited, the screen shows the bound number masked; confirming sends the number itself.
        click(safe, R.id.ll_mobile);
        MobileAuthenticationActivity again = Robolectric.buildActivity(MobileAuthenticationActivity.class,
                next(safe, MobileAuthenticationActivity.class)).setup().get();
        // The bound number shows masked, keeping the first three and last four digits.
        assertEquals("139****0002", ((TextView) again.findViewById(R.id.et_mobile)).getText().toString());
        click(again, R.id.tv_obtain_code);
        type(again, R.id.et_verification_code, smsCode("13900000002"));
        click(again, R.id.ll_confirm);
        // The screen closes once the server accepts the binding.
        waitFor("bound again", again::isFinishing);
        // Confirming with the masked text still stores the full number, so the screen sends the
        // real number and not the mask.
        assertEquals("13900000002", SPUtils.get(context(), "mobile", ""));
    }

    // Changing the password checks the two entries and the SMS code.
    @Test
    public void changePasswordOnServer() {
        Db.User u = user(PHONE, "secret1", true);
        signedIn(u);
        SettingActivity settings = settings();
        click(settings, R.id.ll_account_anquan);
        SafeSettingActivity safe = Robolectric.buildActivity(SafeSettingActivity.class,
                next(settings, SafeSettingActivity.class)).setup().get();
        click(safe, R.id.ll_change_pas);
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class,
                next(safe, ChangePasswordActivity.class)).setup().get();
        click(screen, R.id.tv_obtain_code);
        type(screen, R.id.et_verification_code, smsCode(PHONE));
        type(screen, R.id.et_login_pas, "newpass1");
        // Mismatched entries are refused on the device with the password_not_equally string.
        type(screen, R.id.et_confirm_login_pas, "newpass2");
        click(screen, R.id.tv_sure);
        assertEquals(context().getString(R.string.password_not_equally), toast());

        type(screen, R.id.et_confirm_login_pas, "newpass1");
        click(screen, R.id.tv_sure);
        // Once the entries match, the backend's stored password changes to the new one.
        waitFor("password changed", () -> {
            synchronized (backend.db) {
                return u.password.equals("newpass1");
            }
        });
    }
}
