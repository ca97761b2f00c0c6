/*
 * Pairs three void Presenter requests with View callbacks of the same name. getSoundCard(page,
 * pageSize) yields a MySoundCardResult and deleteSoundCard an untyped Object. uploadSoundCard
 * sends an OkHttp multipart file part and yields an UploadImageOne.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MySoundCardResult;
import com.hl.chat.mvp.model.UploadImageOne;

import okhttp3.MultipartBody;

public interface MySoundCardContract {
    interface Presenter {

        /**
         * 我的声音卡
         */
        void getSoundCard(int page, int pageSize);

        /**
         * 删除声音卡
         */
        void deleteSoundCard(String id);


        /**
         * 发布声音
         * @param type
         * @param stamp
         * @param file
         */
        void uploadSoundCard(int type, int stamp, MultipartBody.Part file);
    }

    interface View extends IBaseView {
        /**
         * 我的声音卡
         * @param data
         */
        void getSoundCard(MySoundCardResult data);

        /**
         * 删除声音卡
         * @param data
         */
        void deleteSoundCard(Object data);

        /**
         * Receives the UploadImageOne result of Presenter.uploadSoundCard(type, stamp, file).
         */
        void uploadSoundCard(UploadImageOne data);
    }
}
