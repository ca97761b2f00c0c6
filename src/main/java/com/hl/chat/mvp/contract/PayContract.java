package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.NewPayDataResult;
import com.hl.chat.mvp.model.PayDataResult;
import com.hl.chat.mvp.model.UploadImage;

import java.util.List;

import okhttp3.MultipartBody;

public interface PayContract {

    /**
     * getPay and getNewPay take orderId first, then payType, the reverse of the order in their doc
     * tags. getPayData returns one PayDataResult, while getNewPayData returns a List of
     * NewPayDataResult.
     */
    interface Presenter {

        /**
         * 获取支付方式
         * @param token
         */
        void getPayData(String token);

        /**
         * 获取支付方式
         * @param token
         */
        void getNewPayData(String token);

        /**
         * 支付
         * @param payType
         * @param orderId
         */
        void getPay(String orderId,String payType);

        /**
         * Same arguments as getPay: orderId, then payType.
         */
        void getPay1(String orderId,String payType);

        /**
         * 支付
         * @param payType
         * @param orderId
         */
        void getNewPay(String orderId,String payType);

        /**
         * Same arguments as getNewPay: orderId, then payType.
         */
        void getNewPay1(String orderId,String payType);
        /**
         * 发布图片
         * @param type
         * @param file
         */
        void uploadImage(int type, MultipartBody.Part file);
    }

    interface View extends IBaseView {

        /**
         * 获取支付方式
         * @param data
         */
        void getPayData(PayDataResult data);

        /**
         * 获取支付方式
         * @param data
         */
        void getNewPayData(List<NewPayDataResult> data);

        /**
         * 支付
         * @param data
         */
        void getPay(Object data);

        /**
         * 支付
         * @param data
         */
        void getNewPay(Object data);

        /**
         * 发布图片
         * @param data
         */
        void uploadImage(UploadImage data);
    }
}
