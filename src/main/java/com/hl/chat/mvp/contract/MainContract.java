/*
 * Pairs two void Presenter requests with View callbacks of the same name: getVersion yields a
 * VersionResult, and getData yields a PersonalDataResult.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.VersionResult;

public interface MainContract {

    interface Presenter{

        /**
         * 版本
         */
        void getVersion();

        /**
         * 获取个人信息
         * @param userId
         * @param token
         */
        void getData(String userId,String token);
    }

    interface View extends IBaseView {

        /**
         * 版本更新
         * @param data
         */
        void getVersion(VersionResult data);

        /**
         * Receives the PersonalDataResult for Presenter.getData(userId, token).
         */
        void getData(PersonalDataResult data);
    }
}
