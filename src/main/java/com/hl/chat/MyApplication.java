/*
 * Application entry point that keeps a static context and, through initSdk(), starts the
 * third-party services the app depends on. attachBaseContext runs first: it applies the saved
 * language, turns off push auto-init and starts the privacy monitor. onCreate then stores the
 * application context and registers the language callbacks. initSdk() needs that stored context,
 * so it must be called after onCreate. It sets up keep-alive, messaging, push, crash reporting,
 * the HTTP client and the refresh-list defaults, and finally saves the device id. The static
 * getters read the token, device id and language back from SPUtils.
 */
package com.hl.chat;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.fanjun.keeplive.KeepLive;
import com.fanjun.keeplive.config.ForegroundNotification;
import com.fanjun.keeplive.config.ForegroundNotificationClickListener;
import com.fanjun.keeplive.config.KeepLiveService;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestServer;
import com.hl.chat.base.Constants;
import com.hl.chat.base.ReleaseServer;
import com.hl.chat.base.RequestHandler;
import com.hl.chat.im.TUIUtils;
import com.hl.chat.im.chat3.ServiceInitializer;
import com.hl.chat.utils.MultiLanguageUtil;
import com.hl.chat.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.liteav.trtccalling.model.impl.ServiceInitializer2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUIRouter;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;
import com.tencent.qcloud.tuikit.tuisearch.TUISearchService;
import com.tencent.smtt.sdk.QbSdk;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;
import com.yl.lib.sentry.hook.PrivacyResultCallBack;
import com.yl.lib.sentry.hook.PrivacySentry;
import com.yl.lib.sentry.hook.PrivacySentryBuilder;

import okhttp3.OkHttpClient;

import org.litepal.LitePalApplication;

import tech.oom.idealrecorder.IdealRecorder;

public class MyApplication extends LitePalApplication {

    /**
     * Null until onCreate runs; initSdk() and every static getter read it.
     */
    private static Context mContext;
    /**
     * Set at the very start of initSdk(), before any service starts, so it stays true even if a
     * later step throws.
     */
    private static boolean sdkIsInit = false;
    /**
     * Created and registered with Constants.APP_ID in initSdk(); null until then.
     */
    public static IWXAPI api;
    /**
     * Set to a ReleaseServer in initSdk() and handed to EasyConfig as its server.
     */
    private static IRequestServer server;

