/*
 * Pairs five void Presenter requests with View callbacks of the same name. getData yields
 * MusicData, and deleteMusic and uploadMusic yield an untyped Object. uploadVoice and uploadImage
 * send an OkHttp multipart file part and yield an UploadImageOne.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MusicData;
import com.hl.chat.mvp.model.UploadImageOne;

import okhttp3.MultipartBody;

public interface MusicListContract {

    interface Presenter {
        /**
         * 混音列表
         */
        void getData();

        /**
         * 删除混音
         */
        void deleteMusic(String id);

        /**
         * Takes the music as a String rather than as a file part, unlike the two upload methods
         * below.
         */
        void uploadMusic(String musicName,String musicAuthor,String music,String lyrics);

        /**
         * Unlike uploadImage, takes an extra int stamp besides type.
         */
        void uploadVoice(int type, int stamp, MultipartBody.Part file);

        void uploadImage(int type, MultipartBody.Part file);

    }

    interface View extends IBaseView {
        /**
         * 混音列表
         * @param data
         */
        void getData(MusicData data);

        /**
         * 删除混音
         * @param data
         */
        void deleteMusic(Object data);

        void uploadMusic(Object data);

        void uploadVoice(UploadImageOne data);

        void uploadImage(UploadImageOne data);

    }
}
