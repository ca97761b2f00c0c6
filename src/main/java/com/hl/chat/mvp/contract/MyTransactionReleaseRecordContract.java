package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MyTradeReleaseResult;

/**
 * Release records, again split into an unprefixed and a new-prefixed set; both list calls return
 * MyTradeReleaseResult.
 */
public interface MyTransactionReleaseRecordContract {

    /**
     * List requests take token and page; the operation requests take only the record id.
     */
    interface Presenter {

        /**
         * 我的交易发布记录
         * @param token
         * @param page
         */
        void transactionReleaseRecord(String token, int page);

        /**
         * 我的交易发布记录操作
         */
        void transactionOperation(String id);

        /**
         * 我的交易发布记录
         * @param token
         * @param page
         */
        void newTransactionReleaseRecord(String token, int page);

        /**
         * 我的交易发布记录操作
         */
        void newTransactionOperation(String id);

    }

    interface View extends IBaseView {

        /**
         * 我的交易
         * @param data
         */
        void transactionReleaseRecord(MyTradeReleaseResult data);

        /**
         * 我的交易记录确认
         * @param data
         */
        void transactionOperation(Object data);

        /**
         * 我的交易
         * @param data
         */
        void newTransactionReleaseRecord(MyTradeReleaseResult data);

        /**
         * 我的交易记录确认
         * @param data
         */
        void newTransactionOperation(Object data);
    }
}
