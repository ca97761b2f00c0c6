/*
 * Pairs four void Presenter requests with View callbacks of the same name. getData(token, userId)
 * yields a PersonalDataResult, and uploadImage sends an OkHttp multipart file part and yields an
 * UploadImageOne. uploadHeadAndNickName and selectSex yield an untyped Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.UploadImageOne;

import okhttp3.MultipartBody;

public interface PerfectPersonalDataContract {

    interface Presenter{

        /**
         * 获取个人资料
         * @param token
         */
        void getData(String token,String userId);

        /**
         * Takes the file as a MultipartBody.Part, while uploadHeadAndNickName takes headImage as a
         * plain String.
         */
        void uploadImage(int type, MultipartBody.Part file);

        /**
         * 头像、昵称
         * @param token
         * @param headImage
         * @param nickName
         * @param sex
         */
        void uploadHeadAndNickName(String token,String headImage,String nickName,String sex);
        /**
         * 选择性别
         * @param sex
         */
        void selectSex(String sex);

    }
    interface View extends IBaseView{
        /**
         * 获取个人资料
         * @param data
         */
        void getData(PersonalDataResult data);

        void uploadImage(UploadImageOne data);

        void uploadHeadAndNickName(Object data);

        void selectSex(Object data);
    }
}
