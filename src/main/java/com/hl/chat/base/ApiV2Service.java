/*
 * Sends requests to the v2 API as Constants.URL plus a path from Apiv2Config, attaches the stored
 * token as a header, and runs them asynchronously on one shared OkHttpClient. Every outcome is
 * posted to the main looper. A missing connection, an unreadable body or a non-2xx status goes to
 * onFailed. Any 2xx body goes to onSuccess, after a check that broadcasts "relogin" when the
 * body's code equals Constants.RELOGIN. OkHttpManager is a singleton holding the client, a
 * main-thread Handler and the latest caller's application context, which is used to read the token
 * each time a request is sent.
 */
package com.hl.chat.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hl.chat.utils.EventBusHelper;
import com.hl.chat.utils.SPUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The second HTTP stack of the app: plain OkHttp calls to the v2 API, answered on the main thread.
 */
public class ApiV2Service {

    /** Paths of the v2 API, relative to {@link Constants#URL}. */
    public static class Apiv2Config {
        /**
         * Paths are joined to Constants.URL with no separator added. The full address is only
         * right when Constants.URL ends with a slash.
         */
        private static final String V2 = "api/v2/";

        /**
         * Each value is the prefix followed by the constant's own name. For example, readMessage
         * becomes "api/v2/readMessage".
         */
        public static final String SquareDynamic = V2 + "SquareDynamic";
        public static final String addCallTitle = V2 + "addCallTitle";
        public static final String addFeedback = V2 + "addFeedback";
        public static final String addMusic = V2 + "addMusic";
        public static final String appVersion = V2 + "appVersion";
        public static final String attention = V2 + "attention";
        public static final String autoCall = V2 + "autoCall";
        public static final String balanceLog = V2 + "balanceLog";
        public static final String balanceStatistics = V2 + "balanceStatistics";
        public static final String beforeChat = V2 + "beforeChat";
        public static final String blackListRoom = V2 + "blackListRoom";
        public static final String cancelBlackRoom = V2 + "cancelBlackRoom";
        public static final String cancelCp = V2 + "cancelCp";
        public static final String closeRoom = V2 + "closeRoom";
        public static final String commentAllList = V2 + "commentAllList";
        public static final String commentDyAllList = V2 + "commentDyAllList";
        public static final String confession = V2 + "confession";
        public static final String confessionListAll = V2 + "confessionListAll";
        public static final String countMessage = V2 + "countMessage";
        public static final String delCallTitle = V2 + "delCallTitle";
        public static final String delVoice = V2 + "delVoice";
        public static final String deleteDynamic = V2 + "deleteDynamic";
        public static final String deleteMusic = V2 + "deleteMusic";
        public static final String detailMessage = V2 + "detailMessage";
        public static final String detailRank = V2 + "detailRank";
        public static final String downMusic = V2 + "downMusic";
        public static final String endChat = V2 + "endChat";
        public static final String feedbackList = V2 + "feedbackList";
        public static final String friendSearch = V2 + "friendSearch";
        public static final String friendsLst = V2 + "friendsLst";
        public static final String gameShow = V2 + "gameShow";
        public static final String getBackgroundRoom = V2 + "getBackgroundRoom";
        public static final String getCallTitles = V2 + "getCallTitles";
        public static final String getConfigHome = V2 + "getConfigHome";
        public static final String getEcho = V2 + "getEcho";
        public static final String getKefuUrl = V2 + "getKefuUrl";
        public static final String getKey = V2 + "getKey";
        public static final String getPushEventDat = V2 + "getPushEventDat";
        public static final String getRoomId = V2 + "getRoomId";
        public static final String getSlide = V2 + "getSlide";
        public static final String getTimbre = V2 + "getTimbre";
        public static final String getUserBaseInfo = V2 + "getUserBaseInfo";
        public static final String getUserRule = V2 + "getUserRule";
        public static final String getVoiceSetGoldPrice = V2 + "getVoiceSetGoldPrice";
        public static final String giftLst = V2 + "giftLst";
        public static final String giveGift = V2 + "giveGift";
        public static final String giveLikeConfession = V2 + "giveLikeConfession";
        public static final String goldPay = V2 + "goldPay";
        public static final String goldShow = V2 + "goldShow";
        public static final String gradeLists = V2 + "gradeLists";
        public static final String gun = V2 + "gun";
        public static final String himInfo = V2 + "himInfo";
        public static final String homeList = V2 + "homeList";
        public static final String homeMatchCount = V2 + "homeMatchCount";
        public static final String homeVoice = V2 + "homeVoice";
        public static final String hotListsMusic = V2 + "hotListsMusic";
        public static final String invitePage = V2 + "invitePage";
        public static final String isManageRoom = V2 + "isManageRoom";
        public static final String joinBeforeLive = V2 + "joinBeforeLive";
        public static final String latelyLookMe = V2 + "latelyLookMe";
        public static final String listRoom = V2 + "listRoom";
        public static final String listsCp = V2 + "listsCp";
        public static final String listsMessage = V2 + "listsMessage";
        public static final String listsMusic = V2 + "listsMusic";
        public static final String listsRank = V2 + "listsRank";
        public static final String loginAfter = V2 + "loginAfter";
        public static final String loginV2 = V2 + "loginV2";
        public static final String logoutUserSubmit = V2 + "logoutUserSubmit";
        public static final String lstDynamic = V2 + "lstDynamic";
        public static final String lst_one = V2 + "lst_one";
        public static final String matchAgree = V2 + "matchAgree";
        public static final String openRoomBefore = V2 + "openRoomBefore";
        public static final String openVipBefore = V2 + "openVipBefore";
        public static final String otherHome = V2 + "otherHome";
        public static final String payVipSubmit = V2 + "payVipSubmit";
        public static final String poster = V2 + "poster";
        public static final String randomAvatar = V2 + "randomAvatar";
        public static final String randomNick = V2 + "randomNick";
        public static final String readMessage = V2 + "readMessage";
        public static final String registerV2 = V2 + "registerV2";
        public static final String releaseDynamic = V2 + "releaseDynamic";
        public static final String reportRoom = V2 + "reportRoom";
        public static final String reportSubmit = V2 + "reportSubmit";
        public static final String reportType = V2 + "reportType";
        public static final String reportUserInfo = V2 + "reportUserInfo";
        public static final String roomGiftList = V2 + "roomGiftList";
        public static final String rule = V2 + "rule";
        public static final String ruleWithdraw = V2 + "ruleWithdraw";
        public static final String saveInfo = V2 + "saveInfo";
        public static final String sendBefore = V2 + "sendBefore";
        public static final String sendSms = V2 + "sendSms";
        public static final String setBackgroundRoom = V2 + "setBackgroundRoom";
        public static final String setBannedRoom = V2 + "setBannedRoom";
        public static final String setBlackRoom = V2 + "setBlackRoom";
        public static final String setManageRoom = V2 + "setManageRoom";
        public static final String setUserPrivacy = V2 + "setUserPrivacy";
        public static final String shieldingFriends = V2 + "shieldingFriends";
        public static final String startChat = V2 + "startChat";
        public static final String submitCp = V2 + "submitCp";
        public static final String submitWithdraw = V2 + "submitWithdraw";
        public static final String upBackgroundRoom = V2 + "upBackgroundRoom";
        public static final String updateCallTitle = V2 + "updateCallTitle";
        public static final String userInfo = V2 + "userInfo";
        public static final String userSet = V2 + "userSet";
        public static final String usersRoom = V2 + "usersRoom";
        public static final String vocieShowTitle = V2 + "vocieShowTitle";
        public static final String voiceLabel = V2 + "voiceLabel";
        public static final String voiceSubmit = V2 + "voiceSubmit";
        public static final String zanDynamic = V2 + "zanDynamic";
    }

