package com.hl.chat.pay;

import android.content.Context;

import com.hl.chat.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay: hands the server's signed order to the WeChat app. The outcome arrives later in
 * WeChat's pay callback activity.
 */
public class WXPay {

    /**
     * @return whether WeChat took the request; without WeChat installed the user is told so.
     */
    public static boolean pay(Context context, String appId, String partnerId, String prepayId,
                              String nonceStr, String timeStamp, String packageValue, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "您还未安装微信客户端");
            return false;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        boolean sent = api.sendReq(req);
        if (!sent) {
            ToastUtils.showToast(context, "微信支付启动失败");
        }
        return sent;
    }
}
