package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.hl.chat.activity.LoginActivity;
import com.hl.chat.activity.LoginActivity2;
import com.hl.chat.activity.PerfectPersonalDataActivity;
import com.hl.chat.activity.SelectSexyActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.Db;
import backend.WeChat;

/** WeChat sign-in and the pick-sex step: the test plays the WeChat app's part only. */
@RunWith(RobolectricTestRunner.class)
public class WeChatJobsTest extends Jobs {

    /** A WeChat user on the stand-in, and the code WeChat hands the app when that user grants the sign-in. */
    private WeChat.Identity identity(String nickname, int sex) {
        synchronized (backend.db) {
            return backend.db.area(WeChat.State.class, WeChat.State::new)
                    .identity(nickname, Backend.url("static/avatar/wx.png"), sex);
        }
    }

    private String grant(WeChat.Identity id) {
        synchronized (backend.db) {
            return backend.db.area(WeChat.State.class, WeChat.State::new).grant(id);
        }
    }

    private Db.User account(WeChat.Identity id) {
        synchronized (backend.db) {
            return backend.db.byOpenid(id.openid);
        }
    }

    /** The login screen's WeChat button, with the agreement ticked; the SDK finds no WeChat app. */
    private static void tapWeChat(Activity login) {
        ((CheckBox) login.findViewById(R.id.ck_agree)).setChecked(true);
        click(login, R.id.iv_wx_login);
    }

    /**
     * Plays the WeChat app: sends the SendAuth answer through the SDK's own channel to the app's
     * callback, and starts the screen that intent names.
     */
    private static WXEntryActivity wechatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context().getPackageName();
        args.content = "weixin://sendresp?appid=" + Constants.APP_ID;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(context(), args));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    // A new WeChat user signs in on the login screen; the server makes the account, and its
    // profile is asked for.
    @Test
    public void wechatSignInMakesAccount() {
        WeChat.Identity id = identity("微信用户", 1);
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        tapWeChat(login);
        WXEntryActivity callback = wechatAnswers(BaseResp.ErrCode.ERR_OK, grant(id));
        next(login, PerfectPersonalDataActivity.class);
        assertTrue(callback.isFinishing());
        Db.User u = account(id);
        assertNotNull(u);
        assertEquals(u.token, SPUtils.get(context(), "ACCESS_TOKEN", ""));
    }

    // A new WeChat account whose sex is not known yet opens the profile screen with no sex
    // shown, not 女.
    @Test
    public void wechatProfileShowsNoSexUntilPicked() {
        WeChat.Identity id = identity("微信用户", 0);
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        tapWeChat(login);
        wechatAnswers(BaseResp.ErrCode.ERR_OK, grant(id));
        PerfectPersonalDataActivity screen = Robolectric.buildActivity(PerfectPersonalDataActivity.class,
                next(login, PerfectPersonalDataActivity.class)).setup().get();
        assertEquals("", ((android.widget.TextView) screen.findViewById(R.id.tv_sex)).getText().toString());
    }

    // On the old login screen a WeChat account without a sex is sent to pick one; it is saved on
    // the server, then the profile screen opens.
    @Test
    public void wechatAccountPicksSex() {
        WeChat.Identity id = identity("小雨", 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapWeChat(login);
        wechatAnswers(BaseResp.ErrCode.ERR_OK, grant(id));
        SelectSexyActivity screen = Robolectric.buildActivity(SelectSexyActivity.class,
                next(login, SelectSexyActivity.class)).setup().get();
        click(screen, R.id.rl_woman);
        // the check mark stands in the row labelled 女
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.iv_check_one).getVisibility());
        assertNotNull(findText(screen.findViewById(R.id.rl_woman), "女"));
        click(screen, R.id.tv_sure);
        next(screen, PerfectPersonalDataActivity.class);
        synchronized (backend.db) {
            assertEquals(2, account(id).sex);
        }
    }

    // An account with a sex but no profile goes to the profile screen (RELOGIN_TWO); a complete
    // one signs in to the main screen.
    @Test
    public void wechatAccountWithoutProfileCompletesIt() {
        WeChat.Identity id = identity("小雨", 2);
        Db.User u;
        synchronized (backend.db) {
            u = backend.db.addUser("", "");
            u.openid = id.openid;
            u.sex = 2;
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapWeChat(login);
        wechatAnswers(BaseResp.ErrCode.ERR_OK, grant(id));
        next(login, PerfectPersonalDataActivity.class);

        synchronized (backend.db) {
            u.nick = "小雨";
            u.avatar = Backend.url("static/avatar/f1.png");
        }
        wechatAnswers(BaseResp.ErrCode.ERR_OK, grant(id));
        next(login, MainActivity.class);
        assertEquals(String.valueOf(u.id), SPUtils.get(context(), "uid", ""));
    }

    // A cancelled or denied sign-in logs no one in; a code WeChat never gave is refused.
    @Test
    public void wechatSignInRefusals() {
        WeChat.Identity id = identity("微信用户", 1);
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        tapWeChat(login);
        for (int err : new int[] {BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED}) {
            assertTrue(wechatAnswers(err, null).isFinishing());
        }
        WXEntryActivity callback = wechatAnswers(BaseResp.ErrCode.ERR_OK, "0123456789abcdef");
        waitFor("refusal", () -> "授权码无效".equals(toast()));
        assertTrue(callback.isFinishing());
        settle();
        synchronized (backend.db) {
            assertTrue(backend.db.users.isEmpty());
        }
        assertEquals("", SPUtils.get(context(), "ACCESS_TOKEN", ""));
        assertEquals(null, account(id));
    }
}