    /** Answer of a v2 call, delivered on the main thread. */
    public interface OkHttpCallBack {
        /** The server could not be reached or answered with an HTTP error. */
        void onFailed(IOException e);

        /** The body of the answer to the call of {@code url}. */
        void onSuccess(String url, String result);
    }

    /**
     * One shared instance for the process. Callers fetch it with getInstance each time, which also
     * refreshes the stored context.
     */
    public static class OkHttpManager {
        /**
         * volatile makes the double-checked locking below hand other threads a fully built
         * instance.
         */
        private static volatile OkHttpManager instance;
        /** The context whose settings hold the token: the latest caller's application. */
        private Context context;
        /**
         * One client serves every request, so all calls share its connection pool and timeouts.
         */
        private final OkHttpClient client;
        /**
         * OkHttp runs its callbacks on its own worker threads. Posting through this handler moves
         * every OkHttpCallBack call to the main thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        private OkHttpManager() {
            // A call that cannot connect within 15 s, or waits more than 30 s for data, ends in
            // onFailure and reaches onFailed with the timeout exception.
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }

        /**
         * context must not be null, since getApplicationContext is called on it. Each call
         * overwrites the stored context.
         */
        public static OkHttpManager getInstance(Context context) {
            if (instance == null) {
                synchronized (OkHttpManager.class) {
                    if (instance == null) {
                        instance = new OkHttpManager();
                    }
                }
            }
            // Keeps the application context, not the caller itself, so the singleton does not keep
            // an activity alive.
            instance.context = context.getApplicationContext();
            return instance;
        }

