/*
 * Runs the account-cancellation screen: it loads cancellation rules and reasons, sends an SMS
 * code, and submits the code with a chosen reason before logging the user out. initData requests
 * the rule texts and creates the SMS countdown, and initView fills the account field with the
 * mobile number saved in SPUtils. onClick dispatches by view id. The reason row opens a picker
 * over options1Age, and the SMS button starts the countdown and sends the code. The confirm button
 * validates input and asks for confirmation, then calls logoutUserSubmit. The picker listener, the
 * validation and the submit request all share the reason field.
 */
package com.hl.chat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseActivity;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.CancellationBean;
import com.hl.chat.im.TUIUtils;
import com.hl.chat.liteav.basic.UserModel;
import com.hl.chat.liteav.basic.UserModelManager;
import com.hl.chat.manager.AppManager;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.TimeCountUtil;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.utils.floatingview.FloatingView;
import com.hl.chat.view.dialog.CancellationDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CancellationActivity extends BaseActivity {
    TextView toolbarTitle;
    Toolbar toolbar;
    TextView tv_reason;
    TextView tv_rule;
    TextView edit_account;
    EditText edit_code;
    TextView tv_getSms;
    TextView edit_reason;
    LinearLayout liner_reason;
    /**
     * Filled by getUserRule; it stays empty until that request succeeds and stays empty if it
     * fails.
     */
    private ArrayList<String> options1Age = new ArrayList<>();
    public OptionsPickerView pvOptions;
    /**
     * Index of the last chosen reason, used to reopen the picker on that entry.
     */
    private int options = 0;
    private TimeCountUtil timer = null;
    /**
     * Sent as revoke_text; while it is empty, tv_sure refuses to submit.
     */
    private String reason = "";
    private CancellationDialog dialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void initData() {
        getUserRule();
        // The countdown is tied to tv_getSms, started from onClick and cancelled in onDestroy.
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tv_getSms);
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("注销账户");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pvOptions = new OptionsPickerView(mContext);
        pvOptions.setCancelable(true);
        String mobile = (String) SPUtils.get(mContext,"mobile","");
        edit_account.setText(mobile);
    }

    public void getUserRule() {
        Map<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.getUserRule, map, new OkHttpCallBack() {
            @Override
            public void onSuccess(String url, String json) {

                // The body is parsed once as BaseJson just to read the code, and again as
                // CancellationBean only on success.
                BaseJson bj = new Gson().fromJson(json, BaseJson.class);
                if (bj.getCode() == Constants.SUCCESS) {
                    CancellationBean bean = new Gson().fromJson(json, CancellationBean.class);
                    String s1 = "";
                    for (int i = 0; i < bean.getData().getOff_user_rule_1().size(); i++) {
                        // Builds a numbered list, one line per entry, each ending in a newline:
                        // descs A and B give "1.A\n2.B\n", and an empty list gives empty text.
                        s1 += (i + 1) + "." + bean.getData().getOff_user_rule_1().get(i).getDesc() + "\n";
                    }
                    tv_reason.setText(s1);
                    String s2 = "";
                    for (int i = 0; i < bean.getData().getOff_user_rule_2().size(); i++) {
                        s2 += (i + 1) + "." + bean.getData().getOff_user_rule_2().get(i).getDesc() + "\n";
                    }
                    tv_rule.setText(s2);
                    // Each successful call appends, so these entries add to whatever the list
                    // already holds.
                    for (int i = 0; i < bean.getData().getOff_user_reason().size(); i++) {
                        options1Age.add(bean.getData().getOff_user_reason().get(i).getDesc());
                    }
                }
            }

            // On failure the rule texts are not set and the picker has no reasons.
            @Override
            public void onFailed(IOException e) {

            }
        });
    }

    public void sendSms() {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        // The phone number comes from edit_account, which initView filled from the saved mobile
        // number.
        map.put("phone", edit_account.getText().toString().trim());
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.sendSms, map, new OkHttpCallBack() {
            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson bj = new Gson().fromJson(json, BaseJson.class);
                // Only the success code shows a toast; any other code just closes the loading
                // dialog.
                if (bj.getCode() == Constants.SUCCESS) {
                    ToastUtil.toastShortMessage("发送成功");
                }
            }

            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }
        });
    }

    public void logoutUserSubmit() {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("code", edit_code.getText().toString().trim());
        // reason is non-empty here because tv_sure checks it before showing the confirmation
        // dialog.
        map.put("revoke_text", reason);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.logoutUserSubmit, map, new OkHttpCallBack() {
            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson bj = new Gson().fromJson(json, BaseJson.class);
                if (bj.getCode() == Constants.SUCCESS) {
                    ToastUtil.toastShortMessage("操作成功");
                    // The local logout steps below run only after the IM logout succeeds. If it
                    // fails, the error is shown, and uid and the user model are left as they were.
                    TUIUtils.logout(new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            FloatingView.get().remove();
                            UserModel loginInfo = new UserModel();
                            loginInfo.autoLogin = false;
                            // Replaces the current user model with a fresh one whose autoLogin is
                            // false.
                            UserModelManager.getInstance().setUserModel(loginInfo);
                            EventBus.getDefault().post("logout");
                            // uid is cleared before the login screen starts and the activities
                            // tracked by AppManager are finished.
                            SPUtils.put(mContext, "uid", "");
                            startActivity(new Intent(mContext, LoginActivity2.class));
                            AppManager.getAppManager().finishAllActivity();
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            ToastUtils.showToast(mContext, errorMsg);
                        }
                    });
                    // Runs right after the IM logout is requested, without waiting for its result,
                    // so authStatus is -1 even if that logout later fails.
                    SPUtils.put(mContext, "authStatus", -1);
                } else {
                    ToastUtil.toastShortMessage(bj.getMsg());
                }

            }

            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liner_reason:
                pvOptions.setPicker(options1Age);
                pvOptions.setTitle("");
                pvOptions.setCyclic(false);
                pvOptions.setSelectOptions(options);
                pvOptions.setOnoptionsSelectListener((options1, option2, options3) -> {
                    // Rejects an index outside options1Age, which covers any index if the reasons
                    // never loaded; with three reasons only 0 to 2 pass.
                    if (options1 < 0 || options1 >= options1Age.size()) {
                        return;
                    }
                    options = options1;
                    edit_reason.setText(options1Age.get(options1));
                    reason = options1Age.get(options1);
                });
                pvOptions.show();
                break;
            case R.id.tv_getSms:
                //获取验证码
                if (!edit_account.getText().toString().trim().isEmpty()) {
                    // The countdown starts once the phone field is non-empty, before the request
                    // goes out and regardless of its result.
                    timer.start();
                    sendSms();
                } else {
                    ToastUtil.toastShortMessage("请输入手机号码");
                }
                break;
            case R.id.tv_sure:
                // Checks the code first, then the reason, and each failure stops with a toast, so
                // the dialog appears only when both are filled.
                if (edit_code.getText().toString().trim().isEmpty()) {
                    ToastUtil.toastShortMessage("请输入验证码");
                    return;
                }
                if (reason.isEmpty()) {
                    ToastUtil.toastShortMessage("请选择注销原因");
                    return;
                }
                // A new dialog is built per tap; confirming dismisses it first and then submits.
                dialog = new CancellationDialog(mContext, R.style.DialogStyle);
                dialog.show();
                dialog.setClicklistener(new CancellationDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        dialog.dismiss();
                        logoutUserSubmit();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null only if the activity is destroyed before initData created it.
        if (timer != null) {
            timer.cancel();
        }
    }
}
