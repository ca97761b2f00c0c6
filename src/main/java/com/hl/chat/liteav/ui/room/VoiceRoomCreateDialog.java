/*
 * A centered, full-width dialog lets the user edit a room name and, on confirm, calls the
 * create-room API and then opens the anchor screen. The constructor builds the window once, and
 * showVoiceRoomCreateDialog prefills the name, wires both buttons and shows the dialog. The
 * request runs on an io thread and its result is handled on the main thread. On success the dialog
 * is dismissed before the anchor activity starts; on failure the server message is shown as a
 * toast.
 */
package com.hl.chat.liteav.ui.room;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Names the new room (the name the server proposed is filled in), opens it on the server
 * (api/room_open, which asks for real-name certification) and enters it as its owner; the room id
 * is the owner's user id.
 */
public class VoiceRoomCreateDialog extends Dialog {

    /**
     * Used for the empty-name toast and for starting the anchor activity.
     */
    private final Context context;

    public VoiceRoomCreateDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        setContentView(R.layout.dialog_voice_room_create);
        // Widens the window to MATCH_PARENT and centers it; setAttributes applies the changed
        // parameters.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
    }

    public void showVoiceRoomCreateDialog(String userId, String userName, String coverUrl, int audioQuality,
                                          boolean needRequest, String roomName) {
        EditText etName = findViewById(R.id.et_room_name);
        // A null roomName becomes an empty field, and setSelection puts the caret after the text.
        etName.setText(roomName == null ? "" : roomName);
        etName.setSelection(etName.getText().length());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Both listeners are set on every call, replacing the earlier ones rather than adding
        // more.
        findViewById(R.id.tv_create).setOnClickListener((View v) -> {
            // trim() makes a whitespace-only name count as empty, so it is rejected before any
            // request is sent.
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(context, "请输入房间名");
                return;
            }
            RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getCreateRoom(name)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        protected void onSuccess(Object data, String msg) {
                            dismiss();
                            // userId fills two argument slots of createRoom, with the trimmed name
                            // between them.
                            VoiceRoomAnchorActivity.createRoom(context, userId, name, userId, userName, coverUrl, audioQuality, needRequest);
                        }

                        @Override
                        protected void onFail(int code, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                        }

                        @Override
                        protected void onHttpError() {
                        }
                    });
        });
        show();
    }
}
