package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;

public interface MobileAuthenticationContract {

    /**
     * Phone requests carry a token while the email ones do not; both code requests also need a
     * type.
     */
    interface Presenter{
        /**
         * 获取验证码
         * @param phone
         * @param type
         * @param token
         */
        void getVerificationCode(String phone,String type,String token);
        /**
         * 绑定手机号
         * @param phone
         * @param code
         */
        void bindMobile(String phone,String code,String token);
        /**
         * 获取邮箱验证码
         * @param email
         * @param type
         */
        void emailCode(String email,String type);
        /**
         * 绑定邮箱
         * @param email
         * @param code
         */
        void bindEmail(String email,String code);
    }
    /**
     * All results are typed Object, so the contract fixes no payload shape for them.
     */
    interface View extends IBaseView{
        /**
         * 获取验证码
         * @param data
         */
        void getVerificationCode(Object data);
        /**
         * 绑定手机号
         * @param data
         */
        void bindMobile(Object data);
        /**
         * 绑定邮箱
         * @param data
         */
        void bindEmail(Object data);
    }
}
