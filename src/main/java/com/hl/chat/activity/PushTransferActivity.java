/*
 * Turns an incoming data URI into navigation: the "event" query parameter picks the destination
 * screen, and "dui" is passed along or used to fetch data. onCreate handles the URI that launched
 * the activity, and onNewIntent handles one delivered to an existing instance, with the same
 * cases. "call_love" and "call_dy_detail" first fetch details through getPushEventDat, whose
 * callback opens the detail screen and then finishes this activity. The other known events open
 * their screen at once and finish.
 */
package com.hl.chat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.activity.notice.sys.SysNoticeActivity2;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.PushEventBean;
import com.hl.chat.im.chat.page.TUIC2CChatActivity;
import com.hl.chat.manager.AppManager;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PushTransferActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri data = intent.getData();
        // Without a data URI nothing is started and the activity stays open.
        if (data != null) {
            String scheme = data.toString();
            String dui = data.getQueryParameter("dui");
            String event = data.getQueryParameter("event");
            // A missing event parameter becomes the empty string, because switching on a null
            // String throws NullPointerException. The empty string, like any unlisted event,
            // matches no case, so nothing is started and the activity is not finished.
            switch (event == null ? "" : event) {
                case "call_message":
                    startActivity(new Intent(this, SysNoticeActivity2.class));
                    finish();
                    break;
                case "call_tab3":
                    // Starts an implicit intent by action string rather than a named class, with
                    // "room" set to 2. After finishing itself, the activity also asks AppManager
                    // to finish all the activities it tracks.
                    Intent intent2 = new Intent("com.tencent.trtc.tuicalling");
                    intent2.putExtra("room", 2);
                    startActivity(intent2);
                    finish();
                    AppManager.getAppManager().finishAllActivity();
                    break;
                case "call_love":
                    // No finish here: the activity stays open under the loading dialog until the
                    // request returns.
                    getPushEventDat(dui, "call_love");
                    break;
                case "call_dy_detail":
                    getPushEventDat(dui, "call_dy_detail");
                    break;
                case "chat":
                    startActivity(new Intent(this, TUIC2CChatActivity.class).putExtra("dui", dui).putExtra("event", event));
                    finish();
                    break;
            }
            // scheme is the whole URI as text and is used only for this log line.
            Log.e("接收到推送1", scheme);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this newer one instead
        // of the launching intent.
        setIntent(intent);
        Uri data = intent.getData();
        if (data != null) {
            String scheme = data.toString();
            String dui = data.getQueryParameter("dui");
            String event = data.getQueryParameter("event");
            Log.e("接收到推送2", scheme);
            switch (event == null ? "" : event) {
                case "call_message":
                    startActivity(new Intent(this, SysNoticeActivity2.class));
                    finish();
                    break;
                case "call_love":
                    getPushEventDat(dui, "call_love");
                    break;
                case "call_dy_detail":
                    getPushEventDat(dui, "call_dy_detail");
                    break;
                case "call_tab3":
                    Intent intent2 = new Intent("com.tencent.trtc.tuicalling");
                    intent2.putExtra("room", 2);
                    startActivity(intent2);
                    finish();
                    AppManager.getAppManager().finishAllActivity();
                    break;
                case "chat":
                    startActivity(new Intent(this, TUIC2CChatActivity.class).putExtra("dui", dui).putExtra("event", event));
                    finish();
                    break;
            }
        }
    }

    /**
     * Requests the push event data for dui and opens the screen that matches event; event is final
     * because the anonymous callback reads it. On a network failure, or on a non-success code, the
     * dialog is dismissed and this activity stays open; in the second case the server message is
     * also shown as a toast.
     */
    public void getPushEventDat(String dui, final String event) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("dui", dui);
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.getPushEventDat, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The response is parsed twice: first as BaseJson to compare its code with
                // Constants.SUCCESS, then, only on success, as PushEventBean to read the data.
                BaseJson json = new Gson().fromJson(response, BaseJson.class);
                if (json.getCode() == Constants.SUCCESS) {
                    PushEventBean bean = new Gson().fromJson(response, PushEventBean.class);
                    if (event.equals("call_love")) {
                        startActivity(new Intent(PushTransferActivity.this, BiaoBaiDetailsActivity.class).putExtra("id", bean.getData().getId()));
                        finish();
                    } else if (event.equals("call_dy_detail")) {
                        // The user id is turned into a String by concatenating it with "", so the
                        // target receives "uid" as text while "id" keeps its own type.
                        startActivity(new Intent(PushTransferActivity.this, DynamicDetailsActivity.class).putExtra("uid", bean.getData().getDy_user_id() + "").putExtra("id", bean.getData().getId()));
                        finish();
                    }
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), json.getMsg());
                }
            }
        });
    }
}