        /** GET with the parameters in the query. */
        public void getByAsyn(String path, Map<String, Object> params, OkHttpCallBack callBack) {
            // HttpUrl.get throws IllegalArgumentException when the joined text is not a valid http
            // or https address. That happens in the caller's thread, before anything is queued.
            HttpUrl.Builder url = HttpUrl.get(Constants.URL + path).newBuilder();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    // Keys and values are URL-encoded. A null value becomes the text "null", so
                    // {"id": null} sends id=null. The parameter order follows the map's iteration
                    // order.
                    url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            enqueue(path, new Request.Builder().url(url.build()), callBack);
        }

        /** POST with the parameters as a form. */
        public void postByAsyn(String path, Map<String, Object> params, OkHttpCallBack callBack) {
            // A null or empty map still sends a POST, with an empty form body.
            FormBody.Builder body = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    body.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            enqueue(path, new Request.Builder().url(Constants.URL + path).post(body.build()), callBack);
        }

        /**
         * True only when the body parses as JSON with a code equal to Constants.RELOGIN. An empty
         * body makes Gson return null, and a non-JSON body throws JsonSyntaxException; both give
         * false, so the body still reaches onSuccess.
         */
        private static boolean isRelogin(String body) {
            try {
                BaseJson<?> json = new Gson().fromJson(body, BaseJson.class);
                return json != null && json.getCode() == Constants.RELOGIN;
            } catch (JsonSyntaxException e) {
                return false;
            }
        }

        private void enqueue(String path, Request.Builder request, OkHttpCallBack callBack) {
            // The token is read for every request, so a token saved at login is used by the next
            // call without rebuilding anything. When none is stored, the header is sent with an
            // empty value.
            String token = (String) SPUtils.get(context, "ACCESS_TOKEN", "");
            request.header("token", token);
            client.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The failure arrives on an OkHttp thread and is handed to the main thread.
                    handler.post(() -> callBack.onFailed(e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body;
                    try {
                        // The whole body is read into a String first. The finally block closes the
                        // response on every path, including the return inside the catch, while the
                        // status code stays readable afterwards.
                        body = response.body().string();
                    } catch (IOException e) {
                        handler.post(() -> callBack.onFailed(e));
                        return;
                    } finally {
                        response.close();
                    }
                    // A non-2xx answer is reported as a failure and its body is dropped. For
                    // example, a 500 reaches onFailed as an IOException with the message "HTTP
                    // 500".
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("HTTP " + response.code());
                        handler.post(() -> callBack.onFailed(e));
                        return;
                    }
                    // The relogin check runs on the main thread before onSuccess, and onSuccess
                    // still receives the body. Callers therefore see the RELOGIN answer as well.
                    handler.post(() -> {
                        if (isRelogin(body)) {
                            // the session ended: MainActivity asks to log in again
                            EventBusHelper.post("relogin");
                        }
                        // The relative path is passed as url, not the full address. For example, a
                        // readMessage call reports "api/v2/readMessage".
                        callBack.onSuccess(path, body);
                    });
                }
            });
        }
    }
}
