/*
 * Builds one OkHttp client and one Retrofit on the first getInstance call, and hands the same
 * Retrofit to every caller after that. The interceptor reads the token from SPUtils on each
 * request. So a token saved or cleared after the client was built still takes effect on the next
 * call.
 */
package com.hl.chat.http;

import com.hl.chat.MyApplication;
import com.hl.chat.base.Constants;
import com.hl.chat.utils.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The one Retrofit of the app, on {@link Constants#URL}. Every request carries the stored login
 * token in the "token" header.
 */
public class RetrofitClient {

    /**
     * volatile, so a thread that sees a non-null instance also sees its finished fields under the
     * double-checked lock below.
     */
    private static volatile RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // With no application context yet, or no stored token, the request goes out
                    // without the header.
                    Object token = MyApplication.getContext() == null ? null
                            : SPUtils.get(MyApplication.getContext(), "ACCESS_TOKEN", "");
                    if (token != null && !"".equals(token)) {
                        request.header("token", String.valueOf(token));
                    }
                    return chain.proceed(request.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Checked once without the lock and again inside it, so two first callers racing here build
     * only one client.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
