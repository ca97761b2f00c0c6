package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.LoginResult;
import com.hl.chat.mvp.model.PersonalDataResult;

public interface RegisterContract {

    interface Presenter {

        /**
         * 注册
         * @param mobile
         * @param password
         */
        void register(String mobile,String password);

        /**
         * register and register2 are both declared, and the View has only one registration
         * callback, registerSuccess, taking a LoginResult.
         */
        void register2(String mobile,String verificationCode,String password,String inviteCode,String nickName);

        /**
         * 发送短信验证码
         * @param mobile
         */
        void verificationCode(String mobile);

        /**
         * 获取个人资料
         * @param userId
         * @param type
         */
        void getData(String userId,String type);
    }

    /**
     * verificationCode reports on getVerificationCode, so the request and callback names differ.
     */
    interface View extends IBaseView {

        /**
         * 注册
         * @param data
         */
        void registerSuccess(LoginResult data);

        /**
         * 发送短信验证码
         * @param data
         */
        void getVerificationCode(Object data);

        /**
         * 获取个人资料
         * @param data
         */
        void getData(PersonalDataResult data);
    }
}
