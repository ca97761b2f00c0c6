/*
 * Pairs the no-argument Presenter.getData request with View.getData, which receives a
 * PayInformationResult because the request returns void.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.PayInformationResult;

public interface PingtaiPayContract {

    interface Presenter {

        /**
         * 平台支付
         */
        void getData();
    }

    interface View extends IBaseView {

        /**
         * 平台支付
         * @param data
         */
        void getData(PayInformationResult data);
    }
}
