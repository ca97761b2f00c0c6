/*
 * Declares three void upload requests, each sending one OkHttp multipart file part and answered by
 * a View callback of the same name with an UploadImageOne. It adds releaseDynamic, which takes its
 * four fields as Strings and is answered with an Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.UploadImageOne;

import okhttp3.MultipartBody;

public interface ReleaseDynamicContract {

    interface Presenter{
        void uploadImage(int type, MultipartBody.Part file);
        /**
         * Only the voice upload carries an extra int stamp.
         */
        void uploadVoice(int type,int stamp, MultipartBody.Part file);
        void uploadVideo(int type, MultipartBody.Part file);

        void releaseDynamic(String text,String images,String video,String voice);
    }

    interface View extends IBaseView {
        void uploadImage(UploadImageOne data);
        void uploadVoice(UploadImageOne data);
        void uploadVideo(UploadImageOne data);
        /**
         * 发布动态
         * @param data
         */
        void releaseDynamic(Object data);
    }
}
