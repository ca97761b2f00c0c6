package com.hl.chat.base;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.http.config.IRequestHandler;
import com.hl.chat.http.ApiException;
import com.hl.chat.utils.EventBusHelper;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * EasyHttp's answer handling: the body as text or parsed into the requested type by Gson. An
 * expired login (HTTP 401 or code {@link Constants#RELOGIN}) posts "relogin" on the EventBus and
 * fails the request.
 */
public class RequestHandler implements IRequestHandler {

    private final Gson gson = new Gson();

    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, Response response, Type type) throws Exception {
        if (response.code() == 401) {
            EventBusHelper.post("relogin");
        }
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        BaseJson<?> envelope = null;
        try {
            envelope = gson.fromJson(text, BaseJson.class);
        } catch (JsonSyntaxException e) {
            // Not an envelope: handed on as it is.
        }
        if (envelope != null && envelope.getCode() == Constants.RELOGIN) {
            EventBusHelper.post("relogin");
            throw new ApiException(envelope.getCode(), envelope.getMsg());
        }
        return String.class.equals(type) ? text : gson.fromJson(text, type);
    }
}
