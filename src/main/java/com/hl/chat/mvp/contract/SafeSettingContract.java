/*
 * Pairs three void Presenter requests with View callbacks of the same name. getData(token, userId)
 * yields a PersonalDataResult, getVersion a VersionResult, and the no-argument getZhuXiao an
 * untyped Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.VersionResult;

public interface SafeSettingContract {

    interface Presenter {

        /**
         * 安全设置
         */
        void getData(String token,String userId);

        /**
         * 版本
         */
        void getVersion();

        /**
         * 注销
         */
        void getZhuXiao();
    }

    /**
     * getData and getVersion take the same result types as the matching callbacks in
     * MainContract.View.
     */
    interface View extends IBaseView {

        /**
         * 获取数据
         * @param data
         */
        void getData(PersonalDataResult data);

        /**
         * 版本
         * @param data
         */
        void getVersion(VersionResult data);

        /**
         * 注销
         * @param data
         */
        void getZhuXiao(Object data);
    }
}
