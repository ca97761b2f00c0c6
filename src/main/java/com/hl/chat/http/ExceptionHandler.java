/*
 * Turns a throwable from a network call into a user-facing toast. The instanceof checks run in
 * order, and the first match wins. ApiException deliberately shows nothing, and a throwable
 * matching no branch is ignored without any toast or log. Parse failures are also logged, and SSL
 * handshake failures print a stack trace and a debug log line.
 */
package com.hl.chat.http;

import android.net.ParseException;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.hl.chat.MyApplication;
import com.hl.chat.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandler {
    private static final String TAG = "ExceptionHandler";
    /**
     * 错误码
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static void handleException(Throwable e) {
        // Retrofit's HttpException means a non-2xx HTTP status; that status code is appended to
        // the toast text.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            ToastUtils.showToast(MyApplication.getContext(), "后台逻辑错误:" + code);
        } else if (e instanceof ApiException) {
            // 接口业务错误不弹出提示
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            Log.e("================", e.getMessage());
            ToastUtils.showToast(MyApplication.getContext(), "后台数据返回异常");
        } else if (e instanceof ConnectException) {
            ToastUtils.showToast(MyApplication.getContext(), "网络连接失败,请稍后重试");
        } else if (e instanceof SSLHandshakeException) {
            e.printStackTrace();
            ToastUtils.showToast(MyApplication.getContext(), "证书验证失败");
            Log.d(TAG, "handleException: " + e.getMessage());
        } else if (e instanceof ConnectTimeoutException) {
            ToastUtils.showToast(MyApplication.getContext(), "网络连接超时");
        } else if (e instanceof SocketTimeoutException) {
            ToastUtils.showToast(MyApplication.getContext(), "连接超时");
        }
    }
}
