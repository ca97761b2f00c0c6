/*
 * Declares two ways to publish a trade, each passing every value as a String. The newer one takes
 * min, max, paypassword and bank_id in place of name, num and tel. Both outcomes arrive as an
 * untyped Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;

public interface TransactionReleaseContract {

    interface View extends IBaseView {
        void transactionRelease(Object object);


        void newTransactionRelease(Object object);
    }

    interface Presenter {
        //发布接口
        void transactionRelease(String type, String side, String price, String name, String num, String tel, String dankuai_id);

        //规定值交易接口
        void newTransactionRelease(String type, String side, String price, String min, String max, String paypassword, String bank_id, String dankuai_id);

    }
}
