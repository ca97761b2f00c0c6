/*
 * Starts an Alipay payment on a new background thread and posts the SDK's result map back through
 * the caller's Handler as a message tagged SDK_PAY_FLAG.
 */
package com.hl.chat.pay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayUtil {
    public static final int SDK_PAY_FLAG = 0;

    /**
     * 支付宝支付业务
     *
     */
    public static void payV2(final FragmentActivity activity, final String orderInfo, final Handler handler) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 returns only when the payment flow ends, which is why it runs off the
                // calling thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                // The receiving handler must match on this flag to recognise the payment result,
                // and obj carries the raw result map.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
