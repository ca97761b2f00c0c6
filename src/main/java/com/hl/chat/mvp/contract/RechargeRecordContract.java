/*
 * Pairs Presenter.getRechargeRecord(token, page) with View.getRechargeRecord, which receives the
 * RechargeRecordResult for that page because the request returns void.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.RechargeRecordResult;

public interface RechargeRecordContract {

    interface Presenter {
        /**
         * 充值记录
         */
        void getRechargeRecord(String token, int page);

    }

    interface View extends IBaseView {

        /**
         * 充值记录
         * @param data
         */
        void getRechargeRecord(RechargeRecordResult data);
    }
}
