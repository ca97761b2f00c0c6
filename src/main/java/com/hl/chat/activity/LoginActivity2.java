/*
 * Runs the login screen and carries a signed-in user on to the main screen. A password login or a
 * WeChat authorisation each posts to the same login endpoint (`Apiv2Config.loginV2`). On success
 * that request stores the token and calls `checkMsg`. `checkMsg` either opens profile completion
 * or calls `userInfo`, which hands off to `setDataUser`. `setDataUser` writes the profile into
 * SPUtils preferences, logs into the IM SDK, and then opens `MainActivity`. The preference keys
 * (`ACCESS_TOKEN`, `uid`, `name`, `avatar`, `sex`, `mobile`, `is_wx`) are the state shared across
 * these steps. Older presenter callbacks from LoginContract run beside this direct HTTP path.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.MainActivity;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.base.MessageBeanOne;
import com.hl.chat.beanv2.LoginAfterBean;
import com.hl.chat.beanv2.LoginInfoBean;
import com.hl.chat.beanv2.UserInfoBean;
import com.hl.chat.im.GenerateTestUserSig;
import com.hl.chat.im.TUIUtils;
import com.hl.chat.im.chat3.EnFloatingService;
import com.hl.chat.liteav.basic.UserModel;
import com.hl.chat.liteav.basic.UserModelManager;
import com.hl.chat.manager.AppManager;
import com.hl.chat.mvp.contract.LoginContract;
import com.hl.chat.mvp.model.LoginResult;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.WXLoginResult;
import com.hl.chat.mvp.model.WxDataBean;
import com.hl.chat.mvp.presenter.LoginPersenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the View of LoginContract, with a LoginPersenter created in `createPresenter`.
 * `loginSuccess`, `getData`, `wxLogin` and `onFail` are the presenter-facing callbacks, while
 * `onClick` drives its own requests through OkHttpManager.
 */
