/*
 * Retrofit converter that reads the whole body as text and first parses it as a BaseJson envelope
 * to branch on its code. A success code parses the same text again into the requested type.
 * RELOGIN posts a relogin event and then throws ApiException, while FAIL only throws. RELOGIN_ONE
 * and RELOGIN_TWO post a MessageBeanOne and return null, as does any other code.
 */
package com.hl.chat.http;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.base.MessageBean;
import com.hl.chat.base.MessageBeanOne;
import com.hl.chat.utils.EventBusHelper;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

final class GsonResponseBodyConverter<T> extends BaseGsonConverter<T> {
    private final Gson gson;

    GsonResponseBodyConverter(Gson gson, Type type) {
        // The raw class is taken from the full generic type with Gson's internal type helper.
        super(type, $Gson$Types.getRawType(type));
        this.gson = gson;
    }

    @Override
    public T convert(ResponseBody value) {
        String response = null;
        try {
            // string() reads the entire body into memory; the IOException is rethrown unchecked
            // because convert here declares none.
            response = value.string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        try {

            BaseJson baseJson = gson.fromJson(response, BaseJson.class);
            if (baseJson.getCode() == Constants.RELOGIN) {
                // token验证失败，通知重新登录
                EventBusHelper.post(new MessageBean("relogin", "token验证失败，重新登录"));
                throw new ApiException(baseJson.getCode(), baseJson.getMsg());
            } else if (baseJson.getCode() == Constants.FAIL) {
                throw new ApiException(baseJson.getCode(), baseJson.getMsg());
            } else if (baseJson.getCode() == Constants.SUCCESS) {
                // Parses into the full generic type rather than BaseJson, so payload fields are
                // kept.
                return gson.fromJson(response, type);
            } else if (baseJson.getCode() == Constants.RELOGIN_ONE) {
                EventBusHelper.post(new MessageBeanOne(baseJson.getCode(), baseJson.getMsg()));
            } else if (baseJson.getCode() == Constants.RELOGIN_TWO) {
                EventBusHelper.post(new MessageBeanOne(baseJson.getCode(), baseJson.getMsg()));
            }
            // Reached for RELOGIN_ONE, RELOGIN_TWO and any unrecognised code, so callers can
            // receive null.
            return null;
        } finally {
            // Closing in finally releases the body on every path, including the ApiException
            // throws.
            value.close();
        }
    }
}
