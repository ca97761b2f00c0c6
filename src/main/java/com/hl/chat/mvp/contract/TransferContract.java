/*
 * Loads the account as MyAccount, then submits a transfer with money_type, pay_to_frozen, money
 * and pay_pass, all as Strings.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.MyAccount;

public interface TransferContract {

    interface View extends IBaseView {
        void getAsset(MyAccount result);

        void transferSuccess(Object object);
    }

    interface Presenter {
        void getAsset();

        //交易
        void transfer(String money_type, String pay_to_frozen, String money, String pay_pass);
    }
}
