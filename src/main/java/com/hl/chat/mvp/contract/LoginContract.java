package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.LoginResult;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.WXLoginResult;

/**
 * Login by mobile and password, login by WeChat code, then a profile fetch by userId and type.
 */
public interface LoginContract {

    /**
     * login reports to loginSuccess and getWxLogin to wxLogin; only getData keeps the same name on
     * both sides.
     */
    interface Presenter{

        /**
         * 登录
         * @param mobile
         * @param password
         */
        void login(String mobile,String password);

        /**
         * 微信登录
         * @param code
         */
        void getWxLogin(String code);

        /**
         * 获取个人资料
         * @param userId
         * @param type
         */
        void getData(String userId,String type);
    }

    interface View extends IBaseView{
        /**
         * 登录
         * @param data
         */
        void loginSuccess(LoginResult data);

        /**
         * 微信登录
         * @param data
         */
        void wxLogin(WXLoginResult data);

        /**
         * 获取个人资料
         * @param data
         */
        void getData(PersonalDataResult data);

    }
}
