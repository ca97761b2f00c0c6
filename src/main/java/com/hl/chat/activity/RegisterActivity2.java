/*
 * Runs the phone-number registration screen. Tapping register checks that every field is filled
 * and the agreement box is ticked, then posts the form asynchronously and opens LoginActivity2
 * when the server's code equals Constants.SUCCESS. Tapping the code button checks for an
 * 11-character number, starts the countdown on that button and asks the presenter to send a code.
 * The presenter's callbacks store the token and profile through SPUtils. getData then builds a
 * UserModel, logs into IM with it, and on success opens MainActivity and closes every activity
 * AppManager tracks.
 */
package com.hl.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.MainActivity;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.base.MessageBeanOne;
import com.hl.chat.im.GenerateTestUserSig;
import com.hl.chat.im.TUIUtils;
import com.hl.chat.liteav.basic.UserModel;
import com.hl.chat.liteav.basic.UserModelManager;
import com.hl.chat.liteav.model.TRTCVoiceRoom;
import com.hl.chat.manager.AppManager;
import com.hl.chat.mvp.contract.RegisterContract;
import com.hl.chat.mvp.model.LoginResult;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.presenter.RegisterPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.TimeCountUtil;
import com.hl.chat.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity2 extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {
    // Views are bound by RegisterActivity2_ViewBinding
    TextView toolbarTitle;
    Toolbar toolbar;
    TextView tv_obtain_code;
    EditText et_mobile;
    EditText et_password;
    EditText et_confirm_password;
    EditText et_verification_code;
    EditText edit_invite;
    CheckBox ckAgree;
    private TimeCountUtil timer = null;
    private int tag = 1;
    private TRTCVoiceRoom mTRTCVoiceRoom;
    @Override
    protected void initData() {
        // The same countdown instance is started by the code button and cancelled in onDestroy, so
        // both rely on initData having run first.
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tv_obtain_code);

    }

    @Override
    protected void initView() {
        toolbarTitle.setText("注册账号");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register2;
    }


    private boolean isPwdShow = false;
    private boolean isPwdShow1 = false;
    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }


    /**
     * One dispatcher serves all four views wired in RegisterActivity2_ViewBinding, which routes
     * every click here through a DebouncingOnClickListener.
     */
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_registration_agreement:
                // Both agreement cases pass tag "url". In RegisterAgreementActivity, type "2"
                // loads the "reg_xie_yi" rule and type "5" loads "y_s_xie_yi".
                Bundle bundle=new Bundle();
                bundle.putString("type","2");
                bundle.putString("title","用户协议");
                bundle.putString("tag","url");
                startActivity(RegisterAgreementActivity.class, bundle);
                break;
            case R.id.tv_yinsi_agreement:
                bundle=new Bundle();
                bundle.putString("type","5");
                bundle.putString("title","隐私政策");
                bundle.putString("tag","url");
                startActivity(RegisterAgreementActivity.class, bundle);
                break;
            case R.id.liner_register:
                // Checks run in order and the first empty field shows its toast and returns, so
                // only one message appears per tap. The checks use the untrimmed text, so a field
                // holding only spaces passes here but is sent as an empty string.
                if (et_mobile.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                if (et_password.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "请输入密码");
                    return;
                }
                if (et_confirm_password.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "请确认密码");
                    return;
                }
                if (et_verification_code.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                if (!ckAgree.isChecked()) {
                    ToastUtils.showToast(mContext,"请同意用户协议和隐私政策");
                    return;
                }

                // The loading dialog opened here is closed in both onFailed and onSuccess.
                ProgressDialogUtils.createLoadingDialog(this);
                //POST提交
                Map<String, Object> map = new HashMap<>();
                map.put("username", et_mobile.getText().toString().trim());
                map.put("password", et_password.getText().toString().trim());
                map.put("affirm_password", et_confirm_password.getText().toString().trim());
                map.put("code", et_verification_code.getText().toString().trim());
                map.put("invitation_code", edit_invite.getText().toString().trim());
                OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.registerV2, map, new OkHttpCallBack() {
                    @Override
                    public void onFailed(IOException e) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.showToast(MyApplication.getContext(), "注册失败，请检查网络");
                    }

                    @Override
                    public void onSuccess(String url, String response) {

                        ProgressDialogUtils.cancelLoadingDialog();
                        Gson gson = new Gson();
                        // The server message is toasted whatever the code. Only a success code
                        // navigates, and this screen stays on the back stack under LoginActivity2.
                        BaseJson json = gson.fromJson(response, BaseJson.class);
                        if (json.getCode() == Constants.SUCCESS) {
                            startActivity(new Intent(mContext, LoginActivity2.class));
                        }
                        ToastUtils.showToast(MyApplication.getContext(), json.getMsg());
                        Log.e("请求成功参数", response);
                    }
                });
                break;
            case R.id.tv_obtain_code:
                //获取验证码
                if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.input_phoneNum1));
                    return;
                }
                // The length is checked after trimming, so 10 or 12 characters are rejected, while
                // any 11 characters pass.
                if (et_mobile.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(mContext, "手机号不正确");
                    return;
                }
                //验证码
                timer.start();
                presenter.verificationCode(et_mobile.getText().toString().trim());
                break;
        }
    }

    @Override
    public void registerSuccess(LoginResult result) {
        // Saves the returned user token under ACCESS_TOKEN together with is_wx set to "2".
        SPUtils.put(mContext, "ACCESS_TOKEN", result.getUser_token());
        SPUtils.put(mContext, "is_wx", "2");
    }

    @Override
    public void getVerificationCode(Object object) {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getData(PersonalDataResult result) {

        // The display name is saved under both "name" and "real_name". Sex is turned into a String
        // by concatenating it with "".
        SPUtils.put(mContext, "mobile", result.getAccount().getPhone());
        SPUtils.put(mContext, "isAuth", result.getAccount().getIs_auth());
        SPUtils.put(mContext, "name", result.getInfo().getName());
        SPUtils.put(mContext, "real_name", result.getInfo().getName());
        SPUtils.put(mContext, "uid", result.getInfo().getUid());
        SPUtils.put(mContext, "avatar", result.getInfo().getAvatar());
        SPUtils.put(mContext, "sex", "" + result.getInfo().getSex());

        // Reads back the uid and name that were just saved. The casts need uid to have been stored
        // as a String.
        String uid = (String) SPUtils.get(mContext, "uid", "");
        String name = (String) SPUtils.get(mContext, "name", "");
        UserModel userModel = new UserModel();
        userModel.userId = uid;
        userModel.userName = name;
        userModel.userAvatar = result.getInfo().getAvatar();
        // The IM signature is generated on the device from the uid and stored in the shared
        // UserModelManager before login reads it back.
        userModel.userSig = GenerateTestUserSig.genTestUserSig(uid);
        UserModelManager.getInstance().setUserModel(userModel);
        // Success or failure arrives through this V2TIMCallback, and both branches close the
        // loading dialog.
        TUIUtils.login(uid, UserModelManager.getInstance().getUserModel().userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext,"登录失败");
            }

            @Override
            public void onSuccess() {
                // The model set above is kept, with autoLogin added.
                UserModel loginUserModel = UserModelManager.getInstance().getUserModel();
                loginUserModel.autoLogin = true;
                UserModelManager.getInstance().setUserModel(loginUserModel);
                ProgressDialogUtils.cancelLoadingDialog();
                // MainActivity is started before finishAllActivity runs, so the app is left with
                // MainActivity alone instead of the registration and login screens.
                Intent i=new Intent(mContext,MainActivity.class);
                startActivity(i);
                AppManager.getAppManager().finishAllActivity();

            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops updating tv_obtain_code after the screen is gone.
        timer.cancel();//取消
    }

    @Override
    public void onFail() {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // Turns on ImmersionBar's keyboard handling so the input fields stay usable while the soft
        // keyboard is open.
        return super.createStatusBarConfig().keyboardEnable(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Receives EventBus posts on the main thread. The two tags are tested separately rather than
     * with else-if, so each matching tag opens its own screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBeanOne status) {
        if (status.getTag()== Constants.RELOGIN_ONE){
            goToActivity(SelectSexyActivity.class);
        }
        if (status.getTag()==Constants.RELOGIN_TWO){
            goToActivity(PerfectPersonalDataActivity.class);
        }

    }


}
