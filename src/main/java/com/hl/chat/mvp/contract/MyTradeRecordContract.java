package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MyTradeRecordResult;

/**
 * Trade records in two parallel sets, unprefixed methods and methods prefixed new, each with its
 * own View callback.
 */
public interface MyTradeRecordContract {

    /**
     * getData and getNewData both return MyTradeRecordResult, so only the callback tells the two
     * sets apart. cancelOder and yuePay exist only in the unprefixed set.
     */
    interface Presenter {

        /**
         * 我的交易记录
         */
        void getData(int page, String type);

        /**
         * 求购我的司仪
         */
        void tradingOperation(String id, String type);

        /**
         * 出售我的司仪
         */
        void getNewData(int page, String type);

        /**
         * 求购我的司仪
         */
        void newtradingOperation(String id, String type);

        /**
         * 我的交易记录确认收货
         *
         * @param id
         */
        void confirm(String id);

        /**
         * 出售我的司仪确认收货
         *
         * @param id
         */
        void newconfirm(String id);

        /**
         * 我的交易记录申诉（求购）
         */
        void shensu(String id, String params);

        /**
         * 出售声音申诉
         */
        void newshensu(String id, String params);

        /**
         * 撤销申诉
         * @param id
         */
        void cancelshensu(String id);

        /**
         * 撤销申诉
         * @param id
         */
        void newcancelshensu(String id);

        /**
         * 我的司仪撤销交易
         *
         * @param id
         */
        void cancelOder(String id);

        /**
         * 求购我的司仪-余额支付
         */
        void yuePay(String id, String paypsw);
    }

    /**
     * The View spells cancelShensu and newcancelShensu with a capital S, while the Presenter has
     * cancelshensu and newcancelshensu. Any implementation has to provide every callback,
     * including both confirm variants.
     */
    interface View extends IBaseView {

        /**
         * 我的交易记录
         * @param data
         */
        void getData(MyTradeRecordResult data);

        /**
         * 求购我的司仪
         * @param data
         */
        void tradingOperation(Object data);

        /**
         * 出售我的司仪
         * @param data
         */
        void getNewData(MyTradeRecordResult data);

        /**
         * 求购我的司仪
         * @param data
         */
        void newtradingOperation(Object data);

        /**
         * 我的司仪确认收货
         *
         * @param data
         */
        void confirm(Object data);

        /**
         * 出售我的司仪确认收货
         *
         * @param data
         */
        void newconfirm(Object data);

        /**
         * 我的交易记录申诉（求购）
         */
        void shensu(Object data);

        /**
         * 出售声音申诉
         */
        void newshensu(Object data);

        /**
         * 撤销申诉
         * @param data
         */
        void cancelShensu(Object data);

        /**
         * 撤销申诉
         * @param data
         */
        void newcancelShensu(Object data);

        /**
         * 我的司仪撤销交易
         *
         * @param data
         */
        void cancelOder(Object data);

        /**
         * 求购我的司仪-余额支付
         */
        void yuePay(Object data);
    }
}
