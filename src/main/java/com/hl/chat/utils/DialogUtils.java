/*
 * Shows a centred confirmation dialog whose confirm action depends on a status code, and performs
 * a server-confirmed logout in gun. showSettingDialog builds the view and wires confirm, cancel
 * and back-key handling around the same status. It shows the dialog only while the activity is not
 * finishing, and status 1 hands off to gun. gun calls the server first. Only when the response
 * code equals Constants.SUCCESS does it clear IM login, stored credentials and the activity stack.
 */
package com.hl.chat.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.activity.LoginActivity2;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.im.TUIUtils;
import com.hl.chat.liteav.basic.UserModel;
import com.hl.chat.liteav.basic.UserModelManager;
import com.hl.chat.manager.AppManager;
import com.hl.chat.utils.floatingview.FloatingView;
import com.tencent.imsdk.v2.V2TIMCallback;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class DialogUtils {
    /**
     * Lazy holder singleton: the instance is created the first time getInstance is called,
     * although the dialog methods themselves are static.
     */
    private static class DialogUtilsHolder {
        private static final DialogUtils sInstance = new DialogUtils();
    }

    public static DialogUtils getInstance() {
        return DialogUtilsHolder.sInstance;
    }

    /**
     * status picks what confirm does: 1 calls gun, 2 and 4 open this app's settings, 3 clears uid
     * and opens login. Statuses 3 and 4 hide cancel, so only confirm or back can
     * act.
     */
    public static void showSettingDialog(FragmentActivity mActivity, int status, String string) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_dialog_logout, null);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        TextView tv_line = view.findViewById(R.id.tv_line);
        content.setText(string);
        // Cancel and its divider are hidden together so the confirm button stands alone. Statuses
        // other than 2, 3 and 4 keep the confirm text defined in the layout.
        if (status == 3 || status == 4) {
            cancel.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        }
        if (status == 4 || status == 2) {
            sure.setText(mActivity.getString(R.string.go_setting));
        }
        if (status == 3) {
            sure.setText(mActivity.getString(R.string.go_login));
        }
        Dialog dialog = new Dialog(mActivity, R.style.transparentFrameWindowStyle);
        sure.setOnClickListener(v -> {
            if (status == 1) {
                gun(mActivity);
            } else if (status == 2 || status == 4) {
                SettingUtil.showInstalledAppDetails(mActivity, mActivity.getPackageName());
            } else if (status == 3) {
                SPUtils.put(mActivity, "uid", "");
                mActivity.startActivity(new Intent(mActivity, LoginActivity2.class));
                AppManager.getAppManager().finishAllActivity();

            }
            // Every confirm press dismisses the dialog, including an unmatched status where
            // confirm does nothing else.
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        WindowManager.LayoutParams attr = window.getAttributes();
        double width = mActivity.getResources().getDisplayMetrics().widthPixels;
        // The width is 80% of the screen width; for example, 1080 px gives 864 px.
        attr.width = (int) (0.8 * width);
        window.setAttributes(attr);
        dialog.setCanceledOnTouchOutside(false);
        // If the activity is already finishing, the dialog is not shown, so a late call leaves
        // nothing on screen.
        if (!dialog.isShowing() && !mActivity.isFinishing()) {
            dialog.show();
        }


        // The key listener is attached after show() and overrides back only for statuses 3 and 4.
        // Other statuses return false, so the dialog's default back handling applies.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // For status 3, back sends the user to the home screen without closing the
                    // dialog, so the login prompt remains. For status 4, back finishes the
                    // underlying activity.
                    if (status == 3) {
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_HOME);
                        mActivity.startActivity(i);
                        return true;
                    } else if (status == 4) {
                        mActivity.finish();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    public static void gun(Context activity) {
        HashMap<String, Object> params = new HashMap<>();
        // Asynchronous GET with no parameters. A network failure reaches the empty onFailed, so
        // the session stays as it was and no message is shown.
        OkHttpManager.getInstance(activity).getByAsyn(Apiv2Config.gun, params, new OkHttpCallBack() {
            @Override
            public void onSuccess(String url, String result) {
                BaseJson registerJson = new Gson().fromJson(result, BaseJson.class);
                // Only a code equal to Constants.SUCCESS triggers the local logout. Any other code
                // shows the server's msg as a toast and changes nothing.
                if (registerJson.getCode() == Constants.SUCCESS) {
                    // The IM logout result is not awaited: both callbacks are empty, and the local
                    // cleanup below runs immediately after this call.
                    TUIUtils.logout(new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }
                    });
                    FloatingView.get().remove();
                    UserModel userModel = new UserModel();
                    userModel.autoLogin = false;
                    UserModelManager.getInstance().setUserModel(userModel);
                    // Subscribers receive the plain string logout on the default EventBus before
                    // the stored uid, token and authStatus are cleared.
                    EventBus.getDefault().post("logout");
                    SPUtils.put(activity, "uid", "");
                    SPUtils.put(activity, "ACCESS_TOKEN", "");
                    SPUtils.put(activity, "authStatus", -1);
                    activity.startActivity(new Intent(activity, LoginActivity2.class));
                    AppManager.getAppManager().finishAllActivity();
                    SPUtils.put(activity, "authStatus", -1);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), registerJson.getMsg());
                }
            }

            @Override
            public void onFailed(IOException e) {
            }
        });

    }
}
