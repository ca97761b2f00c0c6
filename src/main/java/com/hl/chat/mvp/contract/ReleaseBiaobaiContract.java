package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.GiftListResult;
import com.hl.chat.mvp.model.UploadImageOne;

import okhttp3.MultipartBody;

public interface ReleaseBiaobaiContract {

    interface Presenter {

        /**
         * 获取礼物列表
         *
         * @param token
         * @param page
         * @param type
         */
        void getGiftData(String token, int page, int type);

        /**
         * 上传语音
         * @param type
         * @param duration
         * @param file
         */
        void uploadVoice(int type, int duration, MultipartBody.Part file);

        /**
         * duration is a String here, though uploadVoice takes it as an int; images and giftId are
         * Strings too.
         */
        void releaseBiaoBai(String images,String content,String duration,String sex,String giftId);
    }

    interface View extends IBaseView {

        /**
         * 获取礼物列表
         * @param data
         */
        void getGiftData(GiftListResult data);

        /**
         * 上传语音
         * @param data
         */
        void uploadVoice(UploadImageOne data);

        /**
         * The result is an untyped Object, unlike the UploadImageOne returned by uploadVoice.
         */
        void releaseBiaoBai(Object data);
    }
}
