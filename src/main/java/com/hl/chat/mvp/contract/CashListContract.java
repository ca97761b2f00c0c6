/*
 * A page-numbered query filtered by key, with a View method taking one CashWithdrawalListResult.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.CashWithdrawalListResult;

public interface CashListContract {

    interface Presenter {

        void getCashList(String key,int page);
    }

    interface View extends IBaseView {

        void getCashList(CashWithdrawalListResult data);

    }
}
