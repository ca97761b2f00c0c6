package com.hl.chat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hl.chat.MyApplication;
import com.hl.chat.base.Constants;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.mvp.model.WxDataBean;
import com.hl.chat.utils.EventBusHelper;
import com.hl.chat.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WeChat's SDK hands the answer to the login screens' SendAuth request to this screen (the name it
 * calls: the app's package + ".wxapi.WXEntryActivity"). A granted sign-in's code is exchanged for
 * WeChat's access token and openid (getWxData), then for the user's WeChat profile (getWxUserInfo),
 * which goes to the login screens as a WxDataBean. A cancelled or denied sign-in only closes it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            getWxData(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    private ApiService api() {
        return RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
    }

    /** The code for WeChat's access token and openid. */
    private void getWxData(String code) {
        api().getWxData(Constants.APP_ID, Constants.APP_SECRET, code, "authorization_code").enqueue(new Answer() {
            @Override
            void onAnswer(String body) {
                JsonObject data = new Gson().fromJson(body, JsonObject.class);
                getWxUserInfo(data.get("access_token").getAsString(), data.get("openid").getAsString());
            }
        });
    }

    /** The WeChat profile of the signed-in user, for the login screens. */
    private void getWxUserInfo(String accessToken, String openid) {
        api().getWxUserInfo(accessToken, openid).enqueue(new Answer() {
            @Override
            void onAnswer(String body) {
                EventBusHelper.post(new Gson().fromJson(body, WxDataBean.class));
                runOnUiThread(WXEntryActivity.this::finish);
            }
        });
    }

    /** Reads a WeChat answer; a refusal ("errcode") shows WeChat's message and closes the screen. */
    private abstract class Answer implements Callback<ResponseBody> {

        abstract void onAnswer(String body);

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.body() == null) {
                onFailure(call, new IOException("HTTP " + response.code()));
                return;
            }
            try (ResponseBody body = response.body()) {
                String text = body.string();
                JsonObject json = new Gson().fromJson(text, JsonObject.class);
                if (!json.has("errcode")) {
                    onAnswer(text);
                    return;
                }
                String msg = json.get("errmsg").getAsString();
                runOnUiThread(() -> {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    finish();
                });
            } catch (IOException e) {
                onFailure(call, e);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            runOnUiThread(() -> {
                ToastUtils.showToast(MyApplication.getContext(), "微信登录失败");
                finish();
            });
        }
    }
}
