/*
 * Declares the order submission flow: load goods data, confirm an order, buy, pay, and upload a
 * voucher image. The Presenter methods return void, so results reach the screen only through the
 * View methods of the same name. Both confirm paths deliver a ConfirmOrderResult, while the buy
 * and pay results arrive as an untyped Object. The voucher upload sends an OkHttp
 * MultipartBody.Part and gets back an UploadImage.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.ConfirmOrderResult;
import com.hl.chat.mvp.model.SubmitOrderBean;
import com.hl.chat.mvp.model.UploadImage;

import okhttp3.MultipartBody;

/**
 * 提交订单页api接口
 */
public interface SubmitOrderContract {

    interface View extends IBaseView {
        //商品信息
        void getGoodsData(SubmitOrderBean result);

        //加载订单
        void getConfirmOrder(ConfirmOrderResult result);

        /**
         * Receives the same ConfirmOrderResult type as getConfirmOrder, so both confirm paths can
         * share one display routine.
         */
        void getConfirmOrderYX(ConfirmOrderResult result);

        //购买商品
        void buyNow(Object result);

        //购买约玩
        void buyNowYX(Object result);

        //支付
        void pay(Object result);


        //上传凭证
        void uploadImage(UploadImage result);
    }

    /**
     * Every argument is a String except the upload id, which is an int; callers convert numbers to
     * text before calling.
     */
    interface Presenter {
        //商品信息
        void getGoodsData(String id, String goods_num);

        //加载订单
        void getConfirmOrder(String id, String goods_num, String x_address_id, String message);

        /**
         * Takes buy_uid, type, date and after_msg in place of the goods id, quantity and address
         * that getConfirmOrder uses.
         */
        void getConfirmOrderYX(String buy_uid, String type, String date, String after_msg);

        //购买商品
        void buyNow(String id, String goods_num, String x_address_id, String message, String pay_type, String voucher);

        //购买约玩
        void buyNowYX(String id, String goods_num, String num, String message, String pay_type);
        //支付
        void pay(String gh_order_code, String payType);



        //上传凭证
        void uploadImage(int id, MultipartBody.Part file);
    }
}
