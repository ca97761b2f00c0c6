/*
 * Main screen of the app. It hosts five bottom-tab fragments in one FrameLayout and switches
 * between them by hiding and showing, so each tab is created at most once. On start it loads the
 * stored user into UserModelManager and opens a WebSocket. Codes in the socket messages drive the
 * match dialogs, the paid audio-call flow and forced logout. Each onResume refreshes the profile
 * from the server into SharedPreferences and the IM self-profile. EventBus subscribers manage two
 * floating windows and end a chat. The call flow shares state across methods: avatar comes from
 * himInfo, dui from startChat, and endChat uses both.
 */
package com.hl.chat;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.activity.LoginActivity2;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.AppVersion;
import com.hl.chat.beanv2.BeforeChatBean;
import com.hl.chat.beanv2.ChatEndBean;
import com.hl.chat.beanv2.CountMessageBean;
import com.hl.chat.beanv2.HimInfoBean;
import com.hl.chat.beanv2.StartChatBean;
import com.hl.chat.beanv2.UserInfoBean;
import com.hl.chat.fragment.BiaobaiFragment;
import com.hl.chat.fragment.FindFragment;
import com.hl.chat.fragment.HomeFragment;
import com.hl.chat.fragment.MineFragment;
import com.hl.chat.fragment.NewsFragmentOne;
import com.hl.chat.im.GenerateTestUserSig;
import com.hl.chat.im.TUIUtils;
import com.hl.chat.im.chat3.TUICallingManager;
import com.hl.chat.liteav.basic.UserModel;
import com.hl.chat.liteav.basic.UserModelManager;
import com.hl.chat.liteav.model.impl.base.TRTCLogger;
import com.hl.chat.liteav.ui.room.ChatEvent;
import com.hl.chat.liteav.ui.room.FirstEvent;
import com.hl.chat.liteav.ui.room.JinruEvent;
import com.hl.chat.liteav.ui.room.TwoEvent;
import com.hl.chat.liteav.ui.room.VoiceRoomAnchorActivity;
import com.hl.chat.liteav.ui.room.VoiceRoomAudienceActivity;
import com.hl.chat.manager.AppManager;
import com.hl.chat.mvp.contract.MainContract;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.VersionResult;
import com.hl.chat.mvp.presenter.MainPresenter;
import com.hl.chat.permission.PermissionsManager;
import com.hl.chat.permission.PermissionsResultAction;
import com.hl.chat.utils.AppUtils;
import com.hl.chat.utils.ConfimOrderBean;
import com.hl.chat.utils.ContrastVersionNum;
import com.hl.chat.utils.DialogUtils;
import com.hl.chat.utils.IReceiveMessage;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.WebSocketManager;
import com.hl.chat.utils.floatingview.FloatingMagnetView;
import com.hl.chat.utils.floatingview.FloatingView;
import com.hl.chat.utils.floatingview.FloatingView2;
import com.hl.chat.utils.floatingview.MagnetViewListener;
import com.hl.chat.view.dialog.ChatEndDialog;
import com.hl.chat.view.dialog.ChatjinbiDialog;
import com.hl.chat.view.dialog.PiPeiDialog;
import com.hl.chat.view.dialog.UpdateDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.qcloud.tuicore.TUILogin;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    /**
     * navigation's first child is the menu view. setBadge and clearToast index that menu view's
     * item children by tab position.
     */
    BottomNavigationView navigation;
    FrameLayout frameLayout;
    ImageView ivConfession;
    RelativeLayout rlConfession;
    private boolean isFirst = true;
    /**
     * Each tab has one cached instance. selectFragment creates it lazily, and onAttachFragment
     * recovers it after the activity is recreated. A null field means that tab has not been added
     * yet.
     */
    private HomeFragment homeFragment;
    private NewsFragmentOne newsFragment;
    private FindFragment findFragment;
    private MineFragment mineFragment;
    private BiaobaiFragment biaobaiFragment;
    /**
     * Menu item ids in bottom-bar order. clearToast pairs entry i with the i-th item view, so this
     * order must match the menu layout.
     */
    private final List<Integer> ids = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    /**
     * Holds the tab requested by the launching intent's "room" extra. A value of 1 opens the find
     * tab, 2 opens the biaobai tab, and any other value, including a missing extra (0), opens
     * home.
     */
    private int room = 0;
    /**
     * Kept in a field so that onDestroy can remove the same listener instance it registered.
     */
    private V2TIMSimpleMsgListener simpleMsgListener;

    @Override
    protected void initData() {
        // Reads the values userInfo or getData last saved; each falls back to an empty string when
        // nothing is stored.
        String uid = (String) SPUtils.get(mContext, "uid", "");
        String name = (String) SPUtils.get(mContext, "name", "");
        String avatar = (String) SPUtils.get(mContext, "avatar", "");
        UserModel userModel = new UserModel();
        userModel.userId = uid;
        userModel.userName = name;
        userModel.userAvatar = avatar;
        // The user signature is generated locally from the stored uid rather than fetched from the
        // server.
        userModel.userSig = GenerateTestUserSig.genTestUserSig(uid);
        UserModelManager.getInstance().setUserModel(userModel);
        initWeb();
        // Both overrides only delegate to the default implementation, so incoming IM messages are
        // not handled here.
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
            }

        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The floating windows are attached on every onStart, so a window added by receiveMsg can
        // appear over this activity.
        FloatingView.get().attach(this);
        FloatingView2.get().attach(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runtime permissions exist only from API 23. Both callbacks are empty, so granting or
        // denying does not change what happens next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, Constants.needPermissions2, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied(String permission) {
                }
            });
        }
       // Runs on every resume, so the stored profile and IM nickname and avatar follow server
       // changes whenever the user returns to this screen.
       userInfo();
    }

    @Override
    protected void initView() {
        SPUtils.put(mContext, "LANGUAGE", "zh-CN");
        // Passing null removes the tint, so the menu icons draw with their own colors.
        navigation.setItemIconTintList(null);
        ImmersionBar.with(this)
                .reset()
                .init();
        room = getIntent().getIntExtra("room", 0);
        if (room == 1) {
            setStatusBar();
            // The item listener is registered only further down, so this call just highlights the
            // item. That is why selectFragment is called explicitly for the chosen tab.
            navigation.setSelectedItemId(R.id.find);
            selectFragment(1);
        } else if (room == 2) {
            navigation.setSelectedItemId(R.id.biaobai);
            setStatusBar();
            selectFragment(2);
        } else
            selectFragment(0);


        // Maps menu ids to fragment indexes 0 to 4. Home and mine use a transparent status bar;
        // the other tabs use setStatusBar. Returning true keeps the tapped item shown as selected.
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.home:
                        ImmersionBar.with((Activity) mContext)
                                .statusBarColor(R.color.transparent)
                                .statusBarDarkFont(false, 0.9f)
                                .navigationBarColor(R.color.white)
                                .navigationBarDarkIcon(true, 0.7f)
                                .init();
                        selectFragment(0);
                        break;
                    case R.id.find:
                        setStatusBar();
                        selectFragment(1);
                        break;
                    case R.id.biaobai:
                        setStatusBar();
                        selectFragment(2);
                        break;
                    case R.id.news:
                        setStatusBar();
                        selectFragment(3);
                        break;
                    case R.id.mine:
                        ImmersionBar.with((Activity) mContext)
                                .statusBarColor(R.color.transparent)
                                .statusBarDarkFont(false, 0.9f)
                                .navigationBarColor(R.color.white)
                                .navigationBarDarkIcon(true, 0.7f)
                                .init();
                        selectFragment(4);
                        break;
                }
                return true;
            }
        });
        ids.add(R.id.home);
        ids.add(R.id.find);
        ids.add(R.id.biaobai);
        ids.add(R.id.news);
        ids.add(R.id.mine);
        //加载BottomNavigationView每一个Item的时候，把每一个Item的toast屏蔽掉
        clearToast(navigation, ids);
        // The confession area opens the same tab as the biaobai item. The listener is set by now,
        // so setSelectedItemId on an unselected item also runs it. selectFragment(2) may therefore
        // run twice, and the second pass only hides and re-shows the same cached fragment.
        rlConfession.setOnClickListener(v -> {
            navigation.setSelectedItemId(R.id.biaobai);
            setStatusBar();
            selectFragment(2);
        });
        if (isFirst) {
            appVersion();
        }
    }

    /**
     * Fetches the unread count with an empty query and, on a success code, passes the count to
     * setBadge. Network failures are ignored, so the badge keeps its last state.
     */
    public void countMessage() {

        Map<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.countMessage, map, new OkHttpCallBack() {
            @Override
            public void onSuccess(String url, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson gsonbean = new Gson().fromJson(result, BaseJson.class);
                if (gsonbean.getCode() == Constants.SUCCESS) {
                    CountMessageBean json = new Gson().fromJson(result, CountMessageBean.class);
                    setBadge(json.getData());
                }
            }

            @Override
            public void onFailed(IOException e) {

            }
        });
    }
    /**
     * Created once on the first setBadge call and reused afterwards; the null check keeps a second
     * badge from being added to the tab.
     */
    private View badge;
    private void setBadge(int count) {
        try {
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
            // Index 3 is the news tab, matching the fourth entry of ids.
            BottomNavigationItemView tab = (BottomNavigationItemView) menuView.getChildAt(3);// 设置第几个tab icon
            // 要添加的 badge 的新视图
            if (badge == null) {
                badge = LayoutInflater.from(this).inflate(R.layout.layout_badge_view, menuView, false);
                // 将新视图添加到该 tab 中
                tab.addView(badge);
            }
            // A count of 0 hides the badge. For example, a count of 5 makes it visible with the
            // text "5". Any exception in this method is caught, and the badge is then simply not
            // updated.
            badge.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            // 显示你要显示的号码
            TextView tv = badge.findViewById(R.id.tv_badge);
            tv.setText(count + "");
        } catch (Exception e) {

        }
    }

    /**
     * For each position i, finds the view with ids[i] inside the i-th menu item and gives it a
     * long-click listener that consumes the event. Returning true stops the default long-press
     * hint from showing. ids must not have more entries than the menu has items.
     */
    public static void clearToast(BottomNavigationView bottomNavigationView, List ids) {
        ViewGroup menuView = (ViewGroup) bottomNavigationView.getChildAt(0);
        for (int i = 0; i < ids.size(); i++) {
            final View iconView = menuView.getChildAt(i).findViewById((Integer) ids.get(i));
            iconView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }

    /**
     * Status bar in main_color with light text, and a white navigation bar with dark icons. Every
     * tab except home and mine uses this style.
     */
    private void setStatusBar() {
        ImmersionBar.with((Activity) mContext)
                .statusBarColor(R.color.main_color)
                .statusBarDarkFont(false, 0.7f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();
    }

    /**
     * Hides every existing fragment, then shows the chosen one or adds it on first use, all in one
     * transaction. An index outside 0 to 4 leaves every tab hidden. commitAllowingStateLoss does
     * not throw when called after the state is saved, but such a change may be lost on restore.
     */
    private void selectFragment(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        //先将所有的Fragment隐藏，防止重叠
        hideFragments(ft);

        switch (index) {
            case 0:
                if (homeFragment != null) {
                    //如果已经创建了，就直接显示出来就行了，不需要重新创建，提高性能
                    ft.show(homeFragment);
                } else {
                    //没有创建，就new一个
                    homeFragment = new HomeFragment();
                    ft.add(R.id.frameLayout, homeFragment);
                }
                break;
            case 1:
                if (findFragment != null) {
                    ft.show(findFragment);
                } else {
                    findFragment = new FindFragment();
                    ft.add(R.id.frameLayout, findFragment);
                }
                break;
            case 2:
                if (biaobaiFragment != null) {
                    ft.show(biaobaiFragment);
                } else {
                    biaobaiFragment = new BiaobaiFragment();
                    ft.add(R.id.frameLayout, biaobaiFragment);
                }
                break;
            case 3:
                if (newsFragment != null) {
                    ft.show(newsFragment);
                } else {
                    newsFragment = new NewsFragmentOne();
                    ft.add(R.id.frameLayout, newsFragment);
                }
                break;
            case 4:
                if (mineFragment != null) {
                    ft.show(mineFragment);
                } else {
                    mineFragment = new MineFragment();
                    ft.add(R.id.frameLayout, mineFragment);
                }
                break;
        }
        ft.commitAllowingStateLoss();
    }

    //隐藏所有的Fragment
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that already exist are hidden. Nothing is removed, so each tab keeps its
        // view state between switches.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (biaobaiFragment != null) {
            transaction.hide(biaobaiFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
        if (newsFragment != null) {
            transaction.hide(newsFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * Back sends the whole task to the background instead of finishing, so this activity, its
     * socket and its heartbeat stay alive.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 界面重用恢复的时候用到获取Fragment
     *
     * @param fragment
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        // After recreation the FragmentManager re-attaches the saved fragments while the fields
        // are still null. Without this capture, selectFragment would add a second copy of a tab on
        // top of the restored one. Only null fields are filled, so an instance already held is
        // never replaced.
        if (homeFragment == null && fragment instanceof HomeFragment) {
            homeFragment = (HomeFragment) fragment;
        }
        if (biaobaiFragment == null && fragment instanceof BiaobaiFragment) {
            biaobaiFragment = (BiaobaiFragment) fragment;
        }
        if (findFragment == null && fragment instanceof FindFragment) {
            findFragment = (FindFragment) fragment;
        }
        if (newsFragment == null && fragment instanceof NewsFragmentOne) {
            newsFragment = (NewsFragmentOne) fragment;
        }
        if (mineFragment == null && fragment instanceof MineFragment) {
            mineFragment = (MineFragment) fragment;
        }
    }

    /**
     * Fetches the current profile. On a success code it saves each field under the keys that
     * initData and other screens read back. The uid is stored as the numeric id turned into text,
     * and money is stored from gold. It then pushes the nickname and avatar to the IM
     * self-profile. Network failures are ignored.
     */
    public void userInfo() {

        Map<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.userInfo, map, new OkHttpCallBack() {
            @Override
            public void onSuccess(String url, String result) {
                BaseJson gsonbean = new Gson().fromJson(result, BaseJson.class);
                if (gsonbean.getCode() == Constants.SUCCESS) {
                    UserInfoBean json = new Gson().fromJson(result, UserInfoBean.class);
                    SPUtils.put(mContext, "mobile", json.getData().getPhone());
                    SPUtils.put(mContext, "name", json.getData().getName());
                    SPUtils.put(mContext, "real_name", json.getData().getName());
                    SPUtils.put(mContext, "uid", json.getData().getId() + "");
                    SPUtils.put(mContext, "avatar", json.getData().getAvatar());
                    // The whole parsed response is saved back as JSON under "userBean".
                    SPUtils.put(mContext, "userBean", new Gson().toJson(json));
                    SPUtils.put(mContext, "sex", json.getData().getSex() + "");
                    SPUtils.put(mContext, "age", json.getData().getAge() + "");
                    SPUtils.put(mContext, "money", json.getData().getGold());
                    V2TIMUserFullInfo userFullInfo = new V2TIMUserFullInfo();
                    userFullInfo.setFaceUrl(json.getData().getAvatar());
                    userFullInfo.setNickname(json.getData().getName());
                    V2TIMManager.getInstance().setSelfInfo(userFullInfo, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            TRTCLogger.i(SimpleClickListener.TAG, "set profile success.");
                        }

                        @Override
                        public void onError(int code, String desc) {
                            TRTCLogger.e(SimpleClickListener.TAG, "set profile code:" + code + " msg:" + desc);
                        }
                    });
                }

            }

            @Override
            public void onFailed(IOException e) {


            }
        });
    }

    /**
     * Saves the presenter's profile result under the same keys that userInfo uses, plus isAuth and
     * autograph, then updates the IM self-profile. A null result changes nothing.
     */
    @Override
    public void getData(PersonalDataResult result) {
        if (result != null) {
            SPUtils.put(mContext, "mobile", result.getAccount().getPhone());
            SPUtils.put(mContext, "isAuth", result.getAccount().getIs_auth());
            SPUtils.put(mContext, "name", result.getInfo().getName());
            SPUtils.put(mContext, "real_name", result.getInfo().getName());
            SPUtils.put(mContext, "uid", result.getInfo().getUid());
            SPUtils.put(mContext, "avatar", result.getInfo().getAvatar());
            SPUtils.put(mContext, "userBean", new Gson().toJson(result));
            SPUtils.put(mContext, "sex", result.getInfo().getSex() + "");
            SPUtils.put(mContext, "age", result.getInfo().getAge() + "");
            SPUtils.put(mContext, "autograph", result.getInfo().getAutograph());
            // Without an assets section, the money balance is stored as "0.00".
            if (null != result.getAssets()) {
                SPUtils.put(mContext, "money", result.getAssets().getMoney() + "");
            } else {
                SPUtils.put(mContext, "money", "0.00");
            }
            V2TIMUserFullInfo userFullInfo = new V2TIMUserFullInfo();
            userFullInfo.setFaceUrl(result.getInfo().getAvatar());
            userFullInfo.setNickname(result.getInfo().getName());
            V2TIMManager.getInstance().setSelfInfo(userFullInfo, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    TRTCLogger.i(SimpleClickListener.TAG, "set profile success.");
                }

                @Override
                public void onError(int code, String desc) {
                    TRTCLogger.e(SimpleClickListener.TAG, "set profile code:" + code + " msg:" + desc);
                }
            });

        }
    }


    /**
     * Fetches the published Android version and compares it with the installed version name. Only
     * when the server version is newer does it show the update dialog, filled with the version,
     * server time, change log and download URL.
     */
    public void appVersion() {
        Map<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.appVersion, map, new OkHttpCallBack() {
            @Override
            public void onSuccess(String url, String result) {
                BaseJson gsonbean = new Gson().fromJson(result, BaseJson.class);
                if (gsonbean.getCode() == Constants.SUCCESS) {
                    AppVersion json = new Gson().fromJson(result, AppVersion.class);
                    boolean isUpdate;
                    isUpdate = new ContrastVersionNum().isUpdateForVersion(json.getData().getAndroid().getAndroid_version(), AppUtils.getVersionName(mContext));
                    // The update is forced only when android_is_must is exactly "1"; any other
                    // value, such as "0", makes it optional.
                    boolean isForceUp = json.getData().getAndroid().getAndroid_is_must().equals("1");
                    if (isUpdate) {
                        new UpdateDialog.Builder(MainActivity.this).setVersionName(json.getData().getAndroid().getAndroid_version()).setUpDateTime(json.getServer_time()).setForceUpdate(isForceUp).setUpdateLog(json.getData().getAndroid().getAndroid_content()).setDownloadUrl(json.getData().getAndroid().getAndroid_down_url()).show();
                    }
                }

            }

            @Override
            public void onFailed(IOException e) {


            }
        });
    }

    @Override
    public void getVersion(VersionResult data) {
        if (null == data) {
            return;
        }
        if (AppUtils.getVersionName(mContext).equals(data.getApp_az_version() + ".0")) {
        }
    }


    /**
     * Only the string "relogin" opens the settings dialog with type 3. Other strings, including
     * the "pipei" and "logout" this class posts itself, also arrive here and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String messageEvent) {
        if(messageEvent.equals("relogin")){
            DialogUtils.showSettingDialog(this, 3, getString(R.string.relogin));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(com.tencent.liteav.trtccalling.http.PersonalDataResult messageEvent) {
        // "ly" is set to "MainActivity" by extracted before this class places a call. Calls
        // started elsewhere therefore do not trigger endChat here. The event's isDialog flag
        // decides whether the summary dialog is shown.
        if (SPUtils.get(this, "ly", "").equals("MainActivity")) {
            endChat(messageEvent.isDialog());
        }

    }


    /**
     * Puts the text on the clipboard as plain text with no label, through the PrivacyProxyCall
     * proxy, then shows a confirmation toast.
     */
    public void copy(Context context, String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        PrivacyProxyCall.Proxy.setPrimaryClip(cmb, ClipData.newPlainText(null, content));
        ToastUtils.showShort("复制成功");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent event) {
        FloatingView.get().add();
        FloatingView.get().getView().findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (event.getmMsg().equals("指定发送")){
                    if(VoiceRoomAnchorActivity.isStart){
                        VoiceRoomAnchorActivity.isStart = false;
                        VoiceRoomAnchorActivity.mContext.finish();
                        FloatingView.get().remove();
                    }
                }else{
                    if(VoiceRoomAudienceActivity.isStart){
                        VoiceRoomAudienceActivity.isStart = false;
                        VoiceRoomAudienceActivity.mContext.finish();
                        FloatingView.get().remove();
                    }
                }




            }
        });
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                FloatingView.get().remove();
                startActivity(event.getIntent());
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(ChatEvent event) {
        FloatingView2.get().add();
        FloatingView2.get().getView();
                FloatingView2.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                FloatingView2.get().remove();
                startActivity(event.getIntent());
            }
        });

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(JinruEvent event) {
        FloatingView.get().remove();
        FloatingView2.get().remove();

    }
    /**
     * Gates the heartbeat. The only assignment is in onMessage, and it is always the SUCCESS code,
     * so once a success message arrives, pings are sent on every tick.
     */
    int socketCode;
    /**
     * A Handler made with no argument binds to the thread that builds the activity, so the
     * heartbeat runs on the main thread.
     */
    private Handler mHandler=new Handler();

    /**
     * Reposts itself every 5000 ms without condition. The ping is sent only while socketCode
     * equals SUCCESS. The loop stops only through removeCallbacks in onDestroy or on a relogin
     * message.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            //连接正常时每 5 秒发送一次心跳
            if (socketCode == Constants.SUCCESS) {
                String ms = "{\"type\":\"ping\"}";
                Log.e("onMessages", "发送消息:"+ms);
                WebSocketManager.getInstance().sendMessage(ms);
            }
            mHandler.postDelayed(this, 5000);
        }
    };

    /**
     * Registers the socket callbacks. A successful connection starts the heartbeat after 5
     * seconds, while failures and closes are only logged.
     */
    private void initWeb() {

        WebSocketManager.getInstance().init(new IReceiveMessage() {
            public void onConnectSuccess() {
                Log.e("onMessages", "连接成功");
                mHandler.postDelayed(runnable, 5000);
            }

            public void onConnectFailed(String msg) {
                Log.e("onMessages", "连接失败"+msg);

            }

            public void onClose(String msg) {
                Log.e("onMessages", "连接关闭"+msg);

            }

            public void onMessage(String text) {
                // Moves the work to the UI thread, because the handlers below show dialogs and
                // start activities whatever thread delivers the message.
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Log.e("onMessages", text);
                        final ConfimOrderBean confimOrderBean = new Gson().fromJson(text, ConfimOrderBean.class);
                        if(confimOrderBean.getCode()==Constants.SUCCESS){
                            socketCode = confimOrderBean.getCode();
                        }
                        // Codes 202 to 205 and 410 are forwarded as a TwoEvent. It carries the
                        // gold, avatar, message text and dui taken from the nested data object.
                        if(confimOrderBean.getCode()==202||confimOrderBean.getCode()==203||confimOrderBean.getCode()==204||confimOrderBean.getCode()==205||confimOrderBean.getCode()==410){
                            EventBus.getDefault().post(new TwoEvent(confimOrderBean.getCode(),confimOrderBean.getData().getData().getGold(),confimOrderBean.getData().getData().getAvatar(),confimOrderBean.getMsg(),confimOrderBean.getData().getData().getDui()));
                        }
                        // Code 206 shows the match dialog. Confirming sends matchAgree for the
                        // sender's user_id and then dismisses the dialog; cancelling only
                        // dismisses it.
                        if(confimOrderBean.getCode()==206){
                            PiPeiDialog dialog = new PiPeiDialog(mContext, R.style.DialogStyle,confimOrderBean);
                            dialog.show();
                            dialog.setClicklistener(new PiPeiDialog.ClickListenerInterface() {
                                @Override
                                public void doConfirm() {
                                    matchAgree(confimOrderBean.getData().getData().getUser_id());
                                    dialog.dismiss();
                                }
                                @Override
                                public void doCancel() {
                                    dialog.dismiss();
                                }
                            });

                        }
                        // Code 207 posts "pipei" and starts two requests at once: himInfo saves
                        // the partner's avatar, and getBeforeChat shows the price dialog that can
                        // lead to startChat.
                        if(confimOrderBean.getCode()==207){
                            EventBus.getDefault().post("pipei");
                            himInfo(confimOrderBean.getData().getData().getUser_id());
                            getBeforeChat(confimOrderBean.getData().getData().getUser_id());

                        }
                        // On the relogin code, the IM logout is started. The socket is then closed
                        // and released, authStatus is set to -1, and the heartbeat is stopped, all
                        // without waiting for the logout result. Only a successful logout clears
                        // the floating windows, disables auto-login, clears the uid and opens the
                        // login screen.
                        if (confimOrderBean.getCode() == Constants.RELOGIN) {

                    TUIUtils.logout(new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            FloatingView.get().remove();
                            FloatingView2.get().remove();

                            UserModel userModel = new UserModel();
                            userModel.autoLogin = false;
                            UserModelManager.getInstance().setUserModel(userModel);
                            EventBus.getDefault().post("logout");
                            SPUtils.put(MainActivity.this, "uid", "");
                            Intent intent = new Intent();
                            intent.setClass(mContext, LoginActivity2.class);
                            // NEW_TASK lets the login screen survive finishAllActivity, which
                            // closes this activity and the rest of the stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MainActivity.this.startActivity(intent);
                            AppManager.getAppManager().finishAllActivity();

                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            com.hl.chat.utils.ToastUtils.showToast(MainActivity.this, errorMsg);
                        }
                    });
                            WebSocketManager.getInstance().close();
                            WebSocketManager.getInstance();
                            WebSocketManager.release();
                            SPUtils.put(MainActivity.this, "authStatus", -1);
                            com.hl.chat.utils.ToastUtils.showToast(MainActivity.this, "请重新登录");

                            if (null != mHandler)
                                mHandler.removeCallbacks(runnable);
                            Log.e("onMessages", "401" + "---跳转登录");
                        }
                    }
                });
            }
        });

    }
    @Override
    protected void onDestroy() {
        // Because back only moves the task to the background, this runs when the activity is truly
        // finished. It removes the IM listener, shuts the socket and stops the heartbeat loop.
        super.onDestroy();
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
        WebSocketManager.getInstance().close();
        WebSocketManager.getInstance();
        WebSocketManager.release();
        if (null != mHandler)
            mHandler.removeCallbacks(runnable);

    }

    /**
     * Sends the acceptance for the user who asked to match. A success needs no further action
     * here, and a failure code shows the server's message.
     */
    private void matchAgree(String fromid) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("from_id", fromid);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.matchAgree, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String msg) {
                BaseJson json = new Gson().fromJson(msg, BaseJson.class);
                ProgressDialogUtils.cancelLoadingDialog();
                if(json.getCode()!=Constants.SUCCESS){
                    com.hl.chat.utils.ToastUtils.showToast(MyApplication.getContext(),json.getMsg());

                }
            }
        });
    }
    /**
     * dui is the chat session id from startChat, which endChat sends back. minute_price comes from
     * getBeforeChat. avatar is the partner avatar saved by himInfo, and the end dialog shows it.
     */
    String dui;
    public String minute_price;
    public String avatar;
    /**
     * Asks the server for the per-minute price before chatting with userid. On success it shows
     * that price in the confirm dialog, and confirming calls startChat. On failure it shows the
     * server's message.
     */
    private void getBeforeChat(String userid) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("to_id", userid);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.beforeChat, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson json = new Gson().fromJson(msg, BaseJson.class);
                if(json.getCode()==Constants.SUCCESS){
                    BeforeChatBean bean = new Gson().fromJson(msg,BeforeChatBean.class);
                    minute_price=bean.getData().getMinute_price()+"";
                    ChatjinbiDialog chatEndDialog = new ChatjinbiDialog(MainActivity.this, R.style.ActionSheetDialogStyle,"",minute_price);
                    chatEndDialog.setClicklistener(new ChatjinbiDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            startChat(userid);

                        }
                    });
                    chatEndDialog.show();
                }else{
                    com.hl.chat.utils.ToastUtils.showToast(MyApplication.getContext(),json.getMsg());

                }
            }
        });
    }
    /**
     * Opens the chat session on the server and saves the returned dui in both the field and
     * SharedPreferences before placing the call. endChat later sends that dui back.
     */
    private void startChat(String userid) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("to_id", userid);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.startChat, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson json = new Gson().fromJson(msg, BaseJson.class);
                if(json.getCode()==Constants.SUCCESS){
                    StartChatBean bean = new Gson().fromJson(msg,StartChatBean.class);
                    dui =bean.getData().getDui();
                    SPUtils.put(MainActivity.this, "dui", dui);
                    extracted(userid);

                }else{
                    com.hl.chat.utils.ToastUtils.showToast(MyApplication.getContext(),json.getMsg());

                }
            }
        });
    }
    /**
     * Closes the session identified by dui. If isDialog is true and the server reports success,
     * the summary dialog is built from the returned time, coin and qin_mi values. It pairs the
     * user's own face URL with the partner avatar from himInfo, which is still null if that
     * request has not returned.
     */
    private void endChat(boolean isDialog) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("dui", dui);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.endChat, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson json = new Gson().fromJson(msg, BaseJson.class);
                if(json.getCode()==Constants.SUCCESS){
                    if (isDialog) {
                        ChatEndBean bean = new Gson().fromJson(msg, ChatEndBean.class);
                        com.tencent.liteav.trtccalling.http.PersonalDataResult result = new com.tencent.liteav.trtccalling.http.PersonalDataResult();
                        result.setMiao(bean.getData().getTime());
                        result.setTotal_coin(bean.getData().getCoin() + "");
                        result.setIntimate(bean.getData().getQin_mi() + "");
                        ChatEndDialog chatEndDialog = new ChatEndDialog(MainActivity.this, R.style.ActionSheetDialogStyle, result, TUILogin.getFaceUrl(), avatar);
                        chatEndDialog.show();
                    }
                }else{
                    com.hl.chat.utils.ToastUtils.showToast(MyApplication.getContext(),json.getMsg());

                }
            }
        });

    }
    /**
     * Sets "ly" to "MainActivity" first, so the call-end event is handled by this activity's
     * subscriber. It then places a one-to-one audio call to userid.
     */
    private void extracted(String userid) {
        String[] strings = new String[]{userid};
        Bundle params = new Bundle();
        params.putString("type", "audio");
        params.putStringArray("userIDs", strings);
        SPUtils.put(MainActivity.this, "ly", "MainActivity");
        TUICallingManager.sharedInstance().call(strings, TUICalling.Type.AUDIO);
    }
    /**
     * Asks only for the profile fields named in info_str. Only the avatar is kept, for the chat
     * summary dialog.
     */
    private void himInfo(String userid) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("him_id", userid);
        map.put("info_str", "name,sex,guan_zhu,avatar,sign,is_guan_zhu,age");
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.himInfo, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson json = new Gson().fromJson(msg, BaseJson.class);
                if(json.getCode()==Constants.SUCCESS){
                    HimInfoBean bean = new Gson().fromJson(msg,HimInfoBean.class);
                   avatar =bean.getData().getAvatar();

                }else{
                    com.hl.chat.utils.ToastUtils.showToast(MyApplication.getContext(),json.getMsg());

                }
            }
        });
    }

}
