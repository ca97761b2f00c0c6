/*
 * Opens a one-to-one chat, either straight from the intent extras or after looking up a push by
 * its dui. initData picks the path, and both paths end in showChat. showChat builds a ChatInfo,
 * gives a new fragment its presenter and arguments, and swaps it into fl_chat. The screen closes
 * when neither a chat id nor a dui is given, and when the push lookup fails or finds no user.
 */
package com.hl.chat.im.chat.page;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseActivity;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.GetPushEventDataBean;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * One-to-one chat screen hosting TUIC2CChatFragment. Extras: chatType, chatId, chatName; a push
 * link passes only dui (and event "chat"), whose push names the user who wrote (its data.id is that
 * user's record, GetPushEventDataBean).
 */
public class TUIC2CChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A restored fragment would lack its presenter, so the page is always built fresh.
        super.onCreate(null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_c2c_chat;
    }

    /**
     * Nothing to set up until initData knows which chat to show.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        String chatId = getIntent().getStringExtra("chatId");
        String dui = getIntent().getStringExtra("dui");
        // A chat id takes precedence over a dui when both are present.
        if (!TextUtils.isEmpty(chatId)) {
            showChat(chatId, getIntent().getStringExtra("chatName"));
        } else if (!TextUtils.isEmpty(dui)) {
            getPushEventDat(dui);
        } else {
            finish();
        }
    }

    /**
     * chatName may be null when that extra is missing.
     */
    private void showChat(String chatId, String chatName) {
        ChatInfo chatInfo = new ChatInfo();
        // The chat type defaults to a one-to-one chat.
        chatInfo.setType(getIntent().getIntExtra("chatType", ChatInfo.TYPE_C2C));
        chatInfo.setId(chatId);
        chatInfo.setChatName(chatName);
        Bundle args = new Bundle();
        args.putSerializable("chatInfo", chatInfo);
        TUIC2CChatFragment fragment = new TUIC2CChatFragment();
        // The presenter is set before the fragment is committed.
        fragment.setPresenter(new C2CChatPresenter());
        fragment.setArguments(args);
        // commitAllowingStateLoss lets this run from the push callback even after the activity's
        // state has been saved. The fragment would then not be restored, which onCreate never
        // allows in any case.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat, fragment).commitAllowingStateLoss();
    }

    /** The push payload's id is the record of the user to chat with. */
    private void getPushEventDat(String dui) {
        // The loading dialog is closed on both outcomes.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("dui", dui);
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.getPushEventDat, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                finish();
            }

            @Override
            public void onSuccess(String url, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The answer is first read only for its code and message. It is read a second time
                // as the full bean only once the code equals the success code.
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    GetPushEventDataBean bean = new Gson().fromJson(result, GetPushEventDataBean.class);
                    // Example: data.id carrying id 42 and nick "A" opens chat "42" titled A. A
                    // missing data or id falls through to finish.
                    if (bean.getData() != null && bean.getData().getId() != null) {
                        showChat(String.valueOf(bean.getData().getId().getId()), bean.getData().getId().getNick());
                        return;
                    }
                } else {
                    // Shows the server's message; the screen then closes below.
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
                // Reached on a non-success code, and on a success with no user, so the screen
                // never stays open without a chat.
                finish();
            }
        });
    }
}