public class LoginActivity2 extends BaseMvpActivity<LoginPersenter> implements LoginContract.View {
    @BindView(R.id.edit_num)
    EditText edit_num;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.ll_one)
    ImageView llOne;
    @BindView(R.id.tv_cancel)
    ImageView tvCancel;
    @BindView(R.id.tv_registration_agreement)
    TextView tvRegistrationAgreement;
    @BindView(R.id.tv_yinsi_agreement)
    TextView tvYinsiAgreement;
    @BindView(R.id.ck_agree)
    CheckBox ckAgree;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_ck)
    LinearLayout llCk;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    EditText etAccount;
    EditText etPas;
    ImageView ivClear;
    ImageView ivHide;
    TextView tvForgetPas;
    TextView tvRememberAccount;
    private boolean isPwdShow = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty stored uid is taken as an existing session, so the screen is skipped for
        // `MainActivity`. `finish()` does not return from this method, so the service stop below
        // still runs on that path.
        if (!SPUtils.get(mContext, "uid", "").equals("")) {
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
            finish();

        }

        // Runs on every creation, whether or not the login screen is skipped.
        EnFloatingService.stopService(this);
    }

    //当前界面id逻辑
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login2;
    }

    //在这里初始化一些数据及控件
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Transparent status bar with light icons over a white navigation bar with dark icons,
        // matching the full-bleed login layout.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)//修改为该页面的颜色
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();

        //未设置语言时默认中文
        if (SPUtils.get(mContext, "LANGUAGE", "").equals("")) {
            SPUtils.put(mContext, "LANGUAGE", "zh-CN");
        }

        // Stores the current time in milliseconds as a string under "time" each time the view is
        // set up, overwriting any earlier value.
        SPUtils.put(mContext, "time", System.currentTimeMillis() + "");
    }

    @Override
    public LoginPersenter createPresenter() {
        return new LoginPersenter();
    }


    /**
     * Checks the rules in order and shows a toast only for the first one that fails. Nothing is
     * returned, so a caller cannot tell that input passed. Each length check rejects length 5 or
     * less: "12345" is refused and "123456" passes.
     */
    private void judgePhoneNum(String phoneNum, String code) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_account));
        } else if (phoneNum.length() <= 5) {
            ToastUtils.showToast(mContext, "账号长度不能小于6位");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_password));
        } else if (code.length() <= 5) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.password_length));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills the account field from the stored "mobile" value, which `getData` and
        // `setDataUser` write. An empty stored value leaves whatever the field already holds.
        if (!SPUtils.get(mContext, "mobile", "").equals("")) {
            edit_num.setText((String) SPUtils.get(mContext, "mobile", ""));
        }
    }

    //MVP登录回调接口
    @Override
    public void loginSuccess(LoginResult loginResult) {
        // Closes the loading dialog before the null check, so it disappears even when no result
        // arrives. A null result leaves the user on this screen.
        ProgressDialogUtils.cancelLoadingDialog();
        if (loginResult != null) {
            SPUtils.put(mContext, "ACCESS_TOKEN", loginResult.getToken());
            SPUtils.put(this, "sex", loginResult.getSex());
            goToActivity(MainActivity.class);
            finish();
        }
    }


    @Override
    public void getData(PersonalDataResult loginResult) {

        // Copies the account and info sections into preferences. "name" and "real_name" both take
        // the info name, and sex is stored as a string through concatenation.
        SPUtils.put(mContext, "mobile", loginResult.getAccount().getPhone());
        SPUtils.put(mContext, "isAuth", loginResult.getAccount().getIs_auth());
        SPUtils.put(mContext, "name", loginResult.getInfo().getName());
        SPUtils.put(mContext, "real_name", loginResult.getInfo().getName());
        SPUtils.put(mContext, "uid", loginResult.getInfo().getUid());
        SPUtils.put(mContext, "avatar", loginResult.getInfo().getAvatar());
        SPUtils.put(mContext, "sex", loginResult.getInfo().getSex() + "");
        // Reads uid and name back from preferences instead of from the result, so the IM identity
        // matches exactly what was stored.
        String uid = (String) SPUtils.get(mContext, "uid", "");
        String userName = (String) SPUtils.get(mContext, "name", "");


        UserModel userModel = new UserModel();
        userModel.userId = uid;
        userModel.userName = userName;
        userModel.userAvatar = loginResult.getInfo().getAvatar();
        // The user signature is generated locally from the user id. The model is registered before
        // `TUIUtils.login`, which reads the signature back from UserModelManager.
        userModel.userSig = GenerateTestUserSig.genTestUserSig(userModel.userId);
        UserModelManager.getInstance().setUserModel(userModel);
        // On IM error the dialog closes and a failure toast shows, leaving the user here. On
        // success autoLogin is set on the stored model, `MainActivity` starts, and AppManager
        // finishes the activities it tracks.
        TUIUtils.login(uid, UserModelManager.getInstance().getUserModel().userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "登录失败");
            }

            @Override
            public void onSuccess() {
                UserModel userModel = UserModelManager.getInstance().getUserModel();
                userModel.autoLogin = true;
                UserModelManager.getInstance().setUserModel(userModel);
                ProgressDialogUtils.cancelLoadingDialog();
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);

                AppManager.getAppManager().finishAllActivity();
            }
        });

    }


    @Override
    public void wxLogin(WXLoginResult loginInfoBean) {
        // Stores the token returned by the presenter's WeChat login. The loading dialog is built
        // from `mContext` cast to Activity, so `mContext` must be an Activity at this point.
        SPUtils.put(mContext, "ACCESS_TOKEN", loginInfoBean.getUser_token());

        ProgressDialogUtils.createLoadingDialog(((Activity) mContext));
    }

    /**
     * Only closes the dialog; the user gets no message here.
     */
    @Override
    public void onFail() {
        //请求失败
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                .keyboardEnable(true);           // 解决软键盘与底部输入框冲突问题
    }

    @Override
    protected boolean isRegisterEventBus() {
        // The two `@Subscribe` handlers below receive MessageBeanOne and WxDataBean events only
        // while this activity is registered with EventBus, which this flag requests.
        return true;
    }


    @OnClick({R.id.tv_register, R.id.tv_login, R.id.tv_code_login,
            R.id.tv_cancel, R.id.tv_registration_agreement, R.id.tv_yinsi_agreement,
            R.id.ll_login, R.id.iv_wx_login
    })
    public void onClick(View view) {
        // One Bundle per click; only the two agreement cases put anything into it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            // This entry to RegisterActivity2 is gated on the agreement checkbox, while
            // `tv_register` further down opens the same screen without that check.
            case R.id.ll_login:
                if (!ckAgree.isChecked()) {
                    ToastUtils.showToast(mContext, "请同意用户协议和隐私政策");
                    return;
                }
                goToActivity(RegisterActivity2.class);
                break;
            case R.id.tv_registration_agreement:
                // The "type" values "2" and "5" tell RegisterAgreementActivity which of the two
                // agreement pages to load, and "tag" marks the content as a url.
                bundle.putString("type", "2");
                bundle.putString("title", "用户协议");
                bundle.putString("tag", "url");
                startActivity(RegisterAgreementActivity.class, bundle);
                break;
            case R.id.tv_yinsi_agreement:

                bundle.putString("type", "5");
                bundle.putString("title", "隐私政策");
                bundle.putString("tag", "url");
                startActivity(RegisterAgreementActivity.class, bundle);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_code_login:
                goToActivity(RegisterActivity.class);
                break;


            case R.id.tv_login:

                // Checks run as account, then password, then agreement. Text is trimmed first, so
                // an all-space field counts as empty, and the trimmed values are what is sent.
                if (edit_num.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(MyApplication.getContext(), "请输入账户");
                    return;
                }
                if (edit_password.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(MyApplication.getContext(), "请输入密码");
                    return;
                }
                if (!ckAgree.isChecked()) {
                    ToastUtils.showToast(mContext, "请同意用户协议和隐私政策");
                    return;
                }

                //登录账号
                ProgressDialogUtils.createLoadingDialog(this);
                // Request body for password login. The "type" value "password" shares `loginV2`
                // with the WeChat path, which sends "wechat" with openid and unionid instead.
                Map<String, Object> data = new HashMap<>();
                data.put("username", edit_num.getText().toString().trim());
                data.put("password", edit_password.getText().toString().trim());
                data.put("type", "password");

                // A network failure only closes the dialog, with no message to the user.
                OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.loginV2,
                        data, new OkHttpCallBack() {
                            @Override
                            public void onFailed(IOException e) {
                                ProgressDialogUtils.cancelLoadingDialog();
                            }

                            @Override
                            public void onSuccess(String url, String result) {
                                // Starts the app SDKs on the first successful response if they are
                                // not yet running, enabling push auto-init before
                                // `MyApplication.initSdk()`.
                                if (!MyApplication.getSdkIsInit()) {
                                    XGPushConfig.setAutoInit(true);
                                    MyApplication.initSdk();
                                }

                                ProgressDialogUtils.cancelLoadingDialog();

                                // 响应中含登录token，不输出响应内容
                                Log.e("请求成功参数登录接口", "login response received");
                                // The response is parsed twice: as BaseJson for code and msg, and
                                // only on success as LoginInfoBean for the token.
                                BaseJson baseJson =
                                        new Gson().fromJson(result, BaseJson.class);

                                // The token must be stored before `checkMsg` runs, since that step
                                // and `userInfo` are the authenticated follow-up calls. "is_wx" is
                                // set to "1" here as on the WeChat path.
                                if (baseJson.getCode() == Constants.SUCCESS) {
                                    LoginInfoBean loginInfoBean =
                                            new Gson().fromJson(result, LoginInfoBean.class);

                                    SPUtils.put(mContext, "ACCESS_TOKEN", loginInfoBean.getData().getToken());
                                    SPUtils.put(mContext, "is_wx", "1");

                                    checkMsg();


                                } else if (baseJson.getCode() == 399) {
                                    // Code 399 gets a modal dialog with the server's message;
                                    // every other non-success code gets a toast.
                                    showNormalDialog(baseJson.getMsg());
                                } else {
                                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                                }

                            }
                        });

                break;


            case R.id.tv_register:
                goToActivity(RegisterActivity2.class);
                break;

            case R.id.iv_wx_login:
                if (!ckAgree.isChecked()) {
                    ToastUtils.showToast(mContext, "请同意用户协议和隐私政策");
                    return;
                }
                // 通过WXAPIFactory工厂，获取IWXAPI的实例
                WXapi = WXAPIFactory.createWXAPI(getApplicationContext(), Constants.APP_ID, true);

                //将该app注册到微信
                WXapi.registerApp(Constants.APP_ID);

                // Asks the WeChat app for user-info authorisation with a fixed state string. The
                // reply does not come back to this method; login continues when a WxDataBean event
                // reaches `onEvent`.
                SendAuth.Req req = new SendAuth.Req();
                //授权读取用户信息
                req.scope = "snsapi_userinfo";
                //自定义信息
                req.state = "wechat_sdk_demo";
                //向微信发送请求
                WXapi.sendReq(req);


                break;

        }
    }

    //登录失败提示对话框
    private void showNormalDialog(String msg) {
        // Modal notice with the app logo and a single button that only dismisses it.
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setIcon(R.drawable.ic_app_logo);
        normalDialog.setTitle("提示");
        normalDialog.setMessage(msg);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }


    /**
     * Second login step, reached from both the password and WeChat paths once `ACCESS_TOKEN` is
     * stored. It sends the stored push token, or an empty string when none is stored.
     */
    public void checkMsg() {

        // Opens a fresh dialog because the login callback closed its own before calling here.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> data = new HashMap<>();

        data.put("push_token", SPUtils.get(mContext, "pushToken", ""));


        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.loginAfter,
                data, new OkHttpCallBack() {
                    @Override
                    public void onFailed(IOException e) {
                        ProgressDialogUtils.cancelLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String url, String result) {
                        ProgressDialogUtils.cancelLoadingDialog();

                        BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);

                        if (baseJson.getCode() == Constants.SUCCESS) {

                            LoginAfterBean loginAfterBean =
                                    new Gson().fromJson(result, LoginAfterBean.class);

                            // A "next" of "edit_info" routes to profile completion, pre-filled
                            // from preferences written just before. Any other value continues to
                            // `userInfo`. A non-success code takes neither branch and leaves the
                            // user on this screen.
                            if (loginAfterBean.getData().getNext().equals("edit_info")) {
                                SPUtils.put(mContext, "name", loginAfterBean.getData().getInfo().getNick());
                                SPUtils.put(mContext, "avatar", loginAfterBean.getData().getInfo().getAvatar());
                                SPUtils.put(mContext, "sex", loginAfterBean.getData().getInfo().getSex() + "");
                                SPUtils.put(mContext, "age", loginAfterBean.getData().getInfo().getAge() + "");
                                goToActivity(PerfectPersonalDataActivity.class);
                            } else {
                                userInfo();
                            }

                        }

                        Log.e("请求成功参数", result);
                    }
                });

    }


    /**
     * Fetches the signed-in user's profile with no query parameters. Only a success code moves on
     * to `setDataUser`; other codes and failures just close the dialog.
     */
    public void userInfo() {

        ProgressDialogUtils.createLoadingDialog(this);

        HashMap<String, Object> data = new HashMap<>();

        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.userInfo,
                data, new OkHttpCallBack() {
                    @Override
                    public void onFailed(IOException e) {
                        ProgressDialogUtils.cancelLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String url, String result) {

                        ProgressDialogUtils.cancelLoadingDialog();

                        BaseJson baseJson =
                                new Gson().fromJson(result, BaseJson.class);

                        if (baseJson.getCode() == Constants.SUCCESS) {
                            UserInfoBean userInfoBean =
                                    new Gson().fromJson(result, UserInfoBean.class);

                            setDataUser(userInfoBean);


                        }

                        Log.e("请求成功参数获取个人中心", result);
                    }
                });

    }

    /**
     * Same storage and IM login sequence as `getData`, fed from UserInfoBean. The numeric id
     * becomes the uid string through concatenation: id 42 is stored as "42". That string is what
     * `onCreate` later checks to skip this screen.
     */
    public void setDataUser(UserInfoBean userInfoBean) {
        SPUtils.put(mContext, "mobile", userInfoBean.getData().getPhone());
        SPUtils.put(mContext, "name", userInfoBean.getData().getName());
        SPUtils.put(mContext, "real_name", userInfoBean.getData().getName());
        SPUtils.put(mContext, "uid", userInfoBean.getData().getId() + "");
        SPUtils.put(mContext, "avatar", userInfoBean.getData().getAvatar());
        SPUtils.put(mContext, "sex", userInfoBean.getData().getSex() + "");
        String uid = (String) SPUtils.get(mContext, "uid", "");
        String userName = (String) SPUtils.get(mContext, "name", "");


        UserModel userModel = new UserModel();
        userModel.userId = uid;
        userModel.userName = userName;
        userModel.userAvatar = userInfoBean.getData().getAvatar();
        userModel.userSig = GenerateTestUserSig.genTestUserSig(userModel.userId);
        UserModelManager.getInstance().setUserModel(userModel);
        // IM login with the signature just stored in UserModelManager; error keeps the user here
        // with a toast.
        TUIUtils.login(uid, UserModelManager.getInstance().getUserModel().userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "登录失败");
            }

            @Override
            public void onSuccess() {
                UserModel userModel = UserModelManager.getInstance().getUserModel();
                userModel.autoLogin = true;
                UserModelManager.getInstance().setUserModel(userModel);
                ProgressDialogUtils.cancelLoadingDialog();
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);

                // Runs after `startActivity`, so the new `MainActivity` is already launching when
                // the tracked activities are finished.
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBeanOne mes) {
        // The two tags are checked independently rather than as else-if. A tag matching neither
        // constant is ignored.
        if (mes.getTag() == Constants.RELOGIN_ONE) {
            //跳转选性别界面
            goToActivity(SelectSexyActivity.class);
        }
        if (mes.getTag() == Constants.RELOGIN_TWO) {
            //跳转个人信息界面
            goToActivity(PerfectPersonalDataActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxDataBean wxDataBean) {
        // Saves the WeChat nickname, avatar and sex before the server login, so these values are
        // in preferences even if that login fails.
        SPUtils.put(mContext, "name", wxDataBean.getNickname());
        SPUtils.put(mContext, "avatar", wxDataBean.getHeadimgurl());
        SPUtils.put(mContext, "sex", wxDataBean.getSex() + "");
        SPUtils.put(mContext, "is_wx", "1");


        String json = new Gson().toJson(wxDataBean);

        wechat(wxDataBean.getOpenid(), wxDataBean.getUnionid());
    }

    //微信接口实例
    private static IWXAPI WXapi;

    /**
     * WeChat counterpart of the password login. It posts openid and unionid with type "wechat" to
     * the same endpoint and, on success, stores the token and continues to `checkMsg`. Unlike the
     * password path, there is no separate branch for code 399.
     */
    public void wechat(String openid, String unionid) {


        Map<String, Object> data = new HashMap<>();
        data.put("openid", openid);
        data.put("unionid", unionid);
        data.put("type", "wechat");

        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.loginV2,
                data, new OkHttpCallBack() {
                    @Override
                    public void onFailed(IOException e) {
                        ProgressDialogUtils.cancelLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String url, String result) {
                        ProgressDialogUtils.cancelLoadingDialog();

                        // 响应中含登录token，不输出响应内容
                        Log.e("请求成功参数登录接口", "login response received");

                        BaseJson baseJson =
                                new Gson().fromJson(result, BaseJson.class);

                        if (baseJson.getCode() == Constants.SUCCESS) {
                            LoginInfoBean loginInfoBean =
                                    new Gson().fromJson(result, LoginInfoBean.class);

                            SPUtils.put(mContext, "ACCESS_TOKEN", loginInfoBean.getData().getToken());
                            SPUtils.put(mContext, "is_wx", "1");

                            checkMsg();

                        }

                        // Runs after the success branch too, so the server message is toasted on
                        // every parsed response, successful or not.
                        ToastUtils.showToast(MyApplication.getContext(),baseJson.getMsg());

                    }
                });
    }

}
