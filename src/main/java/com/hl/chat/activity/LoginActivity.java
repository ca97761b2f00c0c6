/*
 * Serves as the entry screen for signing in, and WeChat authorization is the login path started
 * from here. A stored non-empty "uid" skips the screen and opens MainActivity directly. Tapping
 * the WeChat button sends an authorization request once the agreement box is checked. A WxDataBean
 * event then stores profile basics and asks the presenter to log in, and the wxLogin callback
 * stores the token and fetches the account profile. getData saves that profile to preferences,
 * logs into the IM service with a generated signature, and on success opens MainActivity and
 * finishes all activities.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.MainActivity;
import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.base.MessageBeanOne;
import com.hl.chat.im.GenerateTestUserSig;
import com.hl.chat.im.TUIUtils;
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
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity<LoginPersenter> implements LoginContract.View {

    @BindView(R.id.iv_hide)
    ImageView ivHide;
    @BindView(R.id.ck_agree)
    CheckBox ckAgree;
    private boolean isPwdShow = false;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.ll_one)
    ImageView llOne;
    @BindView(R.id.tv_rememberAccount)
    TextView tvRememberAccount;
    @BindView(R.id.tv_forgetPas)
    TextView tvForgetPas;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_pas)
    EditText etPas;
    @BindView(R.id.tv_cancel)
    ImageView tvCancel;
    @BindView(R.id.tv_registration_agreement)
    TextView tvRegistrationAgreement;
    @BindView(R.id.tv_yinsi_agreement)
    TextView tvYinsiAgreement;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_ck)
    LinearLayout llCk;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Static, so it outlives this activity. It is recreated and re-registered on every WeChat
     * button tap.
     */
    private static IWXAPI WXapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In this file uid is written only by getData after a profile fetch, so a non-empty value
        // is taken as an existing session.
        Object is_login = SPUtils.get(mContext, "uid", "");
        if (!is_login.equals("")) {
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)                                          //导航栏深色字体--在支持 设置导航栏颜色的设备生效
                .init();

        //语言初始化
        if (SPUtils.get(mContext, "LANGUAGE", "").equals("")) {
            SPUtils.put(mContext, "LANGUAGE", "zh-CN");
        }
        // Overwrites the stored "time" with the current epoch milliseconds, as a string, each time
        // the view is set up.
        SPUtils.put(mContext, "time", System.currentTimeMillis() + "");
    }

    @Override
    protected void initData() {
    }

    @Override
    public LoginPersenter createPresenter() {
        return new LoginPersenter();
    }

    /**
     * The checks run in order and only the first failing one shows a toast; nothing is shown when
     * all pass. Both values need at least six characters: "abcde" (length 5) is rejected, while
     * "abcdef" is accepted.
     */
    private void judgePhoneNum(String account, String pas) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_account));
        } else if (account.length() <= 5) {
            ToastUtils.showToast(mContext, "账号长度不能小于6位");
        } else if (TextUtils.isEmpty(pas)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_password));
        } else if (pas.length() <= 5) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.password_length));
        }
    }

    //当页面返回后数据刷新
    @Override
    protected void onResume() {
        super.onResume();
        // Whenever the screen comes back to the front, the account field is prefilled with the
        // stored "mobile", which getData writes.
        if (!SPUtils.get(mContext, "mobile", "").equals("")) {
            etAccount.setText((CharSequence) SPUtils.get(mContext, "mobile", ""));
        }
    }

    @Override
    public void loginSuccess(LoginResult loginResult) {
        // The dialog is closed even when loginResult is null, in which case the user stays on this
        // screen.
        ProgressDialogUtils.cancelLoadingDialog();
        if (loginResult != null) {
            SPUtils.put(mContext, "ACCESS_TOKEN", loginResult.getToken());
            SPUtils.put(LoginActivity.this, "sex", loginResult.getSex());
            // The token and sex are stored before navigating to MainActivity and closing this
            // screen.
            goToActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void getData(PersonalDataResult personalDataResult) {
        // Every profile value goes into preferences first. sex is stored as a string by appending
        // "".
        SPUtils.put(mContext, "mobile", personalDataResult.getAccount().getPhone());
        SPUtils.put(mContext, "isAuth", personalDataResult.getAccount().getIs_auth());
        SPUtils.put(mContext, "name", personalDataResult.getInfo().getName());
        // real_name receives the same display name as name.
        SPUtils.put(mContext, "real_name", personalDataResult.getInfo().getName());
        SPUtils.put(mContext, "uid", personalDataResult.getInfo().getUid());
        SPUtils.put(mContext, "avatar", personalDataResult.getInfo().getAvatar());
        SPUtils.put(mContext, "sex", personalDataResult.getInfo().getSex() + "");

        // uid and name are read back from the preference values written just above.
        String uid = (String) SPUtils.get(mContext, "uid", "");
        String name = (String) SPUtils.get(mContext, "name", "");
        //TRTC
        UserModel model = new UserModel();
        model.userId = uid;
        model.userName = name;
        model.userAvatar = personalDataResult.getInfo().getAvatar();
        // The IM login signature is generated on the device from the user id by
        // GenerateTestUserSig.
        model.userSig = GenerateTestUserSig.genTestUserSig(model.userId);
        UserModelManager.getInstance().setUserModel(model);
        // The IM login reuses the signature just stored in UserModelManager. The loading dialog
        // opened in wxLogin stays up until one of the two callbacks below closes it.
        TUIUtils.login(uid, UserModelManager.getInstance().getUserModel().userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ProgressDialogUtils.cancelLoadingDialog();
                // On failure the user stays on this screen and sees a toast saying login failed.
                ToastUtils.showToast(mContext, "登录失败");
            }

            @Override
            public void onSuccess() {
                //存储用户信息
                UserModel model = UserModelManager.getInstance().getUserModel();
                // autoLogin is set only after the IM login succeeds, and the model is stored again
                // so the manager holds the updated flag.
                model.autoLogin = true;
                UserModelManager.getInstance().setUserModel(model);
                ProgressDialogUtils.cancelLoadingDialog();
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // MainActivity is started first, and then AppManager finishes all activities, so
                // back does not lead to the login flow.
                AppManager.getAppManager().finishAllActivity();

            }
        });
    }

    @Override
    public void wxLogin(WXLoginResult loginResult) {
        // Second step of the WeChat flow: the server token is stored before getData is requested.
        // The dialog opened here is closed by getData's IM callbacks or by onFail.
        SPUtils.put(mContext, "ACCESS_TOKEN", loginResult.getUser_token());
        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        // getData reads getInfo and getAccount, the two parts named in "info,account".
        presenter.getData("", "info,account");
    }


    @Override
    public void onFail() {
        // Presenter failure path. It only closes the loading dialog and leaves the user on this
        // screen.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                .keyboardEnable(true);//解决软键盘与底部输入框冲突问题
    }


    @OnClick({R.id.tv_cancel, R.id.tv_registration_agreement, R.id.tv_yinsi_agreement, R.id.ll_login, R.id.iv_wx_login})
    public void onClick(View view) {
        // A fresh bundle is built for each click, and only the two agreement cases fill it.
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            // Both agreement links open RegisterAgreementActivity with tag "url", each with its
            // matching title. Type "2" selects the user agreement and type "5" the privacy policy.
            case R.id.tv_registration_agreement:
                bundle.putString("type", "2");//注册协议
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
            case R.id.ll_login:
                // Registration and WeChat login both require the agreement box to be checked.
                // Otherwise the only result is a toast asking for consent.
                if (ckAgree.isChecked()) {
                    goToActivity(RegisterActivity.class);
                } else {
                    ToastUtils.showToast(mContext, "请同意用户协议和隐私政策");
                }
                break;
            case R.id.iv_wx_login:
                if (ckAgree.isChecked()) {
                    //wxLogin
                    WXapi = WXAPIFactory.createWXAPI(getApplicationContext(), Constants.APP_ID, true);
                    WXapi.registerApp(Constants.APP_ID);
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo";
                    WXapi.sendReq(req);
                } else {
                    ToastUtils.showToast(mContext, "请同意用户协议和隐私政策");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBeanOne messageBean) {
        // The two tags are checked independently and both checks always run. RELOGIN_ONE opens
        // SelectSexyActivity and RELOGIN_TWO opens PerfectPersonalDataActivity.
        if (messageBean.getTag() == Constants.RELOGIN_ONE) {
            goToActivity(SelectSexyActivity.class);
        }
        if (messageBean.getTag() == Constants.RELOGIN_TWO) {
            goToActivity(PerfectPersonalDataActivity.class);
        }

    }

    //wxdata
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxDataBean dataBean) {
        // First step after WeChat authorization: nickname, avatar and sex are saved and is_wx is
        // set to "1". Only then is the unionid sent to the presenter, whose success arrives in
        // wxLogin.
        SPUtils.put(mContext, "name", dataBean.getNickname());
        SPUtils.put(mContext, "avatar", dataBean.getHeadimgurl());
        SPUtils.put(mContext, "sex", dataBean.getSex() + "");
        SPUtils.put(mContext, "is_wx", "1");
        presenter.getWxLogin(dataBean.getUnionid());
    }

}
