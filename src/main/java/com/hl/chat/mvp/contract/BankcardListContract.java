/*
 * Lists bank cards by a type string, typed on the View as a List of BankCardListResult, and
 * unbinds a card by id with an Object counterpart.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.BankCardListResult;

import java.util.List;

public interface BankcardListContract {

    interface Presenter {

        void getBankCardList(String type);
        void unbindBankCard(String id);


    }

    interface View extends IBaseView {

        void getBankCardList(List<BankCardListResult> data);

        void unbindBankCard(Object data);
    }
}
