/*
 * Drives a phone-number and SMS-code sign-in screen. Requesting a code checks the number, starts
 * the countdown on the code button and posts the number. Signing in posts the number and code,
 * saves the returned token, then asks the loginAfter endpoint what comes next. That answer either
 * opens the profile-completion screen or fetches the user record. The record is cached in SPUtils,
 * the IM SDK login runs, MainActivity opens and AppManager's finishAllActivity is called.
 * Presenter callbacks and EventBus events give other routes into the same caching and navigation
 * steps.
 */
package com.hl.chat.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.hl.chat.beanv2.LoginAfterBean;
import com.hl.chat.beanv2.LoginInfoBean;
import com.hl.chat.beanv2.UserInfoBean;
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
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.SoftInputUtils;
import com.hl.chat.utils.TimeCountUtil;
import com.hl.chat.utils.ToastUtils;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements the RegisterContract view, and ButterKnife injects the annotated view fields below
 * from activity_register, so each referenced id has to exist in that layout for binding to
 * succeed.
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_hide1)
    ImageView ivHide1;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.iv_hide2)
    ImageView ivHide2;

    /**
     * Countdown for the code button, null until initData builds it, so both the code click and
     * onDestroy depend on initData having run first.
     */
    private TimeCountUtil timer = null;

    private int tag = 1;

    private TRTCVoiceRoom mTRTCVoiceRoom;

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @SingleClick
    @OnClick({R.id.iv_hide1, R.id.iv_hide2, R.id.tv_obtain_code, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hide1:
                // The flag is flipped before the call, so CommonUtils.isShowPass receives the new
                // state along with the eye icon and field. Each password field keeps its own flag,
                // so toggling one leaves the other as it was.
                isPwdShow = !isPwdShow;
                CommonUtils.isShowPass(isPwdShow, ivHide1, etPassword);
                break;
            case R.id.iv_hide2:
                isPwdShow1 = !isPwdShow1;
                CommonUtils.isShowPass(isPwdShow1, ivHide2, etConfirmPassword);
                break;
            case R.id.tv_obtain_code:
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.input_phoneNum1));
                    return;
                }
                // Only the trimmed length is checked, and trim removes only leading and trailing
                // whitespace. " 13800000000 " trims to 11 characters and passes, while a 10-digit
                // entry is rejected and no request is sent.
                if (etMobile.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(mContext, "手机号不正确");
                    return;
                }
                // The countdown starts before sendSms posts the request, so it keeps running even
                // when the request later fails.
                timer.start();
                //获取验证码
                sendSms();

                break;
            case R.id.tv_register:
                // The keyboard is hidden before any check, so it closes even when validation stops
                // the sign-in.
                SoftInputUtils.hideSoftInput(this);
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.input_phoneNum1));
                    return;
                }
                if (TextUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.input_verification_code));
                    return;
                }
                // The body carries only the trimmed number as username, the trimmed code, and a
                // fixed type of code. The password fields are not read on this path.
                Map<String, Object> map = new HashMap<>();
                map.put("username",etMobile.getText().toString().trim());
                map.put("code",etVerificationCode.getText().toString().trim());
                //登录类型,code为短信验证码登录
                map.put("type","code");
                OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.loginV2, map, new OkHttpCallBack() {

                    @Override
                    public void onFailed(IOException e) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.showToast(mContext, "登录失败");
                    }

                    @Override
                    public void onSuccess(String url, String response) {
                        // SDK and push setup waits for the first successful response, and
                        // MyApplication.initSdk runs only while getSdkIsInit reports false.
                        if (!MyApplication.getSdkIsInit()){
                            XGPushConfig.setAutoInit(true);
                            MyApplication.initSdk();
                        }
                        ProgressDialogUtils.cancelLoadingDialog();
                        // 响应中含有登录令牌,只记录请求地址
                        Log.e("请求成功参数登录接口",url);
                        //返回数据
                                                   BaseJson baseJson= new Gson().fromJson(response, BaseJson.class);
                                                   // The body is first read as BaseJson only to test
                                                   // its code. Only when that equals Constants.SUCCESS
                                                   // is it parsed again as LoginInfoBean to pull the
                                                   // token.
                                                   if (baseJson.getCode()==Constants.SUCCESS){
                                                       LoginInfoBean loginResultBean=new Gson().fromJson(response, LoginInfoBean.class);
                                                       // The token and an is_wx value of 1 are saved before
                                                       // checkMsg sends the follow-up request.
                                                       // registerSuccess stores 2 for is_wx instead.
                                                       SPUtils.put(mContext,"ACCESS_TOKEN",loginResultBean.getData().getToken());
                                                       SPUtils.put(mContext,"is_wx","1");
                                                       checkMsg();
                                                   }
                        // The server message is toasted whatever the code, so failures and
                        // successes both show it, using the application context.
                        ToastUtils.showToast(MyApplication.getContext(),baseJson.getMsg());
                    }

                });
                break;
        }
    }

    @Override
    protected void initView() {
        etPassword.setTransformationMethod(new PasswordTransformationMethod());//隐藏
        etConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());//隐藏
        toolbarTitle.setText("验证码登录");
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        // Built with the total time and tick interval from Constants and passed tvObtainCode, and
        // it is created here so it exists before any click can call start.
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);

    }

    /**
     * Opens a loading dialog, then posts the trimmed number as phone to the sendSms endpoint. Both
     * callbacks close the dialog, a network failure toasts a send error, and only a SUCCESS code
     * shows a confirmation, so other codes end with no message.
     */
    public void sendSms(){
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        // 创建一个map对象用户存放参数//对象,String,int等类型都可以
        map.put("phone", etMobile.getText().toString().trim());
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.sendSms, map, new OkHttpCallBack() {

            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "发送失败");
            }

            @Override
            public void onSuccess(String url, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                //返回数据
                BaseJson baseJson= new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode()==Constants.SUCCESS){
                    ToastUtil.toastShortMessage("发送成功");

                }
            }

        });
    }



    /**
     * 校验手机号和验证码后提交注册
     *
     * @param code     验证码
     */
    private void judgePhoneNum(String code, String password, String signCode, String inviteCode) {
        // The number comes from the field, but the code is the caller's argument; an empty value
        // of either toasts and returns before the dialog opens or the presenter is called.
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_phoneNum1));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_verification_code));
            return;
        }
        ProgressDialogUtils.createLoadingDialog(this);
        presenter.register(etMobile.getText().toString().trim(), code);
    }
       /**
     * 接口 返回是否已完善信息
     **/
    public void checkMsg() {
        // Sends the stored pushToken, with "" as the default passed to SPUtils.get, to the
        // loginAfter endpoint. On a SUCCESS code the returned next value picks the route:
        // "edit_info" caches the partial profile and opens PerfectPersonalDataActivity, and any
        // other value continues to userInfo.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        // 创建一个map对象用户存放参数//对象,String,int等类型都可以
        map.put("push_token", SPUtils.get(mContext,"pushToken",""));
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.loginAfter, map, new OkHttpCallBack() {

            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                //返回数据
                BaseJson baseJson= new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode()==Constants.SUCCESS){
                    LoginAfterBean loginAfterBean=new Gson().fromJson(response, LoginAfterBean.class);
                    if (loginAfterBean.getData().getNext().equals("edit_info")){
                        SPUtils.put(mContext,"name",loginAfterBean.getData().getInfo().getNick());
                        SPUtils.put(mContext,"avatar",loginAfterBean.getData().getInfo().getAvatar());
                        // Sex and age are prefixed with "" so they are stored as strings rather
                        // than as their original types.
                        SPUtils.put(mContext,"sex",""+loginAfterBean.getData().getInfo().getSex());
                        SPUtils.put(mContext,"age",""+loginAfterBean.getData().getInfo().getAge());
                        goToActivity(PerfectPersonalDataActivity.class);
                    }else {
                        userInfo();
                    }


                }
                Log.e("请求成功参数",response);
            }

        });
    }
    /**
     * Sends a GET for the current user record with an empty parameter map. On a SUCCESS code the
     * parsed UserInfoBean goes to setDataUser; for any other code only the log line runs and
     * navigation stops here.
     */
    public void userInfo(){
        ProgressDialogUtils.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();;
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.userInfo, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                //返回数据
                BaseJson baseJson= new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode()==Constants.SUCCESS){
                    UserInfoBean userInfoBean=new Gson().fromJson(response, UserInfoBean.class);
                    setDataUser( userInfoBean);

                }
                Log.e("请求成功参数获取个人中心",response);
            }

        });
    }

    /**
     * Caches the profile, then reads the id and nickname back from SPUtils with String casts. That
     * is why uid is stored as "" plus the id rather than as the raw value. The model is registered
     * before TUIUtils.login, because the login call reads userSig back from UserModelManager.
     */
    public  void setDataUser(UserInfoBean userInfoBean){
        SPUtils.put(mContext, "mobile", userInfoBean.getData().getPhone());
        SPUtils.put(mContext, "name", userInfoBean.getData().getName());
        SPUtils.put(mContext, "real_name", userInfoBean.getData().getName());
        SPUtils.put(mContext, "uid","" +userInfoBean.getData().getId());
        SPUtils.put(mContext, "avatar", userInfoBean.getData().getAvatar());
        SPUtils.put(mContext, "sex", ""+userInfoBean.getData().getSex());
        String userId = (String) SPUtils.get(mContext, "uid", "");
        String nickName = (String) SPUtils.get(mContext, "name", "");
        UserModel userInfo = new UserModel();
        userInfo.userId = userId;
        userInfo.userName = nickName;
        userInfo.userAvatar = userInfoBean.getData().getAvatar();
        // The signature comes from GenerateTestUserSig using only the userId read back above.
        userInfo.userSig = GenerateTestUserSig.genTestUserSig(userId);
        UserModelManager.getInstance().setUserModel(userInfo);
        TUIUtils.login(userId, UserModelManager.getInstance().getUserModel().userSig, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext,"登录失败");
            }
            @Override
            public void onSuccess() {
                // userModel refers to the same object as userInfo. Setting autoLogin marks the
                // already registered instance, and it is then passed to setUserModel again.
                UserModel userModel = userInfo;
                userModel.autoLogin= true;
                UserModelManager.getInstance().setUserModel(userModel);
                ProgressDialogUtils.cancelLoadingDialog();
                Intent intent = new Intent(mContext, com.hl.chat.MainActivity.class);
                // MainActivity is started first, then AppManager's finishAllActivity is called, so
                // the start request is made before the other activities are closed.
                startActivity(intent);
                AppManager.getAppManager().finishAllActivity();
            }
        });

    }
    @Override
    public void registerSuccess(LoginResult result) {
        //存入登录状态
        SPUtils.put(mContext, "ACCESS_TOKEN", result.getUser_token());
        SPUtils.put(mContext,"is_wx","2");
    }

    @Override
    public void getVerificationCode(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();

    }

    @Override
    public void getData(PersonalDataResult result) {
        SPUtils.put(mContext, "mobile", result.getAccount().getPhone());
        SPUtils.put(mContext, "isAuth", result.getAccount().getIs_auth());
        SPUtils.put(mContext, "name", result.getInfo().getName());
        SPUtils.put(mContext, "real_name", result.getInfo().getName());
        SPUtils.put(mContext, "uid", result.getInfo().getUid());
        SPUtils.put(mContext, "avatar", result.getInfo().getAvatar());
        SPUtils.put(mContext, "sex", ""+result.getInfo().getSex());
        String userId = (String) SPUtils.get(mContext, "uid", "");
        String nickName = (String) SPUtils.get(mContext, "name", "");
        UserModel userInfo = new UserModel();
        userInfo.userId = userId;
        userInfo.userName = nickName;
        userInfo.userAvatar = result.getInfo().getAvatar();
        userInfo.userSig = GenerateTestUserSig.genTestUserSig(userId);
        UserModelManager.getInstance().setUserModel(userInfo);
        TUIUtils.login(userId, UserModelManager.getInstance().getUserModel().userSig, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext,"登录失败");
            }
            @Override
            public void onSuccess() {
                UserModel userModel = userInfo;
                userModel.autoLogin= true;
                UserModelManager.getInstance().setUserModel(userModel);
                ProgressDialogUtils.cancelLoadingDialog();
                Intent intent = new Intent(mContext, com.hl.chat.MainActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown after the base class teardown; timer is assigned only in initData.
        timer.cancel();
    }

    @Override
    public void onFail() {
        ProgressDialogUtils.cancelLoadingDialog();

    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig().keyboardEnable(true); //解决软键盘与底部输入框冲突问题
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*****显示密码状态***/
    private boolean isPwdShow = false, isPwdShow1 = false;

    /**
     * 根据事件标记跳转到对应的资料页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onEvent(MessageBeanOne message) {

        // Delivered on the main thread as ThreadMode.MAIN requests. The two tags are tested in
        // separate ifs rather than an else chain, so each matching branch opens its screen.
        if (message.getTag() == Constants.RELOGIN_ONE){
            goToActivity(SelectSexyActivity.class);

        }
        if (message.getTag() == Constants.RELOGIN_TWO){
            goToActivity(PerfectPersonalDataActivity.class);

        }
    }
}
