/*
 * Declares loading a profile and editing its fields one at a time, plus uploading album images and
 * a voice introduction as OkHttp MultipartBody parts. There is just one edit callback,
 * editSuccess(String key), so the View has to tell the edits apart by the key it receives. Image
 * and voice uploads both answer with an UploadImageOne.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.UploadImageOne;

import okhttp3.MultipartBody;

public interface UserCenterContract {

    interface View extends IBaseView {
        void getData(PersonalDataResult result);

        //修改资料
        void editSuccess(String key);

        //上传图片
        void uploadImage(UploadImageOne result);

        //上传录音
        void uploadVoice(UploadImageOne result);
    }

    interface  Presenter{
        void getData(String uid, String access_token);

        //修改昵称
        void submitNiCheng(String hsst);

        //修改签名
        void editAutograph(String qm);

        //修改年龄
        void editAge(String hsst);

        //修改地区
        void editAddress(String hsst);

        /**
         * Like the other edit requests, it takes a single String and reports through editSuccess.
         */
        void editHeadImage(String hsst);

        //修改音色
        void editTimbre(String timbre);

        //修改语音介绍
        void editVoiceIntroduction(String hsst);

        /**
         * Takes one String, like every other edit method.
         */
        void editAlbum(String hsst);

        //上传相册图片
        void uploadImage(int position, MultipartBody.Part file);

        //上传语音介绍
        void uploadVoice(int askId, int second, MultipartBody.Part file);
    }
}
