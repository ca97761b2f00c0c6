/*
 * Pairs Presenter.getData(type, token) with View.getData, which receives a
 * RegisterAgreementResult. Type comes before token here, unlike RechargeContract.getData(token,
 * userId).
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.RegisterAgreementResult;

public interface RegisterAgreementContract {

    interface Presenter {

        /**
         * 获取基础参数
         * @param type
         * @param token
         */
        void getData(String type,String token);
    }

    interface View extends IBaseView {

        /**
         * 获取基础参数
         * @param data
         */
        void getData(RegisterAgreementResult data);
    }
}