    public static Context getContext() {
        return mContext;
    }


    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // MultiLanguageUtil's callbacks apply to each activity created after this point.
        registerActivityLifecycleCallbacks(MultiLanguageUtil.callbacks);
    }


    public static boolean getSdkIsInit() {
        return sdkIsInit;
    }

    /**
     * Nothing here checks sdkIsInit, so a repeat call runs every step again; callers can test
     * getSdkIsInit() first.
     */
    public static void initSdk() {
        sdkIsInit = true;
        // App name, used as the title of the foreground notification shown while keep-alive runs.
        String title = mContext.getResources().getString(R.string.app_name);
        ForegroundNotification foregroundNotification = new ForegroundNotification(title, "正在后台运行",
                R.drawable.ic_app_logo,
                new ForegroundNotificationClickListener() {
                    @Override
                    public void foregroundNotificationClick(Context context, Intent intent) {
                    }
                });
        // The cast relies on mContext being the application context stored in onCreate.
        KeepLive.startWork((Application) mContext, KeepLive.RunMode.ENERGY, foregroundNotification,
                new KeepLiveService() {
                    @Override
                    public void onWorking() {

                    }

                    @Override
                    public void onStop() {

                    }
                });
        // The API handle is created and then registered under the same Constants.APP_ID before any
        // use.
        api = WXAPIFactory.createWXAPI(mContext, Constants.APP_ID, true);
        api.registerApp(Constants.APP_ID);
        IdealRecorder.getInstance().init(mContext);
        MultiDex.install(mContext);
        // Router and config are set up ahead of the chat, contact, conversation and search
        // services initialised next.
        TUIRouter.init(mContext);
        TUIConfig.init(mContext);
        new TUIChatService().init(mContext);
        new TUIContactService().init(mContext);
        //会话列表
        new TUIConversationService().init(mContext);
        //聊天-查找群成员
        new TUISearchService().init(mContext);
        //一对一音视频
        new ServiceInitializer2().init(mContext);
        //群组音视频
        new ServiceInitializer().init(mContext);
        //腾讯云 IM SDKAppID
        TUIUtils.init(mContext, 0, null, null);
        // The vendor channel ids and keys are set before enableOtherPush switches those channels
        // on.
        XGPushConfig.setMiPushAppId(mContext, "YOUR_MIPUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(mContext, "YOUR_MIPUSH_APP_KEY");
        XGPushConfig.setOppoPushAppId(mContext, "YOUR_OPPO_PUSH_APP_ID");
        XGPushConfig.setOppoPushAppKey(mContext, "YOUR_OPPO_PUSH_APP_KEY");

        //开启信鸽合作厂商通道
        XGPushConfig.enableOtherPush(mContext, true);
// 开启信鸽日志输出
        XGPushConfig.enableDebug(mContext, true);
//（可选）允许信鸽SDK主动弹出通知框，显示通知栏消息
        XGPushConfig.enableShowInMsg(mContext, true);
//    （可选）允许信鸽SDK主动拉起应用
        XGPushConfig.enablePullUpOtherApp(mContext, true);
        // Registration is requested only here, because auto-init was disabled in
        // attachBaseContext. On success the token, as a string, is saved under pushToken; a
        // failure is only logged with its code and message.
        XGPushManager.registerPush(mContext, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                SPUtils.put(mContext, "pushToken", String.valueOf(data));
                Log.e("TPush", "注册成功");
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
        CrashReport.initCrashReport(mContext,"YOUR_BUGLY_APP_ID",true);
        server=new ReleaseServer();
        // One OkHttpClient with logging off, ReleaseServer as the server, RequestHandler for
        // responses and 3 retries; into() installs this configuration.
        EasyConfig.with(new OkHttpClient())
                // 是否打印日志
                .setLogEnabled(false)
                // 设置服务器配置
                .setServer(server)
                // 设置请求处理策略
                .setHandler(new RequestHandler())
                // 设置请求重试次数
                .setRetryCount(3)
                .into();


        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        };

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each layout that uses this header gets content translation, a 1.8 drag-rate cap
                // and over-scroll drag; the header uses text size 10 and drawable size 15.
                layout.setEnableHeaderTranslationContent(true).setHeaderMaxDragRate(1.8f).setEnableOverScrollDrag(true);
                return new ClassicsHeader(context).setTextSizeTime(10f).setTextSizeTitle(10f).setDrawableSize(15f);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Load-more is off while the content does not fill the layout, and the footer
                // finishes with a duration of 0.
                layout.setEnableLoadMoreWhenContentNotFull(false);
                return new ClassicsFooter(context).setDrawableSize(15f).setFinishDuration(0);
            }
        });

        Log.e("获取AndroidID", "1");
        // Reads the android_id setting through PrivacyProxyCall and saves it under equipment,
        // which getEquipment() returns.
        SPUtils.put(mContext, "equipment", PrivacyProxyCall.Proxy.getString(mContext.getContentResolver(), "android_id"));
    }

    /**
     * Returns the value stored under ACCESS_TOKEN, or an empty string when nothing is stored; the
     * cast assumes a String was saved.
     */
    public static String getAccessToken() {
        return (String) SPUtils.get(mContext, "ACCESS_TOKEN", "");
    }

    public static String getEquipment() {
        // An empty string means initSdk() has not yet saved a device id.
        return (String) SPUtils.get(mContext, "equipment", "");
    }


    /**
     * 获取语言
     */
    public static String getLanguage() {
        // An empty string means no language has been saved.
        return (String) SPUtils.get(mContext, "LANGUAGE", "");
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The language-adjusted context replaces base before the superclass attaches it, so
        // resources resolve in the chosen language.
        base = MultiLanguageUtil.attachBaseContext(base);
        super.attachBaseContext(base);

        // Keeps push from starting by itself; registration waits for registerPush in initSdk().
        XGPushConfig.setAutoInit(false);
        // The watch time is 30 * 60 * 1000 = 1,800,000 ms, and the result callback ignores the
        // string it receives.
        PrivacySentryBuilder builder = new PrivacySentryBuilder()
                .configResultFileName(
                        "buyer_privacy") //自定义配置结果文件名
                .configVisitorModel(false) //true：游客模式   false：非游客模式
                .enableFileResult(false) //是否需要生成文件。true 生成   false 不生成
                .configWatchTime(
                        30 * 60 * 1000)//配置监听时间段（30 分钟）
                .configResultCallBack(new PrivacyResultCallBack() {
                    @Override
                    public void onResultCallBack(String s) {
                    }
                });
        // Started here, before onCreate and before initSdk() run.
        PrivacySentry.Privacy.INSTANCE.init(this, builder);
    }

}
