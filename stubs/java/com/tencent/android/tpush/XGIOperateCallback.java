// Stand-in for Tencent TPNS push (com.tencent.android.tpush), written from this app's calls.
package com.tencent.android.tpush;

/** Result of a push operation; for registerPush, data is the device token. */
public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
