/*
 * Callback pair for an upload: success hands back a URL string, and failure carries nothing.
 */
package com.hl.chat.utils;

/**
 * @description:上传网络回调接口
 */

public interface UpLoadCallBack {

    void onSuccess(String mUrl);

    void onFail();
}
