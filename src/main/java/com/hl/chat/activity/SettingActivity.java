/*
 * Settings screen that shows the app version and cache size, keeps three switches in step with the
 * server, opens related screens, clears the cache, checks for updates and logs the user out.
 * initView fills the toolbar, version and cache labels and then calls userInfo, whose response
 * sets the do-not-disturb and recommendation switches. initData shows three extra rows when the
 * stored sex is "2", restores the match switch from SPUtils, and attaches listeners that post each
 * switch change through userSet. Logging out clears the stored uid, opens LoginActivity2 and
 * finishes every activity through AppManager. This happens whether the Tencent IM logout succeeds
 * or fails.
 */
package com.hl.chat.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.Viip2Bean;
import com.hl.chat.activity.gold.voice.VoiceGoldActivity;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.AppVersion;
import com.hl.chat.beanv2.UserInfoBean;
import com.hl.chat.beanv2.VoiceSetGoldPriceBean;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.im.TUIUtils;
import com.hl.chat.liteav.basic.UserModel;
import com.hl.chat.liteav.basic.UserModelManager;
import com.hl.chat.manager.AppManager;
import com.hl.chat.mvp.contract.SafeSettingContract;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.VersionResult;
import com.hl.chat.mvp.presenter.SafeSettingPresenter;
import com.hl.chat.utils.AppUtils;
import com.hl.chat.utils.ContrastVersionNum;
import com.hl.chat.utils.DataCleanManager;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.SwitchButton;
import com.hl.chat.view.dialog.ConfirmDialog;
import com.hl.chat.view.dialog.QchcDialog;
import com.hl.chat.view.dialog.ServiceQQDialog;
import com.hl.chat.view.dialog.UpdateDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseMvpActivity<SafeSettingPresenter>implements SafeSettingContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_open_yinsi)
    TextView tvOpenYinsi;
    @BindView(R.id.ll_account_anquan)
    LinearLayout llAccountAnquan;
    @BindView(R.id.ll_yinsi_xy)
    LinearLayout llYinsiXy;
    @BindView(R.id.ll_yonghu_xy)
    LinearLayout llYonghuXy;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.ll_pt_guize)
    LinearLayout llPtGuize;
    @BindView(R.id.ll_voice_gold)
    LinearLayout llVoiceGold;
    @BindView(R.id.ll_banben)
    LinearLayout llBanben;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_login_out)
    LinearLayout llLoginOut;
    @BindView(R.id.mSbVerify_pp)
    SwitchButton mSbVerify_pp;
    @BindView(R.id.mSbVerify)
    SwitchButton mSbVerify;
    @BindView(R.id.mSbgx)
    SwitchButton mSbgx;
    @BindView(R.id.llYinsiMoshi)
    LinearLayout llYinsiMoshi;
    @BindView(R.id.ll_zhuxiao)
    LinearLayout llZhuxiao;
    @BindView(R.id.ll_zh_list)
    LinearLayout ll_zh_list;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_huancun)
    LinearLayout llHuancun;
    @BindView(R.id.tv_cache_num)
    TextView tvCacheNum;
    @BindView(R.id.relative_pp)
    RelativeLayout relative_pp;
    /**
     * Kept in a field so the anonymous listener can dismiss the same dialog. A new dialog replaces
     * it on each click of the cache row.
     */
    private QchcDialog dialog;
    /**
     * Kept in a field for the same reason as dialog: the confirm and cancel callbacks must dismiss
     * the instance they were attached to.
     */
    private ConfirmDialog confirmDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void initView() {
        toolbarTitle.setText("设置");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.finish();
            }
        });
        // If the version lookup throws, the label keeps its layout text and the trace is printed.
        // The screen still opens.
        try {
            tvVersion.setText("V"+getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cache size comes back as an already formatted string and goes into the label as is.
        // A failure leaves the label unchanged.
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(mContext);
            tvCacheNum.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts an asynchronous request that shows the loading dialog. The switches are set only
        // later, when its callback runs.
        userInfo();
    }

    /**
     * Reads the package info through PrivacyProxyCall.Proxy instead of calling PackageManager
     * directly, with flags 0. Any exception is thrown to the caller, which in initView catches it.
     */
    public String getVersionName() throws Exception {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = PrivacyProxyCall.Proxy.getPackageInfo(packageManager, getPackageName(), 0);
        return packInfo.versionName;
    }


    @Override
    protected void initData() {
        // The stored value is cast to String, and only exactly "2" makes the three rows visible.
        // Any other value, including the default "", leaves the visibility set by the layout.
        if("2".equals((String) SPUtils.get(mContext,"sex",""))){
            llVoiceGold.setVisibility(View.VISIBLE);
            relative_pp.setVisibility(View.VISIBLE);
            ll_zh_list.setVisibility(View.VISIBLE);
        }
        // The match switch is restored from the "isMatch" value that userSet saves, and only "1"
        // turns it on. This happens before the listener is attached below, so restoring the state
        // does not post a request.
        Object isMatch = SPUtils.get(mContext, "isMatch", "");
        if (isMatch.equals("1")){
            mSbVerify_pp.setChecked(true);
        }else {
            mSbVerify_pp.setChecked(false);
        }
        // Each of the three listeners posts through userSet. The type names the setting, and the
        // key names the parameter that carries "1" or "0". For example, turning match on sends
        // type=set_match and value=1.
        mSbVerify_pp.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                userSet("set_match", isChecked?"1":"0","value");
            }
        });
        // The do-not-disturb switch sends its value under the key is_disturb. The type is also
        // is_disturb.
        mSbVerify.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                userSet("is_disturb", isChecked?"1":"0","is_disturb");
            }
        });

        // The personal recommendation switch uses is_personal_recommend as both the type and the
        // key.
        mSbgx.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                userSet("is_personal_recommend", isChecked?"1":"0","is_personal_recommend");
            }
        });

    }

    @Override
    public SafeSettingPresenter createPresenter() {
        return new SafeSettingPresenter();
    }

    @Override
    public void getZhuXiao(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        loginOut();

    }
    /**
     *  退出当前登录
     */
    private void loginOut() {
        //退出腾讯的当前登录用户
        TUIUtils.logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // A fresh UserModel with autoLogin false replaces the saved one, so the next start
                // does not sign in automatically. The uid is cleared before the login screen opens
                // and all activities are finished.
                UserModel userModel = new UserModel();
                userModel.autoLogin = false;
                UserModelManager.getInstance().setUserModel(userModel);
                SPUtils.put(mContext, "uid","");
                startActivity(new Intent(mContext, LoginActivity2.class));
                AppManager.getAppManager().finishAllActivity();
            }
            @Override
            public void onError(int errorCode, String errorMessage) {
                /**
                 * 退出腾讯IM登录失败
                 */
                ToastUtils.showToast(mContext,errorMessage);
                // Even when the IM logout fails, the error is shown and the same local sign-out
                // runs. The user still ends up on the login screen with uid cleared.
                SPUtils.put(mContext, "uid","");
                startActivity(new Intent(mContext, LoginActivity2.class));
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }

    @Override
    public void getVersion(VersionResult result) {

    }

    @Override
    public void getData(PersonalDataResult result) {

    }


    @OnClick({R.id.ll_account_anquan, R.id.ll_zh_list, R.id.ll_black_list, R.id.ll_yinsi_xy, R.id.ll_zhuxiao, R.id.ll_yonghu_xy,
            R.id.ll_kefu, R.id.ll_pt_guize, R.id.ll_voice_gold, R.id.ll_banben, R.id.ll_login_out, R.id.ll_about_us
            , R.id.ll_feed_back, R.id.ll_huancun})
    public void onClick(View v) {
        // One Bundle is created for every click, but only the cases that open agreement, about or
        // help screens fill it with type, title and tag.
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.ll_huancun:
                // The confirm callback receives a phone string that this handler does not use.
                // Confirming clears the cache and then recomputes the label, so the label shows
                // the size left after clearing.
                dialog = new QchcDialog(mContext, R.style.DialogStyle);
                dialog.show();
                dialog.setClicklistener(new QchcDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String phone) {
                        DataCleanManager.clearAllCache(mContext);
                        try {
                            String cacheSize = DataCleanManager.getTotalCacheSize(mContext);
                            tvCacheNum.setText(cacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_about_us://关于我们
                // The target screen reads the extras type, title and tag. This entry passes type
                // "3" with tag "data", while the two agreement entries pass tag "url".
                bundle.putString("type","3");
                bundle.putString("title","关于我们");
                bundle.putString("tag","data");
                startActivity(AboutUsActivity.class,bundle);
                break;
            case R.id.ll_account_anquan:
                goToActivity(SafeSettingActivity.class);
                break;
            case R.id.ll_black_list:
                goToActivity(BlackListActivity.class);
                break;
            case R.id.ll_yinsi_xy:
                bundle.putString("type","5");
                bundle.putString("title","隐私协议");
                bundle.putString("tag","url");
                startActivity(RegisterAgreementActivity.class,bundle);
                break;
            case R.id.ll_zhuxiao://注销账号
                startActivity(new Intent(SettingActivity.this,CancellationActivity.class));
                break;
            case R.id.ll_yonghu_xy:
                bundle.putString("type","2");
                bundle.putString("title","用户协议");
                bundle.putString("tag","url");
                startActivity(RegisterAgreementActivity.class,bundle);
                break;
            case R.id.ll_kefu:
                //调起客服
                bundle.putString("type","101");
                bundle.putString("title","联系客服");
                bundle.putString("tag","url");
                startActivity(HelpCenterDetailActivity.class,bundle);
                break;
            case R.id.ll_pt_guize:
                bundle.putString("type","4");
                bundle.putString("title","平台规则");
                bundle.putString("tag","data");
                startActivity(RegisterAgreementActivity.class,bundle);
                break;
            case R.id.ll_voice_gold:
                goToActivity(VoiceGoldActivity.class);
                break;
            case R.id.ll_banben:
                //检查更新
                appVersion();
                break;
            case R.id.ll_login_out:
                // Logout needs confirmation. Confirm dismisses the dialog before loginOut runs,
                // and cancel only dismisses it.
                confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "确定要退出当前账号吗？", "退出登录");
                confirmDialog.show();
                confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        confirmDialog.dismiss();
                        loginOut();
                    }
                    @Override
                    public void doCancel() {
                        confirmDialog.dismiss();
                    }
                });
                break;
            case R.id.ll_feed_back:
                startActivity(new Intent(SettingActivity.this,FeedbackActivity.class));
                break;
            case R.id.ll_zh_list:
                startActivity(new Intent(SettingActivity.this,ZhSetActivity.class));
                break;
        }
    }

    /**
     * 检查更新
     */
    public void appVersion() {
        //开始loading
        ProgressDialogUtils.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // GET request with no parameters. On a network failure only the loading dialog is closed,
        // with no message shown.
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.appVersion, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                //结束loading
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String json) {
                //结束loading
                ProgressDialogUtils.cancelLoadingDialog();
                // The body is parsed twice: first as BaseJson to check the code, then, only on
                // success, as AppVersion for the full data.
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    AppVersion appVersion = new Gson().fromJson(json, AppVersion.class);
                    // ContrastVersionNum compares the server's Android version with the installed
                    // one, and the update dialog appears only when it reports a newer one. A
                    // server android_is_must of "1" makes it a forced update; any other value
                    // makes it optional.
                    boolean isUpdateForVersion = new ContrastVersionNum().isUpdateForVersion(appVersion.getData().getAndroid().getAndroid_version(), AppUtils.getVersionName(mContext));
                    boolean isForceUpdate = appVersion.getData().getAndroid().getAndroid_is_must().equals("1");
                    if(isUpdateForVersion){
                        new UpdateDialog.Builder(SettingActivity.this)
                                .setVersionName(appVersion.getData().getAndroid().getAndroid_version())
                                .setUpDateTime(appVersion.getServer_time())
                                .setForceUpdate(isForceUpdate)
                                .setUpdateLog(appVersion.getData().getAndroid().getAndroid_content())
                                .setDownloadUrl(appVersion.getData().getAndroid().getAndroid_down_url())
                                .show();
                    }

                }
            }
        });
    }


    public void getisBind() {
        // The request runs on an io thread and its result is delivered on the main thread, so the
        // dialog is built on the UI thread. A non-null result opens ServiceQQDialog with its qq
        // value.
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                .getIsreal("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Viip2Bean>() {
                    @Override
                    protected void onSuccess(Viip2Bean base, String s) {
                        if(base!=null){
                            ServiceQQDialog dialog = new ServiceQQDialog(SettingActivity.this, R.style.ActionSheetDialogStyle,base.qq);
                            dialog.show();
                        }
                    }
                    @Override
                    protected void onHttpError() {
                        ToastUtil.toastLongMessage("请求出错");
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });
    }
    public void getWurao() {
        // Reads the do-not-disturb state. The switch is checked only when the value is 1, and a
        // null value leaves it unchanged.
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                .getWurao()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onSuccess(Integer data, String s) {
                        // Integer data is null-checked before data==1 unboxes it, so a null result
                        // cannot throw here.
                        if(data!=null){
                            mSbVerify.setChecked(data==1);
                        }
                    }

                    @Override
                    protected void onHttpError() {
                        ToastUtil.toastLongMessage("请求出错");
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });
    }

    public void setWurao(String status) {
        // Posts the new status. A successful reply is ignored, and only HTTP errors or failure
        // codes produce a toast.
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                .setWurao(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHttpError() {
                        ToastUtil.toastLongMessage("请求出错");
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                    @Override
                    protected void onSuccess(String tag, String json) {

                    }
                });
    }
    /**
     * Sends a map with two entries: "type" and the key given by the caller. For example,
     * userSet("is_disturb","1","is_disturb") posts type=is_disturb and is_disturb=1.
     */
    public void userSet(String type,String value,String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("type" ,type);
        map.put(key ,value);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.userSet, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtil.toastLongMessage("请求出错");
            }
            @Override
            public void onSuccess(String tag, String json) {
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                // Only a successful set_match is saved locally under "isMatch", which initData
                // reads on the next visit. The other two switches are loaded from the server by
                // userInfo instead. On a failure code a toast appears, but the switch stays where
                // the user moved it.
                if (baseJson.getCode() == Constants.SUCCESS) {
                    if ("set_match".equals(type)) {
                        SPUtils.put(mContext, "isMatch", value);
                    }
                } else {
                    ToastUtil.toastLongMessage("请求出错");
                }
            }
        });
    }

    /**
     * Loads the user profile with the loading dialog shown. On a success code, is_disturb and
     * is_personal_recommend set the two switches, where 1 means on and any other value means off.
     */
    public void userInfo() {
        //开始loading
        ProgressDialogUtils.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.userInfo, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                //结束loading
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String json) {
                //结束loading
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    UserInfoBean userInfoBean = new Gson().fromJson(json, UserInfoBean.class);
                    // Returns without touching the switches if the bound field is already null
                    // when the response arrives.
                    if(null==mSbVerify){
                        return;
                    }
                    mSbVerify.setChecked(userInfoBean.getData().getIs_disturb()==1);
                    mSbgx.setChecked(userInfoBean.getData().getIs_personal_recommend()==1);
                }
            }
        });
    }

    /**
     * The server flag controls the voice gold row: is_show 0 hides it and any other value shows
     * it. This overrides the visibility that initData set from the stored sex.
     */
    public void getVoiceSetGoldPrice() {
        //开始loading
        ProgressDialogUtils.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.getVoiceSetGoldPrice, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                //结束loading
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String json) {
                //结束loading
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    VoiceSetGoldPriceBean bean = new Gson().fromJson(json, VoiceSetGoldPriceBean.class);
                    if(0==bean.getData().getIs_show()){
                            llVoiceGold.setVisibility(View.GONE);
                    }else{
                        llVoiceGold.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
