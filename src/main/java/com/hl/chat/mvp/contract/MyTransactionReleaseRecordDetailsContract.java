package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MyTradeReleaseRecordDetailsResult;

/**
 * Details for one release record, with the same unprefixed and new-prefixed split as
 * MyTradeRecordContract.
 */
public interface MyTransactionReleaseRecordDetailsContract {

    /**
     * Here page comes before id, and cancelShensu is spelled with a capital S to match the View.
     * cancelOrder is spelled out in full, where MyTradeRecordContract has cancelOder. cancelOrder
     * and yuePay have no new-prefixed counterpart.
     */
    interface Presenter {

        /**
         * 我的交易发布记录详情
         * @param page
         * @param id
         */
        void transactionReleaseRecord(int page, String id);

        /**
         * 我的交易发布记录操作
         * @param id
         */
        void transactionOperation(String id);

        /**
         * 我的交易发布记录详情
         * @param page
         * @param id
         */
        void newtransactionReleaseRecord(int page, String id);

        /**
         * 我的交易发布记录操作
         * @param id
         */
        void newtransactionOperation(String id);

        /**
         * 确认收货
         * @param id
         */
        void confirm(String id);

        /**
         * 确认收货
         * @param id
         */
        void newconfirm(String id);

        /**
         * 申述（求购）
         */
        void shensu(String id, String params);

        /**
         * 出售声音申诉
         */
        void newshensu(String id, String params);

        /**
         * 撤销申诉（求购）
         * @param id
         */
        void cancelShensu(String id);

        /**
         * 撤销申诉（出售）
         * @param id
         */
        void newcancelShensu(String id);

        /**
         * 撤销交易（求购）
         *
         * @param id
         */
        void cancelOrder(String id);

        /**
         * 余额支付
         */
        void yuePay(String id, String paypsw);
    }

    /**
     * transactionOperation and confirm are both described as confirming receipt, yet they report
     * on separate callbacks. An implementation must handle both, plus their new-prefixed twins.
     */
    interface View extends IBaseView {

        /**
         * @param data
         */
        void transactionReleaseRecord(MyTradeReleaseRecordDetailsResult data);

        /**
         * 确认收货
         * @param data
         */
        void transactionOperation(Object data);

        /**
         * @param data
         */
        void newtransactionReleaseRecord(MyTradeReleaseRecordDetailsResult data);

        /**
         * 确认收货
         * @param data
         */
        void newtransactionOperation(Object data);

        /**
         * 确认收货（求购）
         * @param data
         */
        void confirm(Object data);

        /**
         * 确认收货（出售）
         * @param data
         */
        void newconfirm(Object data);

        /**
         * 申述（求购）
         */
        void shensu(Object data);

        /**
         * 出售声音申诉
         */
        void newshensu(Object data);
        /**
         * 撤销申诉（求购）
         * @param data
         */
        void cancelShensu(Object data);

        /**
         * 撤销申诉（出售）
         * @param data
         */
        void newcancelShensu(Object data);

        /**
         * 撤销交易（求购）
         *
         * @param data
         */
        void cancelOrder(Object data);

        /**
         * 余额支付
         */
        void yuePay(Object data);
    }
}
