/*
 * Pairs Presenter.getData(int page) with View.getData, which receives the
 * QuanQiuFenhongRecordResult for that page because the request itself returns void.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.QuanQiuFenhongRecordResult;

public interface QqfhContract {

    interface Presenter {

        /**
         * 全球分红记录
         * @param page
         */
        void getData(int page);
    }

    interface View extends IBaseView {

        /**
         * 全球分红记录
         * @param data
         */
        void getData(QuanQiuFenhongRecordResult data);
    }
}
